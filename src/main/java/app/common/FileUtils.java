package app.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copying and deleting files by path. */
public class FileUtils {

    /** Copies the file, replacing the target; the target's directory is made when missing. */
    public static void copyFile(String from, String to) throws IOException {
        File target = new File(to);
        File dir = target.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    /** Deletes the file; true when it is gone afterwards. */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return !file.exists() || file.delete();
    }

    /** Makes the directory dirPath itself (and its parents); false when it can't. */
    public static boolean makeDirs(String dirPath) {
        File dir = new File(dirPath);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Makes the directory that the file at path goes in. */
    public static void createDirs(String path) {
        File dir = new File(path).getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
    }

    /** Creates the (empty) file at path when it is missing; false when it can't. */
    public static boolean prepareFile(String path) {
        File file = new File(path);
        try {
            return file.exists() || file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    /** The whole text file at path read with the charset, or null when it can't be read. */
    public static StringBuilder readFile(String path, String charset) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new StringBuilder(out.toString(charset));
        } catch (IOException e) {
            return null;
        }
    }
}
