package app.support.common.io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes whole files.
 */
public final class FileWriteUtils {

    /**
     * Replaces the file's content with data, making its folder first. False when it can't be written.
     */
    public static boolean writeBytes(byte[] data, String path) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file, false);
            out.write(data);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
