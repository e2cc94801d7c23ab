/*
 * Builds the download-confirmation text for a game detail bottom view and keeps its board info
 * current. The text comes from the current soft data. Board info arrives over the default
 * EventBus, and only between window attach and detach.
 */
package app.game.detail.download;

import android.content.Context;

import com.ll.llgame.R;

import account.validate.DiscountHelper;
import com.ll.llgame.module.common.event.CommonEvents;
import app.common.StringUtils2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class DownloadConfirmTopDesc extends GameDetailBottomView {
    public DownloadConfirmTopDesc(Context context) {
        super(context);
    }

    @Override
    public CharSequence getDownloadConfirmContent() {
        // With no soft data the content is an empty string. Otherwise the content2 string is
        // filled with the app name and the rate formatted by DiscountHelper, then rendered from
        // HTML.
        CharSequence content = getSoftData() == null ? "" : StringUtils2.fromHtml(getContext().getString(R.string.download_confirm_content2,
                getSoftData().getAppInfo().getAppName(),
                DiscountHelper.instance.formatDiscountText(getSoftData().getDiscount().getRate())
        ));
        // A discounted game whose rate passes isFullPrice switches to the discount variant. That
        // variant takes only the app name and replaces the text built above.
        if (getSoftData() != null && getSoftData().hasDiscount() && isFullPrice(getSoftData().getDiscount().getRate())) {
            content = StringUtils2.fromHtml(getContext().getString(R.string.download_confirm_content2_discount,
                    getSoftData().getAppInfo().getAppName()
            ));
        }
        return content;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with the unregister in onDetachedFromWindow, so a detached view
        // stops receiving board events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGameBoardInfoReadyEvent(CommonEvents.GameBoardInfoReadyEvent event) {
        // Runs on the main thread. An event without board info is dropped, so the last stored
        // board info is kept.
        if (event == null || event.getBoardInfo() == null) {
            return;
        }
        setMBoardInfo(event.getBoardInfo());
    }
}
