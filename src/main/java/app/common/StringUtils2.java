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

    public static Spanned formatText(String html) {
        return fromHtml(html);
    }

    /** Text of a resource string that may hold simple HTML (colours, bold). */
    public static Spanned wrapText(String html) {
        return fromHtml(html);
    }
}
