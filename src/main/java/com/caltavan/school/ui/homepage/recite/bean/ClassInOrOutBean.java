package com.caltavan.school.ui.homepage.recite.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The lessons of a book to recite.
 */
public class ClassInOrOutBean {

    /** A unit header (item type 1) or a lesson (2 in the middle of a unit, 3 at its end). */
    public static class LessonRecitesBean implements MultiItemEntity {
        private int itemType;
        private String caption;
        private boolean hasLessons;
        private double correctRate;
        private int myIndex;
        private int recitedCount;
        private boolean free;
        private String smallImagePath;

        @Override
        public int getItemType() {
            return itemType;
        }

        public String getCaption() {
            return caption;
        }

        public boolean isHasLessons() {
            return hasLessons;
        }

        public double getCorrectRate() {
            return correctRate;
        }

        public int getMyIndex() {
            return myIndex;
        }

        public int getRecitedCount() {
            return recitedCount;
        }

        public boolean isFree() {
            return free;
        }

        public String getSmallImagePath() {
            return smallImagePath;
        }
    }
}
