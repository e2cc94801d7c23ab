/*
 * Configures Glide when it starts up. applyOptions puts the disk cache in the parent folder of
 * AppConfig.cachePath, under a subfolder named after that path's last segment, and caps it at 150
 * MB. It also makes RGB_565 the default decode format for every request, and registerComponents
 * registers nothing.
 */
package com.ll.llgame.engine.image.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.RequestOptions;
import app.channel.AppConfig;

import java.io.File;

public class GPGlideModule implements GlideModule {

    /**
     * 将图片缓存在缓存目录，并使用 RGB_565 解码
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        try {
            File f = new File(AppConfig.cachePath);
            // 图片磁盘缓存目录，上限 150MB
            builder.setDiskCache(new DiskLruCacheFactory(f.getParent(), f.getName(), 150 * 1024 * 1024))
                    .setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_RGB_565));
        } catch (Exception e) {
            // Any exception, for example new File throwing on a null AppConfig.cachePath, is only
            // printed, so Glide keeps whatever the builder had not yet been given.
            e.printStackTrace();
        }

    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {

    }
}
