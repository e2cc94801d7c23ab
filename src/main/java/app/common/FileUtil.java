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
}
