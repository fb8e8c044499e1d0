/*
 * Gzip-compresses strings to byte arrays and inflates them back. The charset comes either from the
 * class-wide encode field or from a charset passed in each call. setEncode is an instance method
 * but writes the static field, so it changes the charset for all later one-argument calls in the
 * process. Null or empty input gives null, and I/O failures print a stack trace.
 */
package com.dralatro.aliyunlogsdk.sdk;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class MessageGZIP {

    /**
     * Default charset for the one-argument methods, shared by every caller.
     */
    private static String encode = "utf-8";

    public MessageGZIP() {
        super();

    }

    public String getEncode() {
        return encode;
    }

    public void setEncode(String encode) {
        MessageGZIP.encode = encode;
    }

    /**
     * compress using GZIP
     *
     * @param str
     * @return
     */
    public static byte[] compressToByte(String str) {
        // An empty string gives null rather than a gzip stream of zero bytes.
        if (str == null || str.length() == 0) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip;
        try {
            gzip = new GZIPOutputStream(out);
            gzip.write(str.getBytes(encode));
            // close() finishes the deflater and writes the gzip trailer; taking out's bytes before
            // it would give a truncated stream.
            gzip.close();

        } catch (IOException e) {

            // An unknown charset name also lands here, since UnsupportedEncodingException is an
            // IOException, and whatever bytes were already written to out are returned.
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    public static byte[] compressToByte(String str, String encoding) {
        // Same as the one-argument version, but the charset is given per call instead of read from
        // encode.
        if (str == null || str.length() == 0) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip;
        try {
            gzip = new GZIPOutputStream(out);
            gzip.write(str.getBytes(encoding));
            gzip.close();

        } catch (IOException e) {

            e.printStackTrace();
        }
        return out.toByteArray();
    }

    /**
     * uncompress using GZIP
     *
     * @param data
     * @return
     */
    public static String uncompressToString(byte[] data) {
        String ret = null;
        if (data == null || data.length == 0) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        GZIPInputStream gzip;
        try {

            gzip = new GZIPInputStream(in);
            int len = 256;
            byte[] buf = new byte[len];
            int resLen;
            // Reads 256-byte chunks until read returns -1 at the end of the stream, appending each
            // chunk to out.
            while ((resLen = gzip.read(buf)) >= 0) {
                out.write(buf, 0, resLen);
            }
            gzip.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // Decodes with encode, the charset the one-argument compressToByte uses.
        ret = new String(out.toByteArray(), Charset.forName(encode));
        return ret;
    }

    public static String uncompressToString(byte[] data, String encoding) {
        String ret = null;
        if (data == null || data.length == 0) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        GZIPInputStream gzip;
        try {

            gzip = new GZIPInputStream(in);
            int len = 256;
            byte[] buf = new byte[len];
            int resLen;
            while ((resLen = gzip.read(buf)) >= 0) {
                out.write(buf, 0, resLen);
            }
            gzip.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Returns null on a read failure or an unknown encoding.
            return null;
        }
        try {
            // Decodes the inflated bytes with the caller's charset.
            ret = out.toString(encoding);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        return ret;
    }

}
