/*
 * Shows an image named by the KEY_IMAGE_PATH intent extra inside a clipping layout whose clip area
 * is a square as wide as the screen. Tapping the title bar's right text crops the image on a
 * worker thread, writes it as a timestamped JPEG under PathConfig.picDir and reports the outcome
 * through PopupLauncher's notifyResult; tapping the back icon reports code 1 instead. onCreate
 * must build the views before loading the image, because initImage uses the layout field that
 * initViews assigns.
 */
package com.ll.llgame.view.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.ClipImageLayout;
import com.ll.llgame.view.widget.GPGameTitleBar;

import app.config.PathConfig;
import app.ui.popup.PopupLauncher;
import app.lib.image.core.loader.ImageLoader;
import app.common.ScreenUtils;
import app.common.file.FileWriter2;
import com.xxlib.utils.log.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PicClipActivity extends BaseActivity implements View.OnClickListener {

    public ClipImageLayout mClipImageLayout;

    /**
     * Runs on the worker thread started by onClick. The activity is finished before the result is
     * sent: code 6 when clipping threw or gave no bitmap, 7 when writing the file failed, and 0
     * with a one-element list holding the saved file path on success.
     */
    public static final void saveClippedBitmap(PicClipActivity activity) {
        File file = new File(PathConfig.picDir, System.currentTimeMillis() + ".jpg");
        Bitmap clippedBitmap = null;
        try {
            clippedBitmap = activity.mClipImageLayout.getClippedBitmap();
        } catch (Throwable th) {
            Logger.logException("PicClipActivity", th);
        }
        activity.dismissLoading();
        activity.finish();
        if (clippedBitmap == null) {
            PopupLauncher.companion.getInstance().notifyResult(6, null);
        } else if (FileWriter2.saveBitmap(clippedBitmap, file)) {
            List<String> paths = new ArrayList<>();
            paths.add(file.getPath());
            PopupLauncher.companion.getInstance().notifyResult(0, paths);
        } else {
            PopupLauncher.companion.getInstance().notifyResult(7, null);
        }
    }

    public final void initImage() {
        // Without the extra no image is set and the clip layout stays empty.
        if (getIntent().hasExtra("KEY_IMAGE_PATH")) {
            String imagePath = getIntent().getStringExtra("KEY_IMAGE_PATH");
            try {
                mClipImageLayout.setZoomImageViewSrc(ImageLoader.decodeSampled(imagePath, 900));
            } catch (OutOfMemoryError e) {
                // Retry with a smaller decode size
                mClipImageLayout.setZoomImageViewSrc(ImageLoader.decodeSampled(imagePath, 640));
            }
        }
    }

    public final void initViews() {
        GPGameTitleBar titleBar = findViewById(R.id.topbar);
        titleBar.setTitle(R.string.app_name);
        titleBar.setLeftImage(R.drawable.back_icon, this);
        titleBar.setRightText(R.string.common_text_ok, this);
        ClipImageLayout clipImageLayout = findViewById(R.id.widget_clipimagelayout);
        this.mClipImageLayout = clipImageLayout;
        // Passing the screen width for both sides makes the clip area square.
        clipImageLayout.setClipSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.left_img) {
            if (id == R.id.tv_title_right_text) {
                showLoading();
                new Thread(() -> {
                    saveClippedBitmap(this);
                }).start();
            }
        } else {
            finish();
            PopupLauncher.companion.getInstance().notifyResult(1, null);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pic_clip);
        initViews();
        initImage();
    }
}
