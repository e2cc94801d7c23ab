/*
 * The game detail screen's bottom download bar. It builds the download confirmation text from the
 * soft data and takes board info from EventBus while attached to a window. The dialog text depends
 * on the discount: a valid discount selects a second string resource that shows only the app name.
 */
package module.game_detail.widget;

import android.content.Context;
import android.text.Spanned;

import com.ll.llgame.R;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.module.common.util.DiscountCalculator;
import com.ll.llgame.module.game_detail.widget.bottom_download.BaseGameDetailBottomDownloadView;
import com.xxlib.utils.HtmlUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class LiuLiuGameDetailBottomDownloadView
        extends BaseGameDetailBottomDownloadView {

    public LiuLiuGameDetailBottomDownloadView(Context context) {
        super(context);
    }

    @Override
    protected CharSequence getDownloadConfirmContent() {
        // Default text with the app name and the formatted discount value. It is null when there
        // is no soft data.
        Spanned str = getSoftData() == null ? null : HtmlUtils.fromHtml(getContext().getString(R.string.detail_apk_tail_guide_dialog_content, getSoftData().getBase().getAppName(), DiscountCalculator.INSTANCE.formatDiscount(getSoftData().getDiscount().getDiscountValue())));
        // A discount that is present and passes isValidDiscount replaces the default with the
        // second resource, which takes only the app name.
        if (getSoftData() != null && getSoftData().hasDiscount() && isValidDiscount(getSoftData().getDiscount().getDiscountValue())) {
            str = HtmlUtils.fromHtml(getContext().getString(R.string.detail_apk_tail_guide_dialog_content2, getSoftData().getBase().getAppName()));
        }
        Spanned spanned = str;
        return spanned;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here and unregistering on detach means board events reach the view only
        // while it is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGameBoardInfoReadyEvent(CommonEvents.GameBoardInfoReadyEvent event) {
        // A null event or a null board info leaves the board info already set unchanged.
        if (event == null || event.getBoardInfo() == null) {
            return;
        }

        setMBoardInfo(event.getBoardInfo());
    }
}
