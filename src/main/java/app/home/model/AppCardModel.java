/*
 * Tracked list item of view type 1004 that turns an AppInfo into a header text row, one
 * SoftItemBuilder per soft entry and, for video cards, a ButtonInfo for playback. bind fills all
 * of this from the AppInfo and returns this, so it runs before the getters are read. The click
 * lambdas it installs call the static onTitleClick and onSoftClick, which navigate through
 * ViewJumpManager and then report an analytics event.
 */
package app.home.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.ad.config.ViewJumpManager;
import account.validate.TagViewBuilder;
import com.ll.llgame.view.video.model.ButtonInfo;
import com.ll.llgame.view.video.listener.ExposureInfo;
import app.model.AppInfo;
import app.model.SoftData;
import app.analytics.Analytics;

import java.util.ArrayList;
import java.util.List;

public final class AppCardModel extends com.chad.library.adapter.base.entity.ListItemBase {

    public String title;
    /**
     * Cleared and refilled on each bind, one entry per SoftData, in list order.
     */
    public ArrayList<SoftItemBuilder> softItems = new ArrayList<>();

    public TextItemBuilder header;

    public ButtonInfo downloadInfo;
    public String appName = "";
    public String pkgName = "";
    public long appId;

    /**
     * The long id is cast to int, which keeps only its low 32 bits, before the main tab is opened;
     * the event's title is the AppInfo name.
     */
    public static final void onTitleClick(long appId, AppInfo info, View view) {
        ViewJumpManager.openMainTabAndPost(null, (int) appId);
        Analytics.EventBuilder event = Analytics.getInstance().newEvent();
        event.put("title", info.getName());
        event.report(1587);
    }

    /**
     * Opens the game detail page with the view's Context, then reports the app name, the package,
     * the AppInfo name and one of two game-type labels, chosen by whether the soft's base game
     * type equals 106.
     */
    public static final void onSoftClick(String appName, String pkgName, long softId, AppInfo info, SoftData soft, View view) {
        Context context = view.getContext();
        ViewJumpManager.openGameDetail(context, appName, pkgName, softId);
        Analytics.EventBuilder event = Analytics.getInstance().newEvent();
        event.put("appName", appName);
        event.put("pkgName", pkgName);
        event.put("title", info.getName());
        event.put("gameType", soft.getBase().getGameType() == 106 ? "H5游戏" : "常规游戏");
        event.report(1586);
    }

    public final long getAppId() {
        return this.appId;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final String getPkgName() {
        return this.pkgName;
    }

    public final String getTitle() {
        return this.title;
    }

    public final ArrayList<SoftItemBuilder> getSoftItems() {
        return this.softItems;
    }

    public final TextItemBuilder getHeader() {
        return this.header;
    }

    public final ButtonInfo getDownloadInfo() {
        return this.downloadInfo;
    }

    public final AppCardModel bind(final AppInfo info, boolean isVideo, ExposureInfo exposureInfo) {
        this.title = info.getTitle();
        // This is the detail id, captured by the title click; the appId field is set further down
        // from the first soft instead.
        long appId = info.getDetail().getId();
        TextItemBuilder textItem = new TextItemBuilder();
        textItem.setSeparator(info.getName());
        textItem.setLabel(info.getLabel());
        textItem.setClickListener(view -> onTitleClick(appId, info, view));
        header = textItem;
        // The video branch reads element 0, so it needs a non-empty list; for an empty list the
        // loop below just leaves softItems empty.
        List<SoftData> softList = info.getDetail().getSoftList();
        // Only the video path fills downloadInfo, appName, pkgName and appId. Otherwise they keep
        // their earlier values.
        if (isVideo) {
            downloadInfo = TagViewBuilder.instance.buildVideoData(softList.get(0), exposureInfo);
            ButtonInfo.PlayItem playItem;
            ButtonInfo playInfo = downloadInfo;
            if (playInfo == null) {
                playItem = null;
            } else {
                playItem = playInfo.getPlayItem();
            }
            if (playItem != null) {
                playItem.setTitle(info.getName());
            }
            // With a null or empty thumbnail, the first soft's first screenshot URL is used, or an
            // empty string if that soft has no screenshots.
            if (TextUtils.isEmpty(downloadInfo == null ? null : downloadInfo.getThumb())) {
                ButtonInfo urlInfo = downloadInfo;
                if (urlInfo != null) {
                    String screenshotUrl = "";
                    if (softList.get(0).getScreenshotCount() > 0) {
                        screenshotUrl = softList.get(0).getScreenshot(0).getUrl();
                    }
                    urlInfo.setThumb(screenshotUrl);
                }
            }
            this.appName = softList.get(0).getBase().getAppName();
            this.pkgName = softList.get(0).getBase().getPkgName();
            this.appId = softList.get(0).getBase().getAppId();
            ButtonInfo titleInfo = downloadInfo;
            // Fires only when video data exists and its title is non-empty.
            if (!TextUtils.isEmpty(titleInfo != null ? titleInfo.getTitle() : null)) {
                Analytics.EventBuilder event = Analytics.getInstance().newEvent();
                event.put("appName", this.appName);
                event.put("pkgName", this.pkgName);
                event.put("title", info.getName());
                event.report(1650);
            }
        }
        // Clearing first makes a repeated bind replace the entries instead of appending to them.
        this.softItems.clear();
        for (final SoftData soft : softList) {
            // Copied to finals so each click lambda keeps its own soft's id, name and package.
            final long softId = soft.getId();
            final String softAppName = soft.getBase().getAppName();
            final String softPkgName = soft.getBase().getPkgName();
            SoftItemBuilder softItem = new SoftItemBuilder();
            softItem.setSoftData(soft);
            softItem.setClickListener(view -> onSoftClick(softAppName, softPkgName, softId, info, soft, view));
            this.softItems.add(softItem);
        }
        return this;
    }

    @Override
    public final int getItemType() {
        return 1004;
    }

    @Override
    public final boolean isDataItem() {
        return true;
    }

    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public final boolean isTrackable() {
        return true;
    }
}
