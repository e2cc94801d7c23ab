/*
 * Shows a chat picture from a URL in one of three stacked image views, sized for square,
 * wider-than-tall and taller-than-wide images. initViews reads the size and radius attributes,
 * builds the three views, and starts with only the square one visible, showing a placeholder.
 * setPicture records the URL, resets to the placeholder and preloads the image with Glide. Its
 * listener drops results that no longer match currentUrl and hands the rest to showDrawable, which
 * picks a view by comparing the intrinsic width and height.
 */
package com.veltevio.chat_lib.common.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.veltevio.basic_lib.widget.RCFrameLayout
import com.veltevio.chat_lib.R

import app.common.ScreenUtils

class ViewChatPictureMessage(context: Context, attrs: AttributeSet?) : RCFrameLayout(context, attrs) {

    lateinit var squarePic: ImageView
    lateinit var verticalPic: ImageView
    lateinit var horizontalPic: ImageView
    /**
     * This is the last URL given to setPicture. If a slower load for an earlier URL finishes late,
     * it is ignored rather than replacing the newer picture.
     */
    private var currentUrl: String? = null

    init {
        initViews(context, attrs)
    }

    private fun initViews(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewChatPictureMessage)
        // These defaults apply when the layout sets no attribute. The sizes are truncated to Int
        // below, while the radius stays a float.
        val defaultMaxPicSize = ScreenUtils.dipToPxFloat(context, 140f)
        val defaultMinPicSize = ScreenUtils.dipToPxFloat(context, 80f)
        val defaultRadius = ScreenUtils.dipToPxFloat(context, 12f)
        val maxPicSize = typedArray.getDimension(R.styleable.ViewChatPictureMessage_max_line_size, defaultMaxPicSize).toInt()
        val minPicSize = typedArray.getDimension(R.styleable.ViewChatPictureMessage_min_line_size, defaultMinPicSize).toInt()
        val radius = typedArray.getDimension(R.styleable.ViewChatPictureMessage_chat_pic_radius, defaultRadius)
        typedArray.recycle()
        setRadius(radius)
        squarePic = ImageView(context)
        verticalPic = ImageView(context)
        horizontalPic = ImageView(context)
        squarePic.scaleType = ImageView.ScaleType.CENTER_CROP
        verticalPic.scaleType = ImageView.ScaleType.CENTER_CROP
        horizontalPic.scaleType = ImageView.ScaleType.CENTER_CROP
        squarePic.setImageResource(R.drawable.chat_default_image)
        verticalPic.setImageResource(R.drawable.chat_default_image)
        horizontalPic.setImageResource(R.drawable.chat_default_image)
        // The view for wider-than-tall images is maxPicSize wide and minPicSize tall, and the view
        // for taller-than-wide images is the reverse. With the defaults, that gives 140 by 80 and
        // 80 by 140 before conversion.
        addView(squarePic, FrameLayout.LayoutParams(maxPicSize, maxPicSize))
        addView(verticalPic, FrameLayout.LayoutParams(maxPicSize, minPicSize))
        addView(horizontalPic, FrameLayout.LayoutParams(minPicSize, maxPicSize))
        squarePic.visibility = View.VISIBLE
        verticalPic.visibility = View.GONE
        horizontalPic.visibility = View.GONE
    }

    /**
     * Only squarePic gets the placeholder back. The other two keep their last drawable but are
     * hidden.
     */
    private fun resetViews() {
        squarePic.setImageResource(R.drawable.chat_default_image)
        squarePic.visibility = View.VISIBLE
        verticalPic.visibility = View.GONE
        horizontalPic.visibility = View.GONE
    }

    /**
     * For example, 400x300 goes to verticalPic, 300x400 to horizontalPic and 500x500 to squarePic.
     * CENTER_CROP fills each fixed frame by cropping the image, and only the chosen view receives
     * the drawable.
     */
    fun showDrawable(drawable: Drawable, imageWidth: Int, imageHeight: Int) {
        if (imageWidth == imageHeight) {
            squarePic.setImageDrawable(drawable)
            squarePic.visibility = View.VISIBLE
            verticalPic.visibility = View.GONE
            horizontalPic.visibility = View.GONE
        } else if (imageWidth > imageHeight) {
            verticalPic.setImageDrawable(drawable)
            squarePic.visibility = View.GONE
            verticalPic.visibility = View.VISIBLE
            horizontalPic.visibility = View.GONE
        } else {
            horizontalPic.setImageDrawable(drawable)
            squarePic.visibility = View.GONE
            verticalPic.visibility = View.GONE
            horizontalPic.visibility = View.VISIBLE
        }
    }

    fun setPicture(url: String) {
        currentUrl = url
        resetViews()
        // preload() loads the image without a view target, so the image only reaches the screen
        // through the listener below.
        Glide.with(context)
            .load(url)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    // Returning true marks the failure as handled. The placeholder set by
                    // resetViews stays visible.
                    return true
                }

                // The loaded drawable is shown by hand, picking the view that fits its shape
                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    if (resource == null) return true
                    // The model is the URL that was loaded, so a mismatch means setPicture has
                    // since been called with a different URL.
                    if (model != currentUrl) return true
                    // Drawable returns -1 when it has no intrinsic size. If both sides are -1,
                    // they are equal, so the drawable lands in squarePic.
                    val width = resource.intrinsicWidth
                    val height = resource.intrinsicHeight
                    showDrawable(resource, width, height)
                    return true
                }
            })
            .preload()
    }
}
