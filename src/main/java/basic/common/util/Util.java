package basic.common.util;

public class Util {
    private static final String[] GRADES = {"一年级", "二年级", "三年级", "四年级", "五年级", "六年级",
            "七年级", "八年级", "九年级", "高一", "高二", "高三"};

    /** The school grade's name, "1" being "一年级"; "" for anything else. */
    public static String getGrade(String grade) {
        try {
            return GRADES[Integer.parseInt(grade) - 1];
        } catch (RuntimeException e) {
            return "";
        }
    }
}
