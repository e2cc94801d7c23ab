package app.common.file;

import java.io.File;

/** Writing and removing files on disk. */
public class FileWriter2 {

    /** Deletes the directory and everything in it; true when it is gone afterwards. */
    public static boolean deleteDir(String path) {
        if (path == null) {
            return false;
        }
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return !file.exists() || file.delete();
    }
}
