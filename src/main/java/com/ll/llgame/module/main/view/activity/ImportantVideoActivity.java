/*
 * Plays one video in a screen-wide 16:9 frame, using a URL, thumbnail URL and title passed as
 * intent extras. onCreate inflates the binding, reads the extras, then sets up the player, so the
 * fields are filled before setupPlayer uses them. The player is released on pause and its
 * listeners are unregistered on destroy. Back presses go to Jzvd first, and finish plays a
 * slide-up transition.
 */
package com.ll.llgame.module.main.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.jzvd.Jzvd;

import com.ll.llgame.R;
import com.ll.llgame.databinding.ActivityImportantVideoBinding;
import com.ll.llgame.view.activity.BaseActivity;

import app.common.ScreenUtils;

import app.lib.image.core.loader.ImageLoader;

public class ImportantVideoActivity extends BaseActivity {

    /**
     * Read once when the class loads and shared by every instance.
     */
    public static final int screenWidth = ScreenUtils.getScreenWidth();
    public ActivityImportantVideoBinding binding;
    public String videoUrl;
    public String thumbUrl;
    public String videoTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImportantVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        readIntentExtras();
        setupPlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.videoView.releaseIfPlaying();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.videoView.unregisterListeners();
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true the back press is consumed and the activity stays open.
        if (Jzvd.backPress()) return;
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish so the slide-up animations replace the default exit
        // transition.
        overridePendingTransition(R.anim.common_slide_up_in, R.anim.common_slide_up_out);
    }

    /**
     * Each extra is read only if present. A missing one leaves its field null, and that null is
     * still passed to setUp or loadBitmap.
     */
    public final void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("INTENT_KEY_OF_VIDEO_URL")) {
                videoUrl = intent.getStringExtra("INTENT_KEY_OF_VIDEO_URL");
            }
            if (intent.hasExtra("INTENT_KEY_OF_THUMB_URL")) {
                thumbUrl = intent.getStringExtra("INTENT_KEY_OF_THUMB_URL");
            }
            if (intent.hasExtra("INTENT_KEY_OF_VIDEO_TITLE")) {
                videoTitle = intent.getStringExtra("INTENT_KEY_OF_VIDEO_TITLE");
            }
        }
    }

    public final void setupPlayer() {
        // 16:9 player as wide as the screen, centered vertically
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(screenWidth, (screenWidth * 9) / 16);
        // Both edges are pinned to the parent.
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        // On a 1080-px-wide screen the frame is 1080 by 607, since 1080*9/16 = 607.5 is truncated
        // by integer division.
        binding.videoView.setLayoutParams(layoutParams);
        // The player must be set up with the URL and title before startVideo runs.
        binding.videoView.setUp(videoUrl, videoTitle, Jzvd.SCREEN_NORMAL);
        binding.videoView.startVideo();
        // The thumbnail loads asynchronously and is placed on the player's thumb view whenever the
        // callback arrives.
        ImageLoader.getInstance().loadBitmap(thumbUrl, this::setThumb);
        // The close button goes through onBackPressed, so Jzvd still gets a chance to consume the
        // press.
        binding.imageView.setOnClickListener(this::onBackClicked);
    }

    private void setThumb(Bitmap res) {
        binding.videoView.thumbImageView.setImageBitmap(res);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }
}
