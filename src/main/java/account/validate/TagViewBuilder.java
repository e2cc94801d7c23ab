/*
 * Builds the small views shown with a game entry: tag labels, a category icon, and button data for
 * its preview video. fillTags is the main path. It clears a FlowLayout, may add an icon, then adds
 * tag views built from a given list or else styled tags from the SoftData, stopping once the
 * running width reaches a limit. Sizes and default colours are read through AppUtils.getContext()
 * once, when the class first loads, and stay fixed afterwards. fillHolderTags forwards a list item
 * holder's data and tags to fillTags.
 */
package account.validate;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.AppUtils;
import app.common.ScreenUtils;
import app.common.ViewUtil;
import app.common.color.ColorUtil;
import app.model.ChannelType;
import app.model.SoftData;
import app.model.TagInfo;
import app.model.VideoInfo;
import app.channel.AppConfig;
import com.ll.llgame.R;
import com.ll.llgame.view.video.model.ButtonInfo;
import com.ll.llgame.view.video.listener.ExposureInfo;
import app.game.base.video.player.progress.VideoStats;
import app.home.model.SoftItemDataHolder;

import com.veltevio.basic_lib.widget.FlowLayout;

import java.util.List;

public final class TagViewBuilder {
    public static final int tagBgColor;
    public static final float tagCornerRadius;
    public static final int tagHeight;
    public static final int tagPadding;
    public static final int tagRowHeight;
    public static final int tagSpacing;
    public static final int tagTextColor;
    public static final float tagTextSize;
    public static final TagViewBuilder instance = new TagViewBuilder();

    static {
        // Each dp value is converted to pixels for the current density once; the final fields
        // don't change after this block.
        tagSpacing = ScreenUtils.dipToPxInt(AppUtils.getContext(), 5.0f);
        tagTextColor = AppUtils.getContext().getResources().getColor(R.color.tag_text_default);
        tagBgColor = AppUtils.getContext().getResources().getColor(R.color.tag_bg_default);
        tagTextSize = ScreenUtils.dipToPxFloat(AppUtils.getContext(), 10.0f);
        tagPadding = ScreenUtils.dipToPxInt(AppUtils.getContext(), 3.0f);
        tagCornerRadius = ScreenUtils.dipToPxFloat(AppUtils.getContext(), 1.0f);
        // Both are 14dp, but tagHeight sizes tag views while tagRowHeight sizes the icon and is
        // what getTagRowHeight reports.
        tagHeight = ScreenUtils.dipToPxInt(AppUtils.getContext(), 14.0f);
        tagRowHeight = ScreenUtils.dipToPxInt(AppUtils.getContext(), 14.0f);
    }

    public final View createIcon(Context context, int iconType) {
        ImageView imageView = new ImageView(context);
        // Only iconType 1 picks the first-charge icon; every other value gets the rebate icon.
        if (iconType == 1) {
            imageView.setImageResource(R.drawable.icon_tag_first_charge);
        } else {
            imageView.setImageResource(R.drawable.icon_tag_rebate);
        }
        // With a fixed row height and wrap-content width, adjusting bounds lets the width follow
        // the image's aspect ratio.
        imageView.setAdjustViewBounds(true);
        return imageView;
    }

