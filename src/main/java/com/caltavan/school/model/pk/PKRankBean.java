/*
 * Holds the PK ranking that PKApi.getPkRankList returns. It has two parts: the list of ranked
 * players, and the requesting user's own row as a separate RankingBean. The user's row is kept
 * apart, so it can be shown even when the user is not in the list.
 */
package com.caltavan.school.model.pk;

import java.util.List;

/**
 * The PK ranking and the requesting user's place in it.
 */
public class PKRankBean {
    private List<RankingBean> ranking;
    /**
     * Same type as the list entries; its ranking field gives the user's place, where 0 means not
     * ranked.
     */
    private RankingBean userRankingInfo;

    public List<RankingBean> getRanking() {
        return ranking;
    }

    public RankingBean getUserRankingInfo() {
        return userRankingInfo;
    }

    /** A player: record holds wins then losses; ranking 0 means not ranked. */
    public static class RankingBean {
        /**
         * The id is text here, while UserInfo keeps the user id as an int.
         */
        private String userId;
        private String userName;
        private String headImage;
        private String caption;
        private List<Integer> record;
        /**
         * For example, 3 means third place and 0 means not ranked.
         */
        private int ranking;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getCaption() {
            return caption;
        }

        public List<Integer> getRecord() {
            return record;
        }

        public int getRanking() {
            return ranking;
        }
    }
}
