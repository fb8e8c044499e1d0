/*
 * Keeps the module's shared configuration in mutable static fields and provides small helpers: a
 * byte-shift text encoding and its inverse, MD5 hex digests and a network check. saveCredentials
 * fills the account pair and key names and resets baseUrl from defaultBaseUrl. ApiClient later
 * reads baseUrl, the salts and the account pair when signing requests, so this configuration has
 * to happen first.
 */
package com.dralatro.personalsettingauth;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dralatro.personalsettingauth.util.PackageUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.StringTokenizer;

public class AuthUtils {
    public static String KEY_ACCOUNT;
    public static String KEY_PASSWORD;
    public static String KEY_ACCESS_TOKEN;
    public static String KEY_ACCESS_EXPIRE;
    public static String KEY_UID;
    public static String KEY_EMAIL;
    public static String KEY_MOBILE;
    public static String KEY_AVATAR;
    public static String accountName = "";
    public static String accountSecret = "";

    public static String baseUrl;
    public static String defaultBaseUrl;

    public static String noAccountPlaceholder;
    public static String sessionKey;
    public static String tokenKey;
    public static String signSaltOne;
    public static String appId;
    public static String delimiter;
    public static String LOGIN_SEND_ACTION;
    public static String ACTION_LOGIN_SUCCESS;
    public static final String ACTION_AUTH_SERVICE = "com.dralatro.personalsetting.action.AUTH_SERVICE";
    public static final String AUTH_SERVICE_PACKAGE = "com.dralatro.personalsetting";
    public static final String AUTH_SERVICE_CLASS = "com.dralatro.personalsetting.AuthService";
    public static final String EXTRA_LOGIN_FROM_APP = "login_from_app";


    /**
     * Stores the account pair, sets the key-name fields, initializes PackageUtils and resets
     * baseUrl to defaultBaseUrl on every call; noAccountPlaceholder must already be non-null
     * because equals is called on it.
     */
    public static void saveCredentials(String account, String secret) {
        accountName = account;
        accountSecret = secret;
        LOGIN_SEND_ACTION = "rbNotLoginSendZhuHai";
        KEY_ACCOUNT = "account";
        KEY_PASSWORD = "pw";
        KEY_ACCESS_TOKEN = "access_token";
        KEY_ACCESS_EXPIRE = "access_expire";
        KEY_UID = "uid";
        KEY_EMAIL = "email";
        KEY_MOBILE = "mobile";
        KEY_AVATAR = "avatar";
        PackageUtils.init();
        // An account equal to the placeholder counts as no real account, so both name and secret
        // are cleared to empty strings.
        if (noAccountPlaceholder.equals(accountName)) {
            accountName = "";
            accountSecret = "";
        }
        baseUrl = defaultBaseUrl;
    }

    /**
     * Each byte of the text in PackageUtils.charsetName is raised by 27 and written as a decimal
     * number followed by the delimiter, so a byte 65 gives "92" plus the delimiter; any exception
     * yields null.
     */
    public static String encodeText(String source) {
        try {
            byte[] c_pwc = source.getBytes(PackageUtils.charsetName);

            source = new String();
            for (int i = 0; i < c_pwc.length; ++i) {
                // Bytes are signed, so the written numbers range from -101 to 154.
                int code = c_pwc[i] + 27;
                c_pwc[i] = (byte) code;
                source += code + PackageUtils.delimiter;
            }

            return source;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Splits on PackageUtils.delimiter, subtracts 27 from each number and appends the result as a
     * char, so "92" turns back into character 65; a non-numeric token throws and the method
     * returns null.
     */
    public static String decodeText(String source) {
        try {
            StringTokenizer token = new StringTokenizer(source, PackageUtils.delimiter);
            String s = new String();
            while (token.hasMoreElements()) {
                int ascii = Integer.parseInt((String) token.nextElement()) - 27;
                s += (char) ascii;
            }

            return s;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Returns the digest as lowercase hex, two characters per byte and 32 in all; if MD5 is
     * unavailable the input comes back unchanged.
     */
    public static String md5Hex(String str) {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return str;
        }

        digest.update(str.getBytes());
        byte[] bytes = digest.digest();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            int num = bytes[i] & 0xff;
            // Pads single-digit values, so byte 0x0a becomes "0a" rather than "a" and the length
            // stays fixed.
            if (num < 0x10) {
                buffer.append("0");
            }
            buffer.append(Integer.toHexString(num));
        }

        return buffer.toString();
    }

    /**
     * True only when an active network exists and reports itself both available and connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
    }


}