    /**
     * Unlike createStyledTag, this ignores the channel and uses a 12dp text size, a fixed 14dp
     * height, no padding and white instead of tagBgColor as the background fallback.
     */
    public final View createTagView(Context context, TagInfo tagInfo) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ColorUtil.colorOrDefault(tagInfo.getTextColor(), tagTextColor));
        // The unit is pixels, so the already-converted px size is passed.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dipToPxFloat(AppUtils.getContext(), 12.0f));
        textView.setSingleLine();
        textView.setHeight(ScreenUtils.dipToPxInt(AppUtils.getContext(), (float) 14));
        textView.setPadding(0, 0, 0, 0);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(tagInfo.getText());
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(ColorUtil.colorOrDefault(tagInfo.getBgColor(), Color.parseColor("#FFFFFF")));
        gradientDrawable.setCornerRadius(tagCornerRadius);
        textView.setBackground(gradientDrawable);
        return textView;
    }

    /**
     * special and keepColor only matter on PI_LiuLiu_APP; on other channels the tag's own colours
     * are tried first regardless.
     */
    public final View createStyledTag(Context context, TagInfo tagInfo, boolean special, boolean keepColor) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        String textColor = tagInfo.getTextColor();
        String bgColor = tagInfo.getBgColor();
        // On PI_LiuLiu_APP, tags that are neither special nor keepColor lose their own colours:
        // an empty colour makes colorOrDefault use the shared defaults.
        if (AppConfig.appProduct == ChannelType.PI_LiuLiu_APP && !special && !keepColor) {
            bgColor = "";
            textColor = "";
        }
        textView.setTextColor(ColorUtil.colorOrDefault(textColor, tagTextColor));
        // tagTextSize is already in pixels, so the PX unit keeps it from being scaled a second
        // time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize);
        textView.setSingleLine();
        int padding = tagPadding;
        // Horizontal padding only; the height comes from the layout params the caller uses
        // (tagHeight in fillTags).
        textView.setPadding(padding, 0, padding, 0);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(tagInfo.getText());
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(ColorUtil.colorOrDefault(bgColor, tagBgColor));
        gradientDrawable.setCornerRadius(tagCornerRadius);
        textView.setBackground(gradientDrawable);
        return textView;
    }

    public final int getTagRowHeight() {
        return tagRowHeight;
    }

    /**
     * Only the first video is used. With no videos the result has an empty thumbnail and URL, no
     * play item, and nothing goes to VideoStats; the exposure info is attached in both cases.
     */
    public final ButtonInfo buildVideoData(SoftData softData, ExposureInfo exposureInfo) {
        ButtonInfo buttonInfo;
        List<VideoInfo> videoList = softData.getVideoList();
        if (videoList.size() > 0) {
            String videoUrl = videoList.get(0).getVideo().getVideoUrl();
            String videoThumb = videoList.get(0).getVideo().getVideoThumb();
            // The constructor takes the thumbnail first, then the URL.
            buttonInfo = new ButtonInfo(videoThumb, videoUrl);
            buttonInfo.setExposureInfo(exposureInfo);
            ButtonInfo.PlayItem playItem = new ButtonInfo.PlayItem();
            playItem.setAppName(softData.getBase().getAppName());
            playItem.setIcon(softData.getBase().getIcon().getUrl());
            playItem.setPkgName(softData.getBase().getPackageName());
            buttonInfo.setPlayItem(playItem);
            VideoStats.instance.addUrl(videoUrl);
        } else {
            buttonInfo = new ButtonInfo("", "");
            buttonInfo.setExposureInfo(exposureInfo);
        }
        return buttonInfo;
    }

    // Adds tag views until the next one would reach maxWidth.
    public final void fillTags(FlowLayout flowLayout, SoftData softData, List<TagInfo> list, int maxWidth, int iconType) {
        // Running total of the icon and tag widths, each counted together with one tagSpacing.
        int usedWidth;
        if (flowLayout != null) {
            flowLayout.removeAllViews();
            int empty = 0;
            // The layout is shown even if no tags end up added.
            flowLayout.setVisibility(View.VISIBLE);
            // The icon is added only when an icon type is given and the game's category is 106;
            // otherwise the count starts at zero.
            if (iconType == 0 || softData.getBase().getCategory() != 106) {
                usedWidth = 0;
            } else {
                View iconView = createIcon(flowLayout.getContext(), iconType);
                // The icon is added without checking maxWidth, even if it alone exceeds the limit.
                usedWidth = 0 + ViewUtil.measureWidth(iconView) + tagSpacing;
                flowLayout.addView(iconView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, tagRowHeight));
            }
            // A non-null, non-empty list takes precedence over the SoftData's own tags; a null or
            // empty one falls back to them.
            if (list == null || list.isEmpty()) {
                empty = 1;
            }
            if (empty == 0) {
                // One params object is shared by every tag view added in this loop.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, tagHeight);
                for (TagInfo tagInfo : list) {
                    View tagView = createTagView(flowLayout.getContext(), tagInfo);
                    // Spacing is counted after each tag, including the one being tested. Example:
                    // maxWidth 200, spacing 10, tags 60, 70 and 80 wide give totals 70, 150 and
                    // 240; 240 is not below 200, so two tags are added.
                    usedWidth += ViewUtil.measureWidth(tagView) + tagSpacing;
                    if (usedWidth < maxWidth) {
                        flowLayout.addView(tagView, layoutParams);
                    } else {
                        // Stops at the first tag that doesn't fit, even if a later, narrower tag
                        // would have fit.
                        return;
                    }
                }
            } else if (softData.getTagCount() > 0) {
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, tagHeight);
                for (TagInfo tagInfo : softData.getTagList()) {
                    // keepColor is false. Tags are styled as special when the SoftData has a special
                    // id.
                    View tagView = createStyledTag(flowLayout.getContext(), tagInfo, softData.getSpecialId() > 0L, false);
                    usedWidth += ViewUtil.measureWidth(tagView) + tagSpacing;
                    if (usedWidth < maxWidth) {
                        flowLayout.addView(tagView, layoutParams);
                    } else {
                        return;
                    }
                }
            }
        }
    }

    /**
     * softItemDataHolder must be non-null; an empty tags list from it means the data's own tags
     * are drawn as styled tags instead.
     */
    public static final void fillHolderTags(FlowLayout flowLayout, SoftItemDataHolder softItemDataHolder, int maxWidth, int iconType) {
        instance.fillTags(flowLayout, softItemDataHolder.getData(), softItemDataHolder.getTags(), maxWidth, iconType);
    }
}
