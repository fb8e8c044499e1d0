package com.aliyun.sls.android.sdk.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.Date;
import java.util.zip.Deflater;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the Aliyun SLS Android SDK (not served by the registry): the request date, the zlib
 * (deflate) body, its MD5 and the "LOG ak:signature" authorization (HMAC-SHA1, Base64).
 */
public class Utils {

    public static String GetMGTTime() {
        return DateUtil.formatRfc822Date(new Date(DateUtil.currentFixedSkewedTimeInMillis()));
    }

    public static byte[] GzipFrom(byte[] data) {
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        return out.toByteArray();
    }

    /** The MD5 of data as 32 upper-case hex digits. */
    public static String ParseToMd5U32(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
            hex.append(String.format("%02X", b & 0xff));
        }
        return hex.toString();
    }

    public static String sign(String accessKeyId, String accessKeySecret, String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(accessKeySecret.getBytes("UTF-8"), "HmacSHA1"));
            String signature = Base64.encodeToString(mac.doFinal(content.getBytes("UTF-8")), Base64.NO_WRAP);
            return "LOG " + accessKeyId + ":" + signature;
        } catch (Exception e) {
            throw new IllegalStateException("cannot sign", e);
        }
    }

    public static void assertTrue(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
