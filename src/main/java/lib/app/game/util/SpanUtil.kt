package lib.app.game.util

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

/** Text styles of the game detail modules. */
object SpanUtil {
    /** The whole text in bold. */
    @JvmStatic
    fun getBoldString(text: String): SpannableString {
        val span = SpannableString(text)
        span.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }
}
