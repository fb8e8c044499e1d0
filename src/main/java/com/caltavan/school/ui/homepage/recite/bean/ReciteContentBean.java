package com.caltavan.school.ui.homepage.recite.bean;

/**
 * The text of a lesson to recite.
 */
public class ReciteContentBean {

    /** A section of the text, chosen or not for reciting. */
    public static class SectionsBean {
        public boolean isSelected;
        private String text;

        public String getText() {
            return text;
        }
    }
}
