package com.veltevio.chat_lib.helper;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.common.AppUtils;

/**
 * The chat bubbles users chose: a bubble picture is loaded once from its address and kept; until
 * it is there the message shows the default bubble.
 */
public final class BubbleManager {
    private static final BubbleManager instance = new BubbleManager();

    private final Map<String, Drawable> bubbles = new HashMap<>();
    private final Set<String> loading = new HashSet<>();

    private BubbleManager() {
    }

    public static BubbleManager getInstance() {
        return instance;
    }

    /** The address of a bubble picture as the profile gives it, trimmed; right: the sent-side bubble. */
    public String resolveUrl(String url, boolean right) {
        return url == null ? "" : url.trim();
    }

    @Nullable
    public Drawable getLeftDrawable(String url) {
        return get(url);
    }

    @Nullable
    public Drawable getRightDrawable(String url) {
        return get(url);
    }

    private synchronized Drawable get(final String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Drawable drawable = bubbles.get(url);
        if (drawable == null && loading.add(url)) {
            Glide.with(AppUtils.getContext()).load(url).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    synchronized (BubbleManager.this) {
                        bubbles.put(url, resource);
                        loading.remove(url);
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    synchronized (BubbleManager.this) {
                        loading.remove(url);
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
        return drawable;
    }
}
