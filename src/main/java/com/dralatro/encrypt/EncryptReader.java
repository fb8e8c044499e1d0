package com.dralatro.encrypt;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a file that the personal-setting app wrote encrypted. Its cipher: every byte is XORed
 * with the byte of the key "dralatro" at the same position modulo the key's length. The whole
 * plain text is available at once.
 */
public class EncryptReader extends InputStream {
    private static final byte[] KEY = {'d', 'r', 'a', 'l', 'a', 't', 'r', 'o'};
    private final ByteArrayInputStream plain;

    public EncryptReader(String path) throws IOException {
        byte[] data = new byte[(int) new File(path).length()];
        try (FileInputStream in = new FileInputStream(path)) {
            int done = 0;
            while (done < data.length) {
                int read = in.read(data, done, data.length - done);
                if (read < 0) {
                    break;
                }
                done += read;
            }
        }
        for (int i = 0; i < data.length; i++) {
            data[i] ^= KEY[i % KEY.length];
        }
        plain = new ByteArrayInputStream(data);
    }

    @Override
    public int read() {
        return plain.read();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        return plain.read(buffer, offset, length);
    }

    @Override
    public int available() {
        return plain.available();
    }
}
