/*
 * Turns one RecommendData into display-ready fields. bind reads its SoftData, copies out the name,
 * version, release time, first screenshot, online status and time text, a ButtonInfo, the
 * discount, source, reservation type and app URL, and then returns this. The getters only read
 * these fields, so they hold their defaults until bind has run. The item reports item type 0 and
 * is neither enabled nor clickable.
 */
package app.home.model;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.ListItemBase;
import app.channel.AppConfig;
import com.ll.llgame.view.video.model.ButtonInfo;
import com.ll.llgame.view.video.listener.ExposureInfo;
import app.model.ChannelType;
import app.model.RecommendData;
import app.model.SoftData;
import app.util.TimeFormatter;
import account.validate.TagViewBuilder;

public final class RecommendItem extends ListItemBase {
    public String appUrl;
    // Game name
    public String appName = "";
    public String versionName;
    public float discount;
    public String firstScreenshot;
    public String statusText;
    public String timeText;
    public String source;
    public int reservationType;
    public long releaseTime;
    public ButtonInfo buttonInfo;
    // Original recommend data
    public RecommendData recommendData;

    public RecommendItem() {
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public boolean isSticky() {
        return false;
    }

    /**
     * recommendData must not be null because its SoftData is read at once; calling bind again
     * overwrites all the fields it sets.
     */
    public final RecommendItem bind(RecommendData recommendData, ExposureInfo exposureInfo) {
        this.recommendData = recommendData;
        String empty = "";
        SoftData softData = recommendData.getSoftData();
        String text = softData.getBase().getAppName();

        this.appName = text;
        text = softData.getBase().getVersionName();

        this.versionName = text;
        this.releaseTime = softData.getReleaseTime();
        // Uses the first screenshot URL, or the empty string when there are no screenshots.
        if (softData.getScreenshotsCount() > 0) {
            text = softData.getScreenshots(0).getUrl();
        } else {
            text = empty;
        }

        this.firstScreenshot = text;
        // The online info drives both texts: statusText starts as the online text (empty when that
        // text is empty), and the time is then formatted according to the open type and the time
        // type.
        if (softData.hasOnline()) {
            if (TextUtils.isEmpty(softData.getOnline().getText())) {
                text = empty;
            } else {
                text = softData.getOnline().getText();
            }

            this.statusText = text;
            // Open type 1 with time type 1 shows the date only; open type 1 with any other time
            // type replaces statusText with a fixed text and clears timeText.
            if (softData.getOnline().getOpenType() == 1) {
                if (softData.getOnline().getTimeType() == 1) {
                    // The 1000L factor scales the stored time by 1000 in long arithmetic before it
                    // is formatted.
                    this.timeText = TimeFormatter.formatDate(softData.getOnline().getTime() * 1000L);
                } else {
                    this.statusText = "动态开服";
                    this.timeText = empty;
                }
            } else if (softData.getOnline().getTimeType() == 1) {
                // Any other open type shows the date only for time type 1, and the full date and
                // time otherwise.
                this.timeText = TimeFormatter.formatDate(softData.getOnline().getTime() * 1000L);
            } else {
                this.timeText = TimeFormatter.formatDateTime(softData.getOnline().getTime() * 1000L);
            }
        } else {
            this.statusText = empty;
            this.timeText = empty;
        }

        TagViewBuilder tagViewBuilder = TagViewBuilder.instance;
        // buildVideoData may return null, and the code below checks for that before it touches the
        // thumb or the label.
        ButtonInfo createdInfo = tagViewBuilder.buildVideoData(softData, exposureInfo);
        this.buttonInfo = createdInfo;
        // fall back to the first banner when no image is set
        if (TextUtils.isEmpty(createdInfo == null ? null : createdInfo.getThumb())) {
            ButtonInfo info = this.buttonInfo;
            if (info != null) {
                if (softData.getBannersCount() > 0) {
                    text = softData.getBanners(0).getUrl();
                } else {
                    text = empty;
                }

                info.setThumb(text);
            }
        }

        ButtonInfo.Label label = null;
        if (this.buttonInfo != null) {
            label = this.buttonInfo.getLabel();
        }
        // Recommend type 1 gets one label text and every other type gets the other.
        if (label != null) {
            label.setText(recommendData.getType() == 1 ? "预约新游" : "重点游戏");
        }
        // The discount rate is copied, except that on the PI_XXAppStore channel a rate of 1.0 or
        // more is stored as 0: 0.8 stays 0.8, but 1.0 becomes 0 there. Without a discount the
        // value is 0.
        if (softData.hasDiscount()) {
            float rate;
            this.discount = rate = softData.getDiscount().getRate();
            if (rate >= 1.0F && AppConfig.appProduct == ChannelType.PI_XXAppStore) {
                this.discount = 0.0F;
            }
        } else {
            this.discount = 0.0F;
        }

        this.source = String.valueOf(recommendData.getSource());
        recommendData.getDescription();
        this.reservationType = recommendData.getType();
        recommendData.getReservationUrl();
        this.appUrl = softData.getBase().getAppUrl();
        CharSequence tips = softData.getDiscount().getVoucherDiscountTips();
        if (tips.length() > 0) {
            softData.getDiscount().getVoucherDiscountTips();
        }

        return this;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final String getAppUrl() {
        return this.appUrl;
    }

    public final long getReleaseTime() {
        return this.releaseTime;
    }

    public final RecommendData getRecommendData() {
        return this.recommendData;
    }

    public final int getReservationType() {
        return this.reservationType;
    }

    public final String getSource() {
        return this.source;
    }

    public final String getStatusText() {
        return this.statusText;
    }

    public final String getTimeText() {
        return this.timeText;
    }

    public final String getVersionName() {
        return this.versionName;
    }

    public final String getFirstScreenshot() {
        return this.firstScreenshot;
    }

    public final ButtonInfo getButtonInfo() {
        return this.buttonInfo;
    }
}
