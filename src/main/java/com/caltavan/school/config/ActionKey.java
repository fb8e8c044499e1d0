package com.caltavan.school.config;

/**
 * Keys of extras and preferences.
 */
public class ActionKey {
    /** The grade and term, e.g. "31" for grade three, first term. */
    public static final String GRADE = "grade";
    /** The preferences file of the grade chosen for recitation. */
    public static final String GRADE_SELECT_RECITE = "grade_select_recite";
}
