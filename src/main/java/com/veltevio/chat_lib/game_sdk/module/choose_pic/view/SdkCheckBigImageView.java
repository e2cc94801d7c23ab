package com.veltevio.chat_lib.game_sdk.module.choose_pic.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.veltevio.chat_lib.game_sdk.overlay.OverlayView;

/** A chat picture shown big over the game; a tap closes it. */
public class SdkCheckBigImageView extends OverlayView {
    private final String url;

    public SdkCheckBigImageView(Context context, String url) {
        super(context);
        this.url = url;
    }

    @Override
    protected View createContent() {
        ImageView image = new ImageView(getContext());
        image.setAdjustViewBounds(true);
        image.setOnClickListener(v -> dismiss());
        Glide.with(getContext()).load(url).into(image);
        return image;
    }
}
