package com.dralatro.personalsetting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for how personal-setting versions below 300 keep the profile: files under
 * <external storage>/.dralatro/profile, userInfo.txt holding GBK "key=value" lines encrypted by
 * XOR with the bytes of the key "dralatro", repeated.
 */
public class ProfileFiles {
    private static final byte[] KEY = {'d', 'r', 'a', 'l', 'a', 't', 'r', 'o'};

    public static void save(String profileDir, String lines) throws IOException {
        File dir = new File(profileDir);
        dir.mkdirs();
        new File(dir, "userInfo").createNewFile();
        new File(dir, "subjectInfo").createNewFile();
        byte[] data = lines.getBytes("GBK");
        for (int i = 0; i < data.length; i++) {
            data[i] ^= KEY[i % KEY.length];
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, "userInfo.txt"))) {
            out.write(data);
        }
    }
}
