/*
 * Read-only holder for one recitation record: lesson name, creation time text, correct rate, small
 * image path and an int finished value, each exposed only through a getter.
 */
package com.caltavan.school.ui.homepage.recite.bean;

/**
 * One recitation the user made.
 */
public class ReciteHistoryBean {
    private int finished;
    private String lessonName;
    private String createTimeD;
    private double currentCorrectRate;
    private String smallImagePath;

    public int getFinished() {
        return finished;
    }

    public String getLessonName() {
        return lessonName;
    }

    public String getCreateTimeD() {
        return createTimeD;
    }

    public double getCurrentCorrectRate() {
        return currentCorrectRate;
    }

    public String getSmallImagePath() {
        return smallImagePath;
    }
}
