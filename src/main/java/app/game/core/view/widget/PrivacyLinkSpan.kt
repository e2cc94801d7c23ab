package app.game.core.view.widget

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A link inside a text: drawn in the given colour (underlined or not) and running onClick when
 * tapped (with the text view). release() drops the click action, and with it the screen the action holds.
 */
class PrivacyLinkSpan(
    private val color: Int,
    private val underline: Boolean,
    private var onClick: ClickAction?
) : ClickableSpan() {

    /** What a tap on the link runs (a lambda from Kotlin or Java). */
    fun interface ClickAction {
        fun onClick(view: View)
    }

    override fun onClick(widget: View) {
        onClick?.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = underline
    }

    fun release() {
        onClick = null
    }
}
