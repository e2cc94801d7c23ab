package app.common;

import android.text.Html;
import android.text.Spanned;

import java.util.Locale;

/** String formatting helpers. */
public class StringUtils2 {

    public static String format(String format, Object... args) {
        return String.format(Locale.getDefault(), format, args);
    }

    /** Text that holds HTML markup (the app's strings use <font> and <b>) as styled text. */
    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    /** fromHtml of the formatted text. */
    public static Spanned formatText(String format, Object... args) {
        return fromHtml(String.format(format, args));
    }

    public static Spanned formatText(String html) {
        return fromHtml(html);
    }

    /** Text of a resource string that may hold simple HTML (colours, bold). */
    public static Spanned wrapText(String html) {
        return fromHtml(html);
    }

    /** The text without its tabs and line breaks (null gives ""). (a reply shown on one line) */
    public static String replaceBlank(String text) {
        return text == null ? "" : text.replaceAll("[\\t\\r\\n]", "");
    }

    /** A phone number with its middle hidden: the first 3 and last 4 digits stay (13812345678 -> 138****5678). */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 8) {
            return phone == null ? "" : phone;
        }
        StringBuilder masked = new StringBuilder(phone.substring(0, 3));
        for (int i = 3; i < phone.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(phone.substring(phone.length() - 4)).toString();
    }

    /** The length of the text counting each non-ASCII character (e.g. a Chinese one) as 2 bytes. */
    public static int getByteLength(String text) {
        if (text == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            length += text.charAt(i) > 0x7F ? 2 : 1;
        }
        return length;
    }

    /** The text without the blanks (also full-width ones) and line breaks around it. */
    public static String trimSpecial(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("^[\\s\u3000]+|[\\s\u3000]+$", "");
    }

    /** Part of total in whole percent (0 when total is not positive), at most 100. */
    public static int calcPercent(int part, int total) {
        if (total <= 0) {
            return 0;
        }
        return Math.min(100, Math.max(0, part * 100 / total));
    }
}
