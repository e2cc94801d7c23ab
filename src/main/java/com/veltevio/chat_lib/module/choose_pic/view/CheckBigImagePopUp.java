package com.veltevio.chat_lib.module.choose_pic.view;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

/** A chat picture shown big (from its address or its file); a tap closes it. */
public class CheckBigImagePopUp extends CenterPopupView {
    private final String url;

    /** Shows the picture of this address over the page of context. */
    public static void show(Context context, String url) {
        new XPopup.Builder(context).asCustom(new CheckBigImagePopUp(context, url)).show();
    }

    public CheckBigImagePopUp(Context context, String url) {
        super(context);
        this.url = url;
    }

    @Override
    protected void addInnerContent() {
        ImageView image = new ImageView(getContext());
        image.setBackgroundColor(Color.BLACK);
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> dismiss());
        // The screen's width: the container sizes to its content, which a MATCH_PARENT picture leaves at 0x0.
        getPopupContainer().addView(image, new ViewGroup.LayoutParams(
                getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
        Glide.with(getContext()).load(url).into(image);
    }
}
