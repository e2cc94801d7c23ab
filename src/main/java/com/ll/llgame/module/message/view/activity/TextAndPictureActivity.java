/*
 * Shows a title, an optional block of text and an optional image, all passed in through intent
 * extras. onCreate reads the extras into three fields before init, because initTitleBar and
 * loadContent only read those fields. Empty content hides the text view. A non-empty image URL
 * starts a bitmap load whose callback, showImage, either hides the image view or sizes it to the
 * screen width minus side margins, keeping the bitmap's aspect ratio.
 */
package com.ll.llgame.module.message.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ll.llgame.R;
import com.ll.llgame.databinding.ActivityTextAndPictureBinding;
import com.ll.llgame.view.activity.BaseActivity;

import app.domain.ImageOptions;
import app.lib.image.core.loader.ImageLoader;

import app.common.ScreenUtils;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TextAndPictureActivity extends BaseActivity {
    public ActivityTextAndPictureBinding binding;

    /**
     * Each of these three fields stays null when its extra is missing. A null title still goes to
     * setTitle, and TextUtils.isEmpty treats a null content or URL as empty.
     */
    public String title;

    public String content;

    public String imageUrl;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTextAndPictureBinding inflated = ActivityTextAndPictureBinding.inflate(getLayoutInflater());
        binding = inflated;
        Intrinsics.checkNotNull(inflated);
        setContentView(inflated.getRoot());
        // Must run before init, otherwise the title bar and content would be built from unset
        // fields.
        readIntentExtras();
        init();
    }
    /**
     * onCreate ignores the Unit result; only the field assignments matter.
     */
    public final Unit readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("INTENT_KEY_OF_TITLE")) {
            title = intent.getStringExtra("INTENT_KEY_OF_TITLE");
        }
        if (intent.hasExtra("INTENT_KEY_OF_CONTENT")) {
            content = intent.getStringExtra("INTENT_KEY_OF_CONTENT");
        }
        if (intent.hasExtra("INTENT_KEY_OF_IMAGE_URL")) {
            imageUrl = intent.getStringExtra("INTENT_KEY_OF_IMAGE_URL");
        }
        return Unit.INSTANCE;
    }
    public final void init() {
        initTitleBar();
        loadContent();
    }
    public final void initTitleBar() {
        ActivityTextAndPictureBinding activityTextAndPictureBinding = binding;
        Intrinsics.checkNotNull(activityTextAndPictureBinding);
        activityTextAndPictureBinding.titleBar.setTitle(title);
        ActivityTextAndPictureBinding activityTextAndPictureBinding2 = binding;
        Intrinsics.checkNotNull(activityTextAndPictureBinding2);
        activityTextAndPictureBinding2.titleBar.setLeftImgOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                TextAndPictureActivity.onBackClick(TextAndPictureActivity.this, view);
            }
        });
    }
    public static final void onBackClick(TextAndPictureActivity textAndPictureActivity, View view) {
        Intrinsics.checkNotNullParameter(textAndPictureActivity, "this$0");
        textAndPictureActivity.finish();
    }
    public final void loadContent() {
        // Null or empty content removes the text view from layout with GONE, so it takes no space.
        if (!TextUtils.isEmpty(content)) {
            ActivityTextAndPictureBinding activityTextAndPictureBinding = binding;
            Intrinsics.checkNotNull(activityTextAndPictureBinding);
            activityTextAndPictureBinding.contentText.setText(content);
        } else {
            ActivityTextAndPictureBinding activityTextAndPictureBinding2 = binding;
            Intrinsics.checkNotNull(activityTextAndPictureBinding2);
            activityTextAndPictureBinding2.contentText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            ActivityTextAndPictureBinding activityTextAndPictureBinding3 = binding;
            Intrinsics.checkNotNull(activityTextAndPictureBinding3);
            // The default background fills the image area until the load callback sets its final
            // state.
            activityTextAndPictureBinding3.imageView.setBackgroundResource(ImageOptions.getDefaultBackground());
            // Returns right after starting the load, skipping the hide below. The image is then
            // hidden only if the callback receives a null bitmap.
            ImageLoader.getInstance().loadBitmap(imageUrl, bitmap -> showImage(this, bitmap));
            return;
        }
        ActivityTextAndPictureBinding activityTextAndPictureBinding4 = binding;
        Intrinsics.checkNotNull(activityTextAndPictureBinding4);
        activityTextAndPictureBinding4.imageView.setVisibility(View.GONE);
    }
    public static final void showImage(TextAndPictureActivity textAndPictureActivity, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(textAndPictureActivity, "this$0");
        // A null bitmap hides the view, so a failed load leaves no empty background block behind.
        if (bitmap == null) {
            ActivityTextAndPictureBinding activityTextAndPictureBinding = textAndPictureActivity.binding;
            Intrinsics.checkNotNull(activityTextAndPictureBinding);
            activityTextAndPictureBinding.imageView.setVisibility(View.GONE);
            return;
        }
        ActivityTextAndPictureBinding activityTextAndPictureBinding2 = textAndPictureActivity.binding;
        Intrinsics.checkNotNull(activityTextAndPictureBinding2);
        activityTextAndPictureBinding2.imageView.setVisibility(View.VISIBLE);
        // Available width is the screen width minus the image margin on both sides. With a 1080 px
        // screen and a 24 px margin this is 1080 − 48 = 1032.
        int screenWidth = ScreenUtils.getScreenWidth() - (textAndPictureActivity.getResources().getDimensionPixelSize(R.dimen.public_img_margin) * 2);
        // Height over width, computed in float so the ratio is not truncated. An 800×600 bitmap
        // gives 0.75.
        float heightRatio = (float) bitmap.getHeight() / bitmap.getWidth();
        ActivityTextAndPictureBinding activityTextAndPictureBinding3 = textAndPictureActivity.binding;
        Intrinsics.checkNotNull(activityTextAndPictureBinding3);
        // Continuing the example, the height becomes (int)(1032 × 0.75) = 774. The cast drops any
        // fraction.
        activityTextAndPictureBinding3.imageView.getLayoutParams().height = (int) (screenWidth * heightRatio);
        ActivityTextAndPictureBinding activityTextAndPictureBinding4 = textAndPictureActivity.binding;
        Intrinsics.checkNotNull(activityTextAndPictureBinding4);
        // Needed because the height was changed on the existing LayoutParams object and never
        // re-set, so the view would not otherwise remeasure.
        activityTextAndPictureBinding4.imageView.requestLayout();
        ActivityTextAndPictureBinding activityTextAndPictureBinding5 = textAndPictureActivity.binding;
        Intrinsics.checkNotNull(activityTextAndPictureBinding5);
        activityTextAndPictureBinding5.imageView.setImageBitmap(bitmap);
    }
}
