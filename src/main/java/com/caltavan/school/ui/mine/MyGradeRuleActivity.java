/*
 * A plain screen titled with the level rules; the static start method launches it from the given
 * activity with an explicit intent.
 */
package com.caltavan.school.ui.mine;

import android.app.Activity;
import android.content.Intent;

import com.caltavan.school.ui.PlainScreenActivity;

/** The rules of levels and experience. */
public class MyGradeRuleActivity extends PlainScreenActivity {
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyGradeRuleActivity.class));
    }

    @Override
    protected String getCustomTitle() {
        return "等级规则";
    }
}
