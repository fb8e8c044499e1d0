/*
 * Data holder for a lesson's recitation ranking. The nested RankingBean carries one reciter's
 * name, head image, score, place, level, like state and like count, and a hasRecite value, all
 * read-only through getters.
 */
package com.caltavan.school.ui.homepage.recite.bean;

/**
 * The recitation ranking of a lesson.
 */
public class ReciteRankBean {

    /** One reciter: name, score (a rate), likes and place. */
    public static class RankingBean {
        private String userName;
        private double value;
        private String headImage;
        /**
         * The like state and the like count are separate fields, so isZan and getZanCount can be
         * read independently.
         */
        private boolean zan;
        private int zanCount;
        private int ranking;
        private String level;
        private int hasRecite;

        public String getUserName() {
            return userName;
        }

        public double getValue() {
            return value;
        }

        public String getHeadImage() {
            return headImage;
        }

        public boolean isZan() {
            return zan;
        }

        public int getZanCount() {
            return zanCount;
        }

        public int getRanking() {
            return ranking;
        }

        public String getLevel() {
            return level;
        }

        public int getHasRecite() {
            return hasRecite;
        }
    }
}
