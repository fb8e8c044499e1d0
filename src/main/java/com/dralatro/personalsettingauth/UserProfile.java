/*
 * Builds a user profile from a JSON string returned by the server. Only uid, real name, gender and
 * avatar are stored and readable; every other setter accepts its value and discards it. Empty
 * input, or text that is not a JSON object, leaves all four fields null. A key missing from valid
 * JSON yields an empty string.
 */
package com.dralatro.personalsettingauth;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 用户信息详情
 */
class UserProfile {

    /**
     * Never returns null: the profile is created before parsing and returned even when parsing
     * fails, with the exception only printed.
     */
    public static UserProfile fromJson(String json) {
        UserProfile profile = new UserProfile();
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jo = new JSONObject(json);
                // optString turns a missing key into "" and any other value into its string form,
                // so a numeric uid 123 becomes "123".
                profile.setUid(jo.optString("uid"));
                profile.setEmail(jo.optString("email"));
                profile.setMobile(jo.optString("mobile"));
                profile.setUsername(jo.optString("username"));
                profile.setRealname(jo.optString("realname"));
                profile.setGender(jo.optString("gender"));
                // Server keys differ from setter names here and below: birth_y, birth_m, birth_d,
                // bloodtype, explain, lastlogin and logincount.
                profile.setBirthYear(jo.optString("birth_y"));
                profile.setBirthMonth(jo.optString("birth_m"));
                profile.setBirthDay(jo.optString("birth_d"));
                profile.setAvatar(jo.optString("avatar"));
                profile.setConstellation(jo.optString("constellation"));
                profile.setZodiac(jo.optString("zodiac"));
                profile.setHeight(jo.optString("height"));
                profile.setWeight(jo.optString("weight"));
                profile.setQq(jo.optString("qq"));
                profile.setWeixin(jo.optString("weixin"));
                profile.setWeibo(jo.optString("weibo"));
                profile.setBloodType(jo.optString("bloodtype"));
                profile.setProvinceId(jo.optString("province_id"));
                profile.setCityId(jo.optString("city_id"));
                profile.setDistrictId(jo.optString("district_id"));
                profile.setAddress(jo.optString("address"));
                profile.setSchool(jo.optString("school"));
                profile.setGrade(jo.optString("grade"));
                profile.setSign(jo.optString("sign"));
                profile.setExplanation(jo.optString("explain"));
                profile.setLastLogin(jo.optString("lastlogin"));
                profile.setMoney(jo.optString("money"));
                profile.setBean(jo.optString("bean"));
                profile.setLevel(jo.optString("level"));
                profile.setExperience(jo.optString("experience"));
                profile.setLoginCount(jo.optString("logincount"));
            }  catch (Exception e) {
                e.printStackTrace();
            }
        }
        return profile;
    }

    /**
     * Kept as text, so a caller that needs a number must parse it and handle the "" that a missing
     * key produces.
     */
    private String uid;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    /**
     * The argument is ignored; no email, mobile or username is kept.
     */
    public void setEmail(String email) {

    }

    public void setMobile(String mobile) {

    }

    public void setUsername(String username) {

    }

    // 真实名称
    private String realname;

    public String getRealname() {
        return realname;
    }

    /**
     * Stored and exposed by getRealname, one of the four values that survive parsing.
     */
    public void setRealname(String realname) {
        this.realname = realname;
    }

    // 性别
    private String gender;

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGender() {
        return gender;
    }

    // 生日年
    public void setBirthYear(String birthYear) {

    }

    // 生日月
    public void setBirthMonth(String birthMonth) {

    }

    // 生日日
    public void setBirthDay(String birthDay) {

    }

    /**
     * Holds whatever string the server sent under the avatar key, with no format check.
     */
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    // 星座
    public void setConstellation(String constellation) {

    }

    // 属相
    public void setZodiac(String zodiac) {

    }

    /**
     * Height and weight are dropped, like the location, school and social fields whose setters
     * follow.
     */
    public void setHeight(String height) {

    }

    public void setWeight(String weight) {

    }

    public void setQq(String qq) {

    }

    public void setWeixin(String weixin) {

    }

    public void setWeibo(String weibo) {

    }

    public void setBloodType(String bloodType) {

    }

    /**
     * The province, city and district ids are discarded too, so no location can be read back.
     */
    public void setProvinceId(String provinceId) {

    }

    public void setCityId(String cityId) {

    }

    public void setDistrictId(String districtId) {

    }

    public void setAddress(String address) {

    }

    public void setSchool(String school) {

    }

    public void setGrade(String grade) {

    }

    public void setSign(String sign) {

    }

    public void setExplanation(String explanation) {

    }

    /**
     * The last-login value is discarded, and the setters below it for money, bean, level,
     * experience and login count do the same.
     */
    public void setLastLogin(String lastLogin) {

    }

    // 账户余额
    public void setMoney(String money) {

    }

    // 乐豆
    public void setBean(String bean) {

    }

    // 等级
    public void setLevel(String level) {

    }

    // 经验
    public void setExperience(String experience) {

    }

    // 登录次数
    public void setLoginCount(String loginCount) {

    }
}
