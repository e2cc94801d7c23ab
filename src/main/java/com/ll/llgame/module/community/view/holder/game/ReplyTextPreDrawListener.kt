/*
 * Splits the recommended reply across two text views just before drawing, when measured widths are
 * known. The text goes into the first view up to the width left beside the replier name and icon,
 * and the remainder goes into the second view.
 */
package com.ll.llgame.module.community.view.holder.game

import android.view.View
import android.view.ViewTreeObserver
import app.common.ScreenUtils

class ReplyTextPreDrawListener(
    private val text: String,
    private val holder: HolderPostNormal
) : ViewTreeObserver.OnPreDrawListener {
  override fun onPreDraw(): Boolean {
    var finalText = text
    // A name or icon in front gets a " : " separator.
    if (holder.binding.communityPostReplierName.visibility == View.VISIBLE || holder.binding.ivRecommendReplyIdentifyIcon.visibility == View.VISIBLE) {
      finalText = String.format(" : %s", text)
    }

    // Removes itself so the split runs once per registration.
    holder.binding.tvRecommendReplyContent.viewTreeObserver.removeOnPreDrawListener(this)
    // Available width is the container width minus the name and icon widths and 24 dp.
    val maxWidth = holder.binding.layRecommendReplyContent.width -
        holder.binding.communityPostReplierName.width -
        holder.binding.ivRecommendReplyIdentifyIcon.width -
        ScreenUtils.dipToPxInt(holder.context, 24f)
    val expandWidth = holder.binding.tvRecommendReplyContent.paint?.measureText(finalText) ?: 0f
    if (expandWidth < maxWidth) {
      holder.binding.tvRecommendReplyContent.text = finalText
    } else {
      //一行放不下时，超出的部分显示在下一行
      var endIndex = finalText.length
      val tempText = StringBuilder(finalText)
      // Drops one character at a time until the prefix fits; for example, a 130 px text with 100
      // px available keeps the longest prefix of at most 100 px, and the rest wraps.
      do {
        endIndex = maxOf(endIndex - 1, 0)
      } while (endIndex > 0 && (holder.binding.tvRecommendReplyContent.paint?.measureText(
              tempText.substring(
                  0, endIndex
              )
          ) ?: 0f) > maxWidth
      )
      holder.binding.tvRecommendReplyContent.text = tempText.substring(0, endIndex)
      holder.binding.tvRecommendReplyIdentifyIconContent.visibility = View.VISIBLE
      holder.binding.tvRecommendReplyIdentifyIconContent.text =
          tempText.substring(endIndex, finalText.length)
    }

    // Returning true lets this draw pass go ahead.
    return true
  }
}
