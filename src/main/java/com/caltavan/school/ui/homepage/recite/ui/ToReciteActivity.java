/*
 * A plain screen titled for reciting. Its body text shows the grade saved for recitation in shared
 * preferences, or ActionKey.GRADE when none is saved. The static start method opens it from any
 * activity.
 */
package com.caltavan.school.ui.homepage.recite.ui;

import android.app.Activity;
import android.content.Intent;

import basic.common.util.SharedPreferencesUtils;

import com.caltavan.school.config.ActionKey;
import com.caltavan.school.ui.PlainScreenActivity;

/** The recitation of the grade and term chosen for it in the picker. */
public class ToReciteActivity extends PlainScreenActivity {
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ToReciteActivity.class));
    }

    @Override
    protected String getCustomTitle() {
        return "背诵";
    }

    @Override
    protected String getText() {
        return "年级：" + SharedPreferencesUtils.getString(this, ActionKey.GRADE_SELECT_RECITE, ActionKey.GRADE);
    }
}
