/*
 * Builds tag rows, tag labels, a playing icon and video view data for posts. fillFlowLayout hands
 * panel data to layoutTags, which clears a flow layout and adds an optional icon followed by tags.
 * Each tag is created by createTextView or createTagViewDefault, and tags are added until the
 * summed width reaches the limit. The layout sizes are computed once at class load from the
 * application context, so that context must exist before the class is first used. buildVideoData
 * stands apart from the layout code and turns a post's first video into view data.
 */
package app.game.badge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltevio.basic_lib.widget.FlowLayout;
import com.ll.llgame.R;

import app.model.ChannelType;
import app.model.GameInfo;
import app.model.PostInfo;
import app.model.TagInfo;
import app.proto.model.VideoItem;
import app.base.util.ApplicationUtils;
import app.base.util.DensityUtil;
import app.base.util.ViewUtils;
import app.base.util.color.ColorUtils;
import app.client.core.config.ChannelHolder;
import app.client.core.game.tag.data.TagPanelData;
import app.client.core.media.video.listener.VideoListener;
import app.client.core.media.video.manager.VideoManager;
import app.client.core.media.video.data.VideoViewData;

import java.util.List;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TagLayoutHelper {

    @NotNull
    public static final TagLayoutHelper INSTANCE = new TagLayoutHelper();

    /**
     * These pixel values are converted from dp once, at class load, so they keep the screen
     * density in effect at that moment.
     */
    public static final int itemMargin = DensityUtil.dp2px(ApplicationUtils.getContext(), 5f);
    public static final int textColor = ApplicationUtils.getContext().getResources().getColor(R.color.TextColorPrimary);
    /**
     * Default tag background, used both when the channel overrides a tag's colors and as the
     * fallback argument in createTagView.
     */
    public static final int tagBackgroundColor = Color.parseColor("#F2F5F8");
    public static final float textSize = DensityUtil.dp2pxFloat(ApplicationUtils.getContext(), 10f);
    public static final int tagPadding = DensityUtil.dp2px(ApplicationUtils.getContext(), 3f);
    public static final float cornerRadius = DensityUtil.dp2pxFloat(ApplicationUtils.getContext(), 1f);
    public static final int tagHeight = DensityUtil.dp2px(ApplicationUtils.getContext(), 15f);
    public static final int lineHeight = DensityUtil.dp2px(ApplicationUtils.getContext(), 14f);

    public final int getLineHeight() {
        return lineHeight;
    }

    /**
     * Static entry point that passes the panel's post info and its explicit tag list, which may be
     * null, to the shared instance.
     */
    @JvmStatic
    public static final void fillFlowLayout(@Nullable FlowLayout flowLayout, @NotNull TagPanelData data,int maxWidth, int animView) {
        INSTANCE.layoutTags(flowLayout, data.getInfo(), data.getTags(), maxWidth,animView);
    }

    /**
     * An animView of 0 hides the icon, 1 picks the small drawable and any other value the big one.
     * A null or empty TagInfos falls back to the post's own tags.
     */
    public final void layoutTags(@Nullable FlowLayout container, @NotNull PostInfo data, @Nullable List<TagInfo> TagInfos, int maxWidth,int animView) {
        if (container == null) {
            return;
        }
        // Clearing first makes repeated calls on the same layout replace the old views instead of
        // appending to them.
        container.removeAllViews();
        int width = 0;
        container.setVisibility(View.VISIBLE);

        // The icon's width counts toward the running total but is never checked against maxWidth,
        // so the icon is always added when it is shown.
        if (animView != 0) {
            GameInfo gameInfo = data.getBase();
            // Only games of type 106 get the playing icon
            if (gameInfo.getType() == 106) {
                View v = createIconView(container.getContext(), animView);
                int w = ViewUtils.measureWidth(v);
                width += w + itemMargin;
                container.addView(v, new LayoutParams(LayoutParams.WRAP_CONTENT,
                        lineHeight));
            }
        }


        if (TagInfos != null && !TagInfos.isEmpty()) {
            LayoutParams params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    tagHeight
            );
            for (TagInfo tagInfo : TagInfos) {
                View v = createTextView(container.getContext(), tagInfo);
                int w = ViewUtils.measureWidth(v);
                width += w + itemMargin;
                // Layout stops at the first tag that pushes the total to maxWidth or beyond,
                // dropping that tag and every later one even if they are narrower. With a margin
                // of 5, maxWidth 200 and tags 60, 70 and 80 wide, the totals run 65, 140 and 225,
                // so only the first two tags are added.
                if (width >= maxWidth) {
                    return;
                }
                container.addView(v, params);
            }
        } else if (data.getTagCount() > 0) {
            LayoutParams params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    tagHeight
            );
            for (TagInfo tagInfo : data.getTags()) {
                View v = createTagViewDefault(this,container.getContext(), tagInfo, false,4, null);
                int w = ViewUtils.measureWidth(v);
                width += w + itemMargin;
                if (width >= maxWidth) {
                    return;
                }
                container.addView(v, params);
            }
        }
    }

    /**
     * Sizes here are set inline (12dp text, 14dp height, no padding) rather than taken from the
     * class constants. The tag's colors are passed to ColorUtils with the primary text color and
     * white as fallback arguments.
     */
    public final View createTextView(Context context, TagInfo infoTag) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        int textColor = ColorUtils.getColor(infoTag.getTextColor(), TagLayoutHelper.textColor);
        label.setTextColor(textColor);
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2pxFloat(ApplicationUtils.getContext(), 12f));
        label.setSingleLine();
        label.setHeight(DensityUtil.dp2px(ApplicationUtils.getContext(), 14f));
        label.setPadding(0, 0, 0, 0);
        label.setEllipsize(TextUtils.TruncateAt.END);
        label.setText(infoTag.getName());

        GradientDrawable tagBack = new GradientDrawable();
        int backgroundColor = ColorUtils.getColor(infoTag.getBackgroundColor(), Color.parseColor("#FFFFFF"));
        tagBack.setColor(backgroundColor);
        tagBack.setCornerRadius(cornerRadius);
        label.setBackground(tagBack);
        return label;
    }

    public final View createTagView(Context context, TagInfo infoTag, boolean isAllowTag) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        int textColor = infoTag.getTextColor();
        int backgroundColor = infoTag.getBackgroundColor();
        // On the PI_LiuLiu_APP channel, tags not marked as allowed lose their own colors and use
        // the class defaults instead.
        if (ChannelHolder.channel == ChannelType.PI_LiuLiu_APP
                && !isAllowTag) {
            textColor = TagLayoutHelper.textColor;
            backgroundColor = tagBackgroundColor;
        }
        textColor = ColorUtils.getColor(textColor, TagLayoutHelper.textColor);
        label.setTextColor(textColor);
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        label.setSingleLine();
        label.setPadding(tagPadding, 0, tagPadding, 0);
        label.setEllipsize(TextUtils.TruncateAt.END);
        label.setText(infoTag.getName());

        GradientDrawable tagBack = new GradientDrawable();
        backgroundColor = ColorUtils.getColor(backgroundColor, tagBackgroundColor);
        tagBack.setColor(backgroundColor);
        tagBack.setCornerRadius(cornerRadius);
        label.setBackground(tagBack);
        return label;
    }

    public final View createIconView(Context context, int animView) {
        ImageView iconView = new ImageView(context);
        if (animView == 1) {
            iconView.setImageResource(R.drawable.playing_small);
        } else {
            iconView.setImageResource(R.drawable.playing_big);
        }
        // Adjusting view bounds lets the icon's width follow its drawable's aspect ratio within
        // the fixed line height that layoutTags gives it.
        iconView.setAdjustViewBounds(true);
        return iconView;
    }

    @NotNull
    public final VideoViewData buildVideoData(@NotNull PostInfo softData,@Nullable VideoListener videoListener) {
        List<VideoItem> videoData = softData.getVideos();
        VideoViewData viewData;
        // Only the first video is used. Its URL is registered with VideoManager.track, and the
        // title, subtitle and description come from the post's base game info.
        if (videoData.size() > 0) {
            String videoUrl = videoData.get(0).getFileobject().getVideoUrl();
            String videoThumb = videoData.get(0).getFileobject().getThumbUrl();
            viewData = new VideoViewData(videoThumb, videoUrl);
            viewData.setListener(videoListener);
            VideoViewData.Builder info = new VideoViewData.Builder();
            GameInfo gameInfo = softData.getBase();
            info.setTitle(gameInfo.getTitle());
            gameInfo = softData.getBase();
            info.setSubtitle(gameInfo.getSubtitle());
            gameInfo = softData.getBase();
            info.setDescription(gameInfo.getDescription());
            viewData.setInfo(info);
            VideoManager.instance.track(videoUrl);
        } else {
            viewData = new VideoViewData("", "");
            viewData.setListener(videoListener);
        }

        return viewData;
    }


    // Uses false for isAllowTag when bit 4 of mask is set
    public static View createTagViewDefault(TagLayoutHelper helper, Context context, TagInfo tagInfo,
                                            boolean isAllowTag, int mask,
                 Object o) {
        // Any mask containing the value 4 forces isAllowTag to false; otherwise the caller's flag
        // passes through unchanged.
        return helper.createTagView(context, tagInfo, (mask & 4) != 0 ? false : isAllowTag);
    }
}
