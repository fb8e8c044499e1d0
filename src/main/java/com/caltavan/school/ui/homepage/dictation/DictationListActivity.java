package com.caltavan.school.ui.homepage.dictation;

import com.caltavan.school.config.ActionKey;
import com.caltavan.school.ui.PlainScreenActivity;

/** The dictation lists of the grade and term it is handed. */
public class DictationListActivity extends PlainScreenActivity {
    @Override
    protected String getCustomTitle() {
        return "听写";
    }

    @Override
    protected String getText() {
        return "年级：" + getIntent().getStringExtra(ActionKey.GRADE);
    }
}
