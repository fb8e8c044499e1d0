/*
 * Holds the signed-in user. UserModel stores it as JSON in preferences and reads it back. It
 * implements Serializable together with its nested VipInfo, so the whole object, with vipInfo set,
 * can be written with Java serialization, for example as an Intent extra. Every field has a plain
 * getter and setter, and JSON mapping goes through them.
 */
package com.caltavan.school.model.user;

import java.io.Serializable;

/**
 * The signed-in user of the app, with the grade ("1" to "12"), level, gold and membership.
 */
public class UserInfo implements Serializable {
    /**
     * An int here, while UserModel.getUserId widens it to long and returns 0 when nobody is signed
     * in.
     */
    private int userid;
    private String username;
    private String headurl;
    /**
     * A newly built object starts with an empty string rather than null, so getGrade on a fresh
     * UserInfo is never null.
     */
    private String grade = "";
    private int level;
    private int gold;
    /**
     * Kept as an int flag, not a boolean.
     */
    private int isMember;
    /** Membership card: 1 month, 2 half a year, 4 year. */
    private int category;
    /**
     * Null until set; callers must check for null before reading beginTime or vipType.
     */
    private VipInfo vipInfo;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadurl() {
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getIsMember() {
        return isMember;
    }

    public void setIsMember(int isMember) {
        this.isMember = isMember;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public VipInfo getVipInfo() {
        return vipInfo;
    }

    public void setVipInfo(VipInfo vipInfo) {
        this.vipInfo = vipInfo;
    }

    /** Since when, "yyyy-MM-dd HH:mm:ss", and which membership the user holds. */
    public static class VipInfo implements Serializable {
        /**
         * Kept as text, so comparing times needs parsing with the stated pattern.
         */
        private String beginTime;
        private int vipType;

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public int getVipType() {
            return vipType;
        }

        public void setVipType(int vipType) {
            this.vipType = vipType;
        }
    }
}
