package app.common;

/** File names made from other strings. */
public class FileUtil {

    private static final int MAX_NAME = 120;

    /**
     * A name that is safe as a file name: every character other than a letter, a digit, '.', '-'
     * or '_' becomes '_', and of a longer result only the last 120 characters are kept. null or
     * "" gives "".
     */
    public static String toSafeName(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        String name = text.replaceAll("[^A-Za-z0-9._-]", "_");
        if (name.length() > MAX_NAME) {
            name = name.substring(name.length() - MAX_NAME);
        }
        return name;
    }

    /** The file path behind a content or file uri (a picked file); null when it has none. */
    public static String getPath(android.content.Context context, android.net.Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (android.database.Cursor cursor = context.getContentResolver().query(uri,
                new String[]{android.provider.MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            // no path for this uri
        }
        return null;
    }

    /** The MD5 of the file's bytes as 32 lower-case hex digits, or "" when it can't be read. (install checks) */
    public static String getFileMd5(java.io.File file) {
        if (file == null || !file.isFile()) {
            return "";
        }
        try (java.io.InputStream in = new java.io.FileInputStream(file)) {
            java.security.MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
