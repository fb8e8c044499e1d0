/*
 * Holds the course list of the mine page as MineApi.getCourseList returns it. The outer object
 * only wraps the list, and each MyCourseOrderCollectListBean holds one course. All values are
 * filled from the response, and the nested class has getters only, so the app reads these objects
 * but never changes them.
 */
package com.caltavan.school.model.mine;

import java.util.List;

/**
 * The courses of the mine page: bought or collected.
 */
public class MineCourseListBean {
    /**
     * The field name must match the response's JSON key for the list to be filled.
     */
    private List<MyCourseOrderCollectListBean> myCourseOrderCollectList;

    public List<MyCourseOrderCollectListBean> getMyCourseOrderCollectList() {
        return myCourseOrderCollectList;
    }

    /** One course; isLive is 0 recorded, 1 live now, 2 a live course. */
    public static class MyCourseOrderCollectListBean {
        private int id;
        private String title;
        private String exmsg;
        /**
         * Kept as given, with no meaning applied in this class.
         */
        private int cbid;
        /**
         * A single String, not a list; it is stored without being split or parsed.
         */
        private String childIds;
        /**
         * Stored apart from isLive, so a course carries both flags and a reader must check both.
         */
        private int isRecord;
        /**
         * Kept as an int flag; its getter isIsbuy also returns the int.
         */
        private int isbuy;
        private int isLive;
        /**
         * The only boolean field; it is read through isVisibleGoLearn.
         */
        private boolean visibleGoLearn;
        /**
         * All times and dates are kept as text exactly as received, so callers have to parse them
         * before comparing.
         */
        private String payTime;
        private String expirationDate;
        private String liveStartTime;
        private String liveEndTime;
        private String courseStartTime;
        private String courseEndTime;
        /**
         * The address of the cover image, passed through unchanged.
         */
        private String coverImg;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getExmsg() {
            return exmsg;
        }

        public int getCbid() {
            return cbid;
        }

        public String getChildIds() {
            return childIds;
        }

        public int getIsRecord() {
            return isRecord;
        }

        public int isIsbuy() {
            return isbuy;
        }

        public int getIsLive() {
            return isLive;
        }

        public boolean isVisibleGoLearn() {
            return visibleGoLearn;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getExpirationDate() {
            return expirationDate;
        }

        public String getLiveStartTime() {
            return liveStartTime;
        }

        public String getLiveEndTime() {
            return liveEndTime;
        }

        public String getCourseStartTime() {
            return courseStartTime;
        }

        public String getCourseEndTime() {
            return courseEndTime;
        }

        public String getCoverImg() {
            return coverImg;
        }
    }
}
