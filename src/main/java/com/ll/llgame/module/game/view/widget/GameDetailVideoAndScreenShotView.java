/*
 * Shows a game's promo video and up to five screenshots side by side in one horizontal scrolling
 * list. setSoftData copies the video, cover and screenshot URLs out of the AppInfo, hides the view
 * when there is nothing to show, and then attaches MediaAdapter. When a video URL exists the
 * adapter puts the video at position 0 and shifts every screenshot one place later. Tapping a
 * screenshot opens LargeViewActivity on that picture. The host calls onPause and releaseVideo to
 * pause or free the player held by the video holder.
 */
package com.ll.llgame.module.game.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.jzvd.JZUserAction;
import cn.jzvd.Jzvd;

import com.veltevio.basic_lib.image.ImageLoadOptions;
import com.veltevio.basic_lib.image.loader.BitmapLoadListener;
import app.lib.image.core.loader.ImageLoader;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.stat.report.StatReporter;
import com.ll.llgame.R;
import com.ll.llgame.view.activity.LargeViewActivity;
import com.ll.llgame.view.widget.roundlayout.RCRelativeLayout;
import com.ll.llgame.view.widget.video.VideoView;
import app.model.AppInfo;
import app.proto.model.ImageInfo;
import com.xxlib.utils.DisplayUtils;
import com.xxlib.utils.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class GameDetailVideoAndScreenShotView extends RecyclerView {

    /**
     * Filled only by setSoftData with at most five URLs; it is also the list handed to the
     * large-image screen.
     */
    private List<String> screenShotUrls = new ArrayList<>();
    /**
     * Null or empty means there is no video item. getItemCount, getItemViewType and
     * onBindViewHolder each test it to decide whether position 0 is the video.
     */
    private String videoUrl;
    private String videoCoverUrl;

    /**
     * Set before the adapter is attached, so bound items can read names from it.
     */
    private AppInfo appInfo;
    private String appName;
    private String pkgName;

    private MediaAdapter adapter = new MediaAdapter();

    /**
     * Set as the player library's static listener when the video binds, and cleared in onPause.
     * Every event type is logged, but only type 0 sends a stat report, built from appName and
     * pkgName.
     */
    private JZUserAction jzUserAction = new JZUserAction() {
        @Override
        public void onEvent(int type, Object objects, int screen, Object... objects2) {

            Logger.log("GameDetailVideoAndScreenShotHolder", "type:" + type);
            switch (type) {
                case 0:
                    StatReporter.getInstance().newBuilder()
                            .put("appName", appName)
                            .put("pkgName", pkgName)
                            .report(1738);
                    break;
                case 1:
                    break;
                case 2:
                    break;
                case 3:
                    break;
                case 4:
                    break;
                case 5:
                    break;
                case 6:
                    break;
                case 7:
                    break;
                case 8:
                    break;
                case 9:
                    break;
                case 10:
                    break;
                case 11:
                    break;
                case 12:
                    break;

            }
        }
    };

    /**
     * Maps positions to items. With a video, position 0 is the video and position n is screenshot
     * n-1; without one, position n is screenshot n.
     */
    private class MediaAdapter extends RecyclerView.Adapter {
        private final int videoType = 1;
        private final int screenShotType = 2;
        /**
         * Keeps the last video holder created so the outer view can pause or release its player.
         * It stays null when there is no video.
         */
        private VideoHolder videoHolder;

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == videoType) {
                videoHolder = new VideoHolder(LayoutInflater.from(getContext()).inflate(R.layout.holder_game_detail_video_with_screenshot_video, parent, false));
                return videoHolder;
            } else if (viewType == screenShotType) {
                return new ScreenShotHolder(createCoverView());
            }
            return null;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (holder instanceof VideoHolder) {
                ((VideoHolder) holder).bind();
            } else if (holder instanceof ScreenShotHolder) {
                String url;
                if (TextUtils.isEmpty(videoUrl)) {
                    url = screenShotUrls.get(position);
                } else {
                    // The video takes position 0, so position 3, for example, reads screenShotUrls
                    // index 2.
                    url = screenShotUrls.get(position - 1);
                }
                ((ScreenShotHolder) holder).bindScreenShot(url);
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0 && !TextUtils.isEmpty(videoUrl)) {
                return videoType;
            }
            return screenShotType;
        }

        @Override
        public int getItemCount() {
            // A video plus 5 screenshots gives 6 items; 3 screenshots and no video give 3.
            return screenShotUrls.size() + (TextUtils.isEmpty(videoUrl) ? 0 : 1);
        }

        public void releaseVideo() {
            if (videoHolder != null) {
                videoHolder.stopVideo();
            }
        }

        public void pauseVideo() {
            if (videoHolder != null) {
                videoHolder.pauseVideo();
            }
        }
    }

    /**
     * Wraps the rounded frame from createCoverView. Its size is fixed when it is built, but its
     * margins are reset on each bind because holders are recycled.
     */
    private class ScreenShotHolder extends RecyclerView.ViewHolder {
        private CommonImageView screenShotImage;

        public ScreenShotHolder(View view) {
            super(view);
            RCRelativeLayout rcRelativeLayout = (RCRelativeLayout) view;
            rcRelativeLayout.setRadius(DisplayUtils.dpToPx(getContext(), 15));
            // height follows the 16:9 video area, width keeps a 112:195 ratio to it
            int height = (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(getContext(), 15) * 2)* 9 / 16;
            // With a 1080 px screen and 15 dp = 45 px, height is (1080 - 90) * 9 / 16 = 556 and
            // width is 556 * 112 / 195 = 319, after integer division.
            int width = height * 112/195;
            LayoutParams layoutParams = new LayoutParams(width, height);
            layoutParams.leftMargin = DisplayUtils.dpToPx(getContext(), 5);
            rcRelativeLayout.setLayoutParams(layoutParams);
            // The cast relies on the image being the first and only child that createCoverView
            // adds.
            screenShotImage = (CommonImageView) rcRelativeLayout.getChildAt(0);
        }

        void bindScreenShot(final String url) {
            // The placeholder background is set again because a recycled holder may still show
            // another picture.
            screenShotImage.setBackgroundResource(ImageLoadOptions.getDefaultBackgroundRes());
            screenShotImage.setImage(url);
            // The last screenshot gets a 15 dp right margin so the list ends with an inset. Other
            // items get none, and this is set every time because a recycled holder may have been
            // last before.
            if (screenShotUrls.indexOf(url) == screenShotUrls.size() - 1) {
                ((LayoutParams) itemView.getLayoutParams()).rightMargin = DisplayUtils.dpToPx(getContext(), 15);
            } else {
                ((LayoutParams) itemView.getLayoutParams()).rightMargin = 0;
            }
            // The first screenshot takes the 15 dp leading inset only when no video comes before
            // it. Otherwise it sits 5 dp after the item before it.
            if (TextUtils.isEmpty(videoUrl) && screenShotUrls.indexOf(url) == 0) {
                ((RecyclerView.LayoutParams) itemView.getLayoutParams()).leftMargin = DisplayUtils.dpToPx(getContext(), 15);
            } else {
                ((RecyclerView.LayoutParams) itemView.getLayoutParams()).leftMargin = DisplayUtils.dpToPx(getContext(), 5);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), LargeViewActivity.class);
                    // Starting an activity from a non-Activity context needs
                    // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
                    if (!(getContext() instanceof Activity)) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    intent.putExtra("KEY_PICTURE_URLS", (ArrayList) screenShotUrls);
                    // The position is looked up by URL, so the viewer opens on the tapped picture
                    // within the full list.
                    intent.putExtra("KEY_PICTURE_POSITION", screenShotUrls.indexOf(url));
                    getContext().startActivity(intent);

                    StatReporter.getInstance().newBuilder()
                            .put("appName", appInfo.getBaseInfo().getAppName())
                            .put("pkgName", appInfo.getBaseInfo().getPackageName())
                            .report(1748);
                }
            });
        }
    }

    /**
     * Builds a rounded frame holding one image that fills it. ScreenShotHolder sizes the frame and
     * reads the image back as child 0.
     */
    private View createCoverView() {
        RCRelativeLayout rcRelativeLayout = new RCRelativeLayout(getContext());
        CommonImageView commonImageView = new CommonImageView(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rcRelativeLayout.addView(commonImageView, layoutParams);

        return rcRelativeLayout;
    }

    private class VideoHolder extends RecyclerView.ViewHolder {
        private RelativeLayout videoParent;
        private VideoView videoView;

        public VideoHolder(View view) {
            super(view);
            videoParent = (RelativeLayout) view.findViewById(R.id.layout_parent_game_detail_video);
            videoView = (VideoView) view.findViewById(R.id.game_detail_video_view);
        }

        /**
         * Makes the video area the screen width minus 15 dp on each side, at 16:9; 990 px wide
         * gives 556 px high. It then sets the URL, loads the cover and sets the shared listener.
         */
        public void bind() {
            int separatorWidth = DisplayUtils.dpToPx(getContext(), 15);
            int screenWidth = DisplayUtils.getScreenWidth();
            videoParent.getLayoutParams().width = screenWidth - separatorWidth * 2;
            videoParent.getLayoutParams().height = videoParent.getLayoutParams().width * 9 / 16;
            videoParent.setVisibility(View.VISIBLE);
            videoView.setUp(videoUrl, "", 0);
            ImageLoader.getInstance().loadBitmap(videoCoverUrl, new BitmapLoadListener() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    // The cover bitmap arrives through a callback, so the view reference is
                    // checked before it is used.
                    if (videoView != null) {
                        videoView.thumbImageView.setImageBitmap(bitmap);
                    }
                }
            });
            // Static setter: this listener replaces any earlier one held by the library until
            // onPause clears it.
            Jzvd.setJzUserAction(jzUserAction);

            StatReporter.getInstance().newBuilder()
                    .put("appName", appInfo.getBaseInfo().getAppName())
                    .put("pkgName", appInfo.getBaseInfo().getPackageName())
                    .report(1737);
        }

        public void stopVideo() {
            videoView.release();
        }

        public void pauseVideo() {
            videoView.pause();
        }
    }

    public GameDetailVideoAndScreenShotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameDetailVideoAndScreenShotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A horizontal, non-reversed layout, so items scroll side by side.
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Null info hides the view and leaves the adapter unattached.
     */
    public void setSoftData(AppInfo info) {
        if (info == null) {
            setVisibility(GONE);
        } else {
            appInfo = info;
            appName = info.getBaseInfo().getAppName();
            pkgName = info.getBaseInfo().getPackageName();
            // Only the first media entry's video is used.
            if (info.getMediaCount() > 0) {
                videoUrl = appInfo.getMedia(0).getVideo().getUrl();
                videoCoverUrl = appInfo.getMedia(0).getVideo().getCoverUrl();
            }

            List<ImageInfo> screenShots = appInfo.getBaseInfo().getScreenshotsList();
            // Screenshots appear only when there are at least three, and then only the first five.
            // 2 screenshots give none; 7 give five.
            if (appInfo.getBaseInfo().getScreenshotsCount() >= 3) {
                for (int i = 0; i < screenShots.size() && i < 5; i++) {
                    screenShotUrls.add(screenShots.get(i).getUrl());
                }
            }

            // With neither a video nor screenshots the view is hidden, though the adapter is still
            // attached with zero items.
            if (TextUtils.isEmpty(videoUrl) && screenShotUrls.size() <= 0) {
                setVisibility(GONE);
            }

            setAdapter(adapter);
        }
    }



    /**
     * Clears the static listener so later player events no longer reach it, then pauses the player
     * if a video holder exists.
     */
    public void onPause() {
        Jzvd.setJzUserAction(null);
        adapter.pauseVideo();
    }

    /**
     * Does nothing if no video holder was ever created.
     */
    public void releaseVideo() {
        adapter.releaseVideo();
    }
}
