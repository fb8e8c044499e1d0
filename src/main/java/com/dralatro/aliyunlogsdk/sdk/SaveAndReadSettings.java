/*
 * Persists three credential strings and a spacing time in a SharedPreferences file opened with
 * MODE_PRIVATE, writing each setter's values synchronously with commit.
 */
package com.dralatro.aliyunlogsdk.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public class SaveAndReadSettings {

    private final String SHAREDPREFERENCESNAME = "sts_preference";
    private final String ACCESSKEYID = "AccessKeyId";
    private final String ACCESSKEYSECRET = "AccessKeySecret";
    private final String SECURITYTOKEN = "SecurityToken";
    private final String SPACINGTIME = "spaceTime";

    private SharedPreferences mPreferences;
    private SharedPreferences.Editor mEditor;

    public SaveAndReadSettings(Context context) {
        mPreferences = context.getSharedPreferences(SHAREDPREFERENCESNAME, Context.MODE_PRIVATE);
        // One editor is created here and reused by every setter.
        mEditor = mPreferences.edit();
    }

    public void setStsStringArray(String mAccessKeyId, String mAccessKeySecret, String mSecurityToken) {
        mEditor.putString(ACCESSKEYID, mAccessKeyId);
        mEditor.putString(ACCESSKEYSECRET, mAccessKeySecret);
        mEditor.putString(SECURITYTOKEN, mSecurityToken);
        // commit writes the three values together and blocks until they are stored.
        mEditor.commit();
    }

    public String[] getStsStringArray() {
        // The array order is key id, secret, then token, and "" stands in for any value never
        // saved.
        return new String[]{mPreferences.getString(ACCESSKEYID, ""), mPreferences.getString(ACCESSKEYSECRET, ""), mPreferences.getString(SECURITYTOKEN, "")};
    }

    public void setSpacingTime(long spacingTime) {
        mEditor.putLong(SPACINGTIME, spacingTime);
        mEditor.commit();
    }

    public long getSpacingTime() {
        // Returns 0 when no spacing time has been saved.
        return mPreferences.getLong(SPACINGTIME, 0);
    }

}
