/*
 * Checks that Auth.getSignature returns a device_id equal to the stored parameter, a timestamp t
 * in seconds, and an sn that is the MD5 of the parameters joined as key=value pairs in key order
 * with & and then t.
 */
package com.dralatro.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthTest {

    @Test
    public void signatureIsMd5OfTheParametersAndTimestamp() throws Exception {
        Auth.getInstance(RuntimeEnvironment.getApplication());
        Auth.setParameters("uid", "1001");
        long before = System.currentTimeMillis() / 1000;
        Properties signature = Auth.getSignature();
        String deviceId = signature.getProperty("device_id");
        assertEquals(deviceId, Auth.getParameters("device_id"));
        assertTrue(deviceId.length() > 0);
        String t = signature.getProperty("t");
        // t is in whole seconds, so it may equal the second read just before the call or run up to
        // two seconds later.
        assertTrue(Long.parseLong(t) >= before && Long.parseLong(t) <= before + 2);
        String plain = "device_id=" + deviceId + "&package=com.caltavan.school&uid=1001&" + t;
        // The %032x format left-pads with zeros, so a digest that starts with zero bytes still
        // gives 32 hex digits, as sn is expected to have.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(plain.getBytes("UTF-8"))));
        assertEquals(md5, signature.getProperty("sn"));
    }
}
