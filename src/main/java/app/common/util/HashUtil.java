package app.common.util;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

/** Short numeric hashes of strings. */
public class HashUtil {

    /** The CRC-32 of the text's UTF-8 bytes, from 0 to 2^32 - 1; the same text always gives the same value. */
    public static long hash(String text) throws IOException {
        if (text == null) {
            throw new IOException("no text to hash");
        }
        CRC32 crc = new CRC32();
        crc.update(text.getBytes(StandardCharsets.UTF_8));
        return crc.getValue();
    }
}
