/*
 * Shows a circular download progress bar that tracks one game's download and fills its inner
 * circle with that game's thumbnail. setSoftData builds the DownloadDaysCounter, registers this
 * view on the DownloadEventBus under its download and update keys, and starts loading the
 * thumbnail. onDownloadProgress turns byte counts into a 0–100 value for the base class, or hides
 * the view. onDraw paints the thumbnail through a BitmapShader once the bitmap has arrived and
 * otherwise paints a flat placeholder circle. Attach and detach add and remove the bus
 * registrations, so the helper must be set before they can be restored.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;

import app.lib.image.core.loader.ImageLoader;
import app.download.hook.core.DownloadEventBus;
import app.download.hook.listener.DownloadProgressListener;
import app.download.hook.model.DownloadTaskInfo;
import app.game.client.widget.progress.CircleProgressBar;
import app.client.core.ui.helper.soft.DownloadDaysCounter;
import app.model.SoftData;
import app.common.ScreenUtils;
import app.util.common.prefs.PrefsUtil;

import com.ll.llgame.R;

public final class FloatCircleProgressBar extends CircleProgressBar implements DownloadProgressListener {

    /**
     * Set asynchronously by loadThumbnail's callback; onDraw reads it on each draw, so the image
     * appears on the first redraw after it arrives.
     */
    public Bitmap thumbnail;
    public BitmapShader shader;
    public final int borderWidth;
    /**
     * Starts true; onDraw sets it false after drawing the thumbnail circle once, and from then on
     * onDraw takes the placeholder branch.
     */
    public boolean shaderPending = true;
    public final Paint paint;
    public DownloadDaysCounter mDownloadProgressBarHelper;

    public FloatCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inset in pixels, subtracted from the radius so the inner circle stays inside the ring
        // drawn by the base class.
        borderWidth = ScreenUtils.dipToPxInt(context, 3.0F);
        paint = new Paint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (thumbnail != null && shaderPending) {
            // The shader is rebuilt from the thumbnail on this draw, so it uses the radius and
            // padding the view has now.
            applyBitmapShader(thumbnail);
            // If scaling returned null no shader is set, and the placeholder is drawn instead.
            if (shader != null && getShader() != null) {
                paint.setAntiAlias(true);
                paint.setShader(getShader());
                if (canvas != null) {
                    canvas.drawCircle(getCenterPoint().x, getCenterPoint().y, getRadius() - borderWidth, paint);
                }
                shaderPending = false;
            } else {
                drawPlaceholder(canvas);
            }
        } else {
            drawPlaceholder(canvas);
        }
    }

    public final void drawPlaceholder(Canvas canvas) {
        // Only the color is set here; any shader set on the shared paint by an earlier thumbnail
        // draw stays on it.
        paint.setColor(getResources().getColor(R.color.cc));
        if (canvas != null) {
            canvas.drawCircle(getCenterPoint().x, getCenterPoint().y, getRadius() - borderWidth, paint);
        }
    }

    public final void applyBitmapShader(Bitmap bitmap) {
        Bitmap bitmapScaled = scaleBitmapToCircle(bitmap);
        if (bitmapScaled == null) {
            return;
        }
        // CLAMP repeats the edge pixels if the circle reaches past the scaled bitmap.
        setShader(new BitmapShader(bitmapScaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Matrix matrix = new Matrix();
        // Shifts the bitmap to the padded content origin so it lines up with the circle drawn from
        // the center point.
        matrix.postTranslate(getPaddingStart(), getPaddingTop());
        getShader().setLocalMatrix(matrix);
    }

    public final void loadThumbnail(String url) {
        // Once a thumbnail is held, later calls load nothing, even for a different URL; a null
        // result from the loader leaves the field unchanged.
        if (!TextUtils.isEmpty(url) && thumbnail == null) {
            ImageLoader.getInstance().loadBitmap(url, bitmap -> {
                if (bitmap != null) {
                    thumbnail = bitmap;
                }
            });
        }
    }

    @Override
    public void onDownloadProgress(DownloadTaskInfo task) {
        // An empty id means the task is not one this view tracks, and the event is ignored.
        String taskId = mDownloadProgressBarHelper.getTaskId(task.getTaskId());
        if (TextUtils.isEmpty(taskId)) {
            return;
        }
        switch (task.getState()) {
            case 2:
            case 4:
                // Remember the first task that reports progress
                if (TextUtils.equals(PrefsUtil.getString("KEY_PURCHASE_AMOUNT_TASK_ID"), "")) {
                    PrefsUtil.putString("KEY_PURCHASE_AMOUNT_TASK_ID", taskId);
                }
                // Skips the update when the total is unknown or zero, avoiding a division by zero;
                // e.g. 30 of 120 bytes gives 25.
                if (task.getTotalBytes() > 0) {
                    // The 1.0f factor makes the division floating point, so 30 / 120 gives 0.25
                    // instead of 0.
                    setValue(1.0f * task.getCurrentBytes() / task.getTotalBytes() * 100);
                }
                break;
            case 3:
            case 6:
                PrefsUtil.putString("KEY_PURCHASE_AMOUNT_TASK_ID", "");
                setVisibility(GONE);
                break;
        }
    }

    // Scales the bitmap so that its shorter side matches the circle's diameter
    public final Bitmap scaleBitmapToCircle(Bitmap target) {
        if (target == null) {
            return null;
        }

        int width = target.getWidth();
        int height = target.getHeight();
        if (height <= 0 || width <= 0) {
            return null;
        }

        float widthScale;
        float heightScale;
        if (width > height) {
            heightScale = getRadius() * 2;
            widthScale = width * (getRadius() * 2 / height);
        } else {
            heightScale = height * (getRadius() * 2 / width);
            widthScale = getRadius() * 2;
        }
        if (widthScale <= 0.0f || heightScale <= 0.0f) {
            return null;
        }
        return Bitmap.createScaledBitmap(target, (int) widthScale, (int) heightScale, false);
    }

    public final void setSoftData(SoftData softData) {
        setMDownloadProgressBarHelper(new DownloadDaysCounter(softData));
        // The keys of the game shown before are dropped.
        DownloadEventBus.getInstance().removeProgressListener(this);
        DownloadEventBus.getInstance().addProgressListener(getMDownloadProgressBarHelper().getDownloadKey(), this);
        DownloadEventBus.getInstance().addProgressListener(getMDownloadProgressBarHelper().getUpdateKey(), this);
        String url = softData.getBase().getThumbnail().getUrl();
        loadThumbnail(url);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restores the registrations that onDetachedFromWindow removed, but only after setSoftData
        // has created the helper.
        if (mDownloadProgressBarHelper != null) {
            DownloadEventBus.getInstance().addProgressListener(mDownloadProgressBarHelper.getDownloadKey(), this);
            DownloadEventBus.getInstance().addProgressListener(mDownloadProgressBarHelper.getUpdateKey(), this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        DownloadEventBus.getInstance().removeProgressListener(this);
        super.onDetachedFromWindow();
    }

    public final DownloadDaysCounter getMDownloadProgressBarHelper() {
        return mDownloadProgressBarHelper;
    }

    public final void setMDownloadProgressBarHelper(DownloadDaysCounter mDownloadProgressBarHelper) {
        this.mDownloadProgressBarHelper = mDownloadProgressBarHelper;
    }

    public final BitmapShader getShader() {
        return shader;
    }

    public final void setShader(BitmapShader shader) {
        this.shader = shader;
    }
}
