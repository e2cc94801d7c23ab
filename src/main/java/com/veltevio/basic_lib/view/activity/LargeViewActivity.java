package com.veltevio.basic_lib.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import app.lib.image.core.loader.ImageLoader;

/**
 * Shows pictures full screen, one page each, swiping between them: KEY_PICTURE_URLS (the urls),
 * KEY_PICTURE_POSITION (the first page shown), KEY_PICTURE_IS_FIT_CENTER (whole picture, else
 * cropped to the screen). A tap on a picture closes the screen.
 */
public class LargeViewActivity extends AppCompatActivity {
    public static final String KEY_PICTURE_URLS = "KEY_PICTURE_URLS";
    public static final String KEY_PICTURE_POSITION = "KEY_PICTURE_POSITION";
    public static final String KEY_PICTURE_IS_FIT_CENTER = "KEY_PICTURE_IS_FIT_CENTER";

    private ViewPager2 pager;

    public static void show(Context context, ArrayList<String> urls, int position, boolean fitCenter) {
        Intent intent = new Intent(context, LargeViewActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putStringArrayListExtra(KEY_PICTURE_URLS, urls);
        intent.putExtra(KEY_PICTURE_POSITION, position);
        intent.putExtra(KEY_PICTURE_IS_FIT_CENTER, fitCenter);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> urls = getIntent().getStringArrayListExtra(KEY_PICTURE_URLS);
        if (urls == null) {
            urls = new ArrayList<>();
        }
        int position = getIntent().getIntExtra(KEY_PICTURE_POSITION, 0);
        boolean fitCenter = getIntent().getBooleanExtra(KEY_PICTURE_IS_FIT_CENTER, false);

        pager = new ViewPager2(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PictureAdapter(urls, fitCenter));
        setContentView(pager);
        if (position > 0 && position < urls.size()) {
            pager.setCurrentItem(position, false);
        }
    }

    /** The page now shown. */
    public int getCurrentPosition() {
        return pager.getCurrentItem();
    }

    private final class PictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ArrayList<String> urls;
        private final boolean fitCenter;

        PictureAdapter(ArrayList<String> urls, boolean fitCenter) {
            this.urls = urls;
            this.fitCenter = fitCenter;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(fitCenter ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(v -> finish());
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageLoader.getInstance().loadImage((ImageView) holder.itemView, urls.get(position));
        }

        @Override
        public int getItemCount() {
            return urls.size();
        }
    }
}
