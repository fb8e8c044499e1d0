/*
 * Loads the user's profile from the personal-settings app into a UserInfo, choosing the source by
 * that app's version code. From version 300 on, the personal provider is read: the user table
 * gives identity, birth and contact fields, then the books table adds grade, school and region to
 * the same object. Older versions are read from a key=value profile file under external storage,
 * and the access token is then fetched separately from the provider. Both paths return null when
 * their source is absent, and callers share one reader through getInstance.
 */
package app.userinfo;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import app.userinfo.model.UserInfo;
import app.userinfo.path.PersonalPaths;

import com.dralatro.encrypt.EncryptReader;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoReader {
    /**
     * Created lazily by getInstance; the context passed on that first call is the one every later
     * caller uses.
     */
    private static UserInfoReader instance;
    /**
     * Labels for the twelve school grades, indexed 0 to 11 by the file path through toGradeIndex.
     */
    private String[] gradeNames = {"一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "七年级", "八年级", "九年级", "高一", "高二", "高三"};
    /**
     * Gates every debug message sent through log.
     */
    private boolean logEnabled = true;
    private Context context;

    private UserInfoReader(Context context) {
        this.context = context;
    }

    /**
     * Later calls return the existing reader and ignore their context argument.
     */
    public static UserInfoReader getInstance(Context context) {
        if (instance == null) {
            instance = new UserInfoReader(context);
        }
        return instance;
    }

    private void log(String tag, String msg) {
        if (this.logEnabled) {
            Log.d(tag, msg);
        }
    }

    /**
     * Callers must pass 0 to 11; the file path gets this from toGradeIndex or falls back to 0.
     */
    private String gradeName(int index) {
        return this.gradeNames[index];
    }

    // Personal center versions below 300 keep the profile in encrypted files instead of the provider.
    public UserInfo loadUserInfo() {
        if (300 > getPersonalVersionCode()) {
            return loadUserInfoFromFile();
        }
        return loadUserInfoFromDatabase();
    }

    private int getPersonalVersionCode() {
        // Starts at 1 so that, when the personal-settings package is not installed, the version
        // counts as below 300 and loadUserInfo takes the file path.
        int personalVersion = 1;
        PackageManager pm = this.context.getPackageManager();
        try {
            personalVersion = pm.getPackageInfo("com.dralatro.personalsetting", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        log("----UserInfoDb----", "个人中心的版本是" + personalVersion);
        return personalVersion;
    }

    /**
     * Reads only the first row of the user table. A failed query is swallowed and leaves the
     * cursor null, so a missing provider and an empty table both give null, with the cursor closed
     * when there is one.
     */
    private UserInfo loadUserInfoFromDatabase() {
        log("----UserInfoDb----", "tdk----------getUserInfoFromDatabase()");
        UserInfo userInfoFromDb = new UserInfo();
        Uri uri = Uri.parse("content://com.dralatro.personal.personalProvider/mhc_user_info_data");
        Cursor cursor = null;
        try {
            cursor = this.context.getContentResolver().query(uri, null, null, null, null);
        } catch (Throwable th) {
        }
        if (cursor == null || !cursor.moveToFirst()) {
            if (cursor != null) {
                cursor.close();
                return null;
            }
            return null;
        }
        int columnIndex_uid = cursor.getColumnIndex("uid");
        int columnIndex_username = cursor.getColumnIndex("username");
        int columnIndex_realname = cursor.getColumnIndex("realname");
        int columnIndex_password = cursor.getColumnIndex("password");
        int columnIndex_accessToken = cursor.getColumnIndex("accessToken");
        int columnIndex_classToken = cursor.getColumnIndex("classToken");
        int columnIndex_photoUri = cursor.getColumnIndex("photoUri");
        int columnIndex_gender = cursor.getColumnIndex("gender");
        int columnIndex_genderStr = cursor.getColumnIndex("genderStr");
        int columnIndex_birth_y = cursor.getColumnIndex("birth_y");
        int columnIndex_birth_m = cursor.getColumnIndex("birth_m");
        int columnIndex_birth_d = cursor.getColumnIndex("birth_d");
        int columnIndex_money = cursor.getColumnIndex("money");
        int columnIndex_bean = cursor.getColumnIndex("bean");
        int columnIndex_mobile = cursor.getColumnIndex("mobile");
        userInfoFromDb.uid = cursor.getInt(columnIndex_uid);
        userInfoFromDb.userName = cursor.getString(columnIndex_username);
        userInfoFromDb.realName = cursor.getString(columnIndex_realname);
        String password = cursor.getString(columnIndex_password);
        userInfoFromDb.accessToken = cursor.getString(columnIndex_accessToken);
        String classToken = cursor.getString(columnIndex_classToken);
        String photoUri = cursor.getString(columnIndex_photoUri);
        int gender = cursor.getInt(columnIndex_gender);
        userInfoFromDb.genderStr = cursor.getString(columnIndex_genderStr);
        userInfoFromDb.birthYear = cursor.getInt(columnIndex_birth_y);
        userInfoFromDb.birthMonth = cursor.getInt(columnIndex_birth_m);
        userInfoFromDb.birthDay = cursor.getInt(columnIndex_birth_d);
        int money = cursor.getInt(columnIndex_money);
        int bean = cursor.getInt(columnIndex_bean);
        userInfoFromDb.mobile = cursor.getString(columnIndex_mobile);
        cursor.close();
        // The user is handed to fillSchoolInfo, which adds the school fields to this same object.
        return fillSchoolInfo(userInfoFromDb);
    }

    /**
     * Copies grade, school and region fields from the first row of the books table onto user and
     * returns the same object; when the cursor is null or empty, user comes back with only its
     * earlier fields, so schoolId stays 0 and schoolName empty.
     */
    private UserInfo fillSchoolInfo(UserInfo user) {
        log("----UserInfoDb----", "tdk----------getUserBooksFromDatabase()");
        Uri uri = Uri.parse("content://com.dralatro.personal.personalProvider/mhc_user_books_data");
        Cursor cursor = this.context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            int colIndex_stage = cursor.getColumnIndex("stage");
            int colIndex_grade = cursor.getColumnIndex("grade");
            int colIndex_gradeStr = cursor.getColumnIndex("gradeStr");
            int colIndex_schoolId = cursor.getColumnIndex("schoolId");
            int colIndex_schoolName = cursor.getColumnIndex("schoolName");
            int colIndex_provinceId = cursor.getColumnIndex("provinceId");
            int colIndex_cityId = cursor.getColumnIndex("cityId");
            int colIndex_districtid = cursor.getColumnIndex("districtId");
            int colIndex_provStr = cursor.getColumnIndex("provStr");
            int colIndex_cityStr = cursor.getColumnIndex("cityStr");
            int colIndex_districtStr = cursor.getColumnIndex("districtStr");
            user.stage = cursor.getInt(colIndex_stage);
            user.grade = cursor.getInt(colIndex_grade);
            user.gradeStr = cursor.getString(colIndex_gradeStr);
            user.schoolId = cursor.getInt(colIndex_schoolId);
            user.schoolName = cursor.getString(colIndex_schoolName);
            user.provinceId = cursor.getInt(colIndex_provinceId);
            user.cityId = cursor.getInt(colIndex_cityId);
            user.districtId = cursor.getInt(colIndex_districtid);
            user.provStr = cursor.getString(colIndex_provStr);
            user.cityStr = cursor.getString(colIndex_cityStr);
            user.districtStr = cursor.getString(colIndex_districtStr);
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
        return user;
    }

    /**
     * All three files must exist, although only the .txt one is read afterwards.
     */
    private boolean personalFilesExist() {
        File f1 = new File(PersonalPaths.userInfoFile);
        File f2 = new File(PersonalPaths.subjectInfoFile);
        File f3 = new File(PersonalPaths.userInfoFile + ".txt");
        log("----UserInfoDb----", "tdk-------file1 exists = " + f1.exists());
        log("----UserInfoDb----", "tdk-------file1 exists = " + f2.exists());
        log("----UserInfoDb----", "tdk-------file3 exists = " + f3.exists());
        return f1.exists() && f2.exists() && f3.exists();
    }

    private UserInfo loadUserInfoFromFile() {
        log("----UserInfoDb----", "tdk----------getUserInfoFromFile()");
        if (!personalFilesExist()) {
            log("----UserInfoDb----", "tdk----------!isPersonalFileExit()");
            return null;
        }
        // Null here means the read threw an IOException; an empty file gives an empty string,
        // which parses to no pairs.
        String content = readEncryptedInfoFile();
        if (content == null) {
            return null;
        }
        // The decrypted file holds one key=value pair per line.
        String[] pairs = content.split("\\n");
        JSONObject profileJson = new JSONObject();
        for (String pair : pairs) {
            // Only lines with exactly one = and a non-empty value survive: uid=42 is kept, a value
            // holding a second = gives three parts and is dropped, and key= gives one part because
            // split drops trailing empty strings.
            String[] kv = pair.split("=");
            if (kv.length == 2 && kv[0] != null && !kv[0].isEmpty() && kv[1] != null) {
                try {
                    // Values are stored as strings; JSONObject.getInt below parses numeric strings
                    // such as 42.
                    profileJson.put(kv[0], kv[1]);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        }
        log("wlp", "jb keys = " + profileJson.length());
        UserInfo userInfo = new UserInfo();
        // Fields are read in order, and the first missing or non-numeric key throws, leaving that
        // field and every later one at its default while earlier ones stay set.
        try {
            userInfo.uid = profileJson.getInt("uid");
            userInfo.userName = profileJson.getString("username");
            userInfo.realName = profileJson.getString("realname");
            userInfo.grade = profileJson.getInt("grade");
            // Codes below 513 fall back to index 0, the first label.
            userInfo.grade = userInfo.grade >= 513 ? toGradeIndex(userInfo.grade) : 0;
            userInfo.gradeStr = gradeName(userInfo.grade);
            userInfo.schoolName = profileJson.getString("schoolStr");
            userInfo.schoolId = profileJson.getInt("school");
            userInfo.provStr = profileJson.getString("provStr");
            userInfo.cityStr = profileJson.getString("cityStr");
            userInfo.provinceId = profileJson.getInt("province");
            userInfo.cityId = profileJson.getInt("city");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The token is not taken from the file, so it is fetched from the provider even when
        // parsing stopped early.
        userInfo.accessToken = getAccessToken();
        return userInfo;
    }

    /**
     * Reads the .txt file through EncryptReader into one buffer sized by available(), decodes it
     * as GBK, and returns an empty string for a zero length and null on IOException.
     */
    private String readEncryptedInfoFile() {
        String userInfoString = "";
        try {
            EncryptReader reader = new EncryptReader(PersonalPaths.userInfoFile + ".txt");
            int len = reader.available();
            if (len > 0) {
                byte[] dat = new byte[len];
                reader.read(dat);
                userInfoString = new String(dat, "gbk");
                log("encryption", "read " + len + " bytes");
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return userInfoString;
    }

    // Grade codes start at 513 for the first grade; codes from 769 on are the senior high grades.
    public int toGradeIndex(int grade) {
        // Example: 515 gives 2; 769 gives 9, the first senior high label; 771 gives 11.
        return grade >= 769 ? grade - 760 : grade - 513;
    }

    /**
     * Reads the token column from the row with _id 1 of the personal provider. A null cursor
     * returns null, while any exception, such as getColumnIndexOrThrow finding no such column,
     * closes the cursor and returns an empty string, so callers can see two different empty
     * results.
     */
    public String getAccessToken() {
        String column = PersonalPaths.accessTokenColumn;
        Cursor cursor = null;
        try {
            Uri uri = Uri.parse("content://com.dralatro.personal.personalProvider/PersonalProvider");
            String selection = "_id=?";
            String[] selectionArgs = {"1"};
            String[] projection = {column};
            ContentResolver resolver = this.context.getContentResolver();
            cursor = resolver.query(uri, projection, selection, selectionArgs, null);
            if (cursor == null) {
                return null;
            }
            cursor.moveToFirst();
            String result = cursor.getString(cursor.getColumnIndexOrThrow(column));
            cursor.close();
            return result;
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
            return "";
        }
    }
}
