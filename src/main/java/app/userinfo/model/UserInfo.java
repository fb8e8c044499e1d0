/*
 * Public-field holder for one user's profile, filled field by field by UserInfoReader from either
 * the provider tables or the profile file.
 */
package app.userinfo.model;

public class UserInfo {
    public int uid;
    public String userName;
    public String realName;
    public String accessToken;
    public String genderStr;
    public int birthYear;
    public int birthMonth;
    public int birthDay;
    public String mobile;
    public String gradeStr;
    public int grade;
    public String provStr;
    public int provinceId;
    public String cityStr;
    public int cityId;
    public String districtStr;
    public int districtId;
    public int stage;
    /**
     * These start as 0 and empty, which is what callers see when no school data was found.
     */
    public int schoolId = 0;
    public String schoolName = "";

    @Override
    public String toString() {
        return "uid = " + this.uid + "\n userName = " + this.userName + "\n realName = " + this.realName + "\n gradeStr = " + this.gradeStr + "\n gradeInt = " + this.grade + "\n birthYear = " + this.birthYear + "\n birthMonth = " + this.birthMonth + "\n birthDay = " + this.birthDay + "\n genderStr = " + this.genderStr + "\n mobile = " + this.mobile + "\n provStr = " + this.provStr + "\n provId = " + this.provinceId + "\n cityStr = " + this.cityStr + "\n cityId = " + this.cityId + "\n schoolName = " + this.schoolName + "\n schoolId = " + this.schoolId + "\n ";
    }
}
