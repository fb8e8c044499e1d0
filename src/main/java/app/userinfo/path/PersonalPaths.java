/*
 * Builds the profile file paths under external storage once, at class load, and holds the provider
 * column name used for the access token.
 */
package app.userinfo.path;

import android.os.Environment;

public class PersonalPaths {
    public static final String externalStorageDir = "" + Environment.getExternalStorageDirectory();
    public static final String profileDir = externalStorageDir + "/.dralatro/profile";
    public static final String userInfoFile;
    public static final String subjectInfoFile;
    /**
     * Not final, so a change here affects every later getAccessToken query.
     */
    public static String accessTokenColumn;

    static {
        userInfoFile = profileDir + "/userInfo";
        subjectInfoFile = profileDir + "/subjectInfo";
        accessTokenColumn = "_accessToken";
    }
}
