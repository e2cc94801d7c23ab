/*
 * Renders the row of shortcut entries on the detail page: community, welfare, announcement and
 * rebate, each with a count or icon and a tap target. Community and rebate read softDataEx,
 * welfare and announcement read softData, but only setSoftDataEx triggers bindContent, so softData
 * should be set first. Every binding path treats missing data as a count of zero, which also makes
 * the entry non-clickable. Taps open pages through ViewJumpManager, and most of them report an
 * analytics event through reportClick.
 */
package app.gamedetail.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ll.llgame.R;
import com.ll.llgame.databinding.ViewGameDetailModuleTitleBinding;

import app.ad.config.CloudSwitchManager;
import app.ad.config.ViewJumpManager;
import app.channel.AppConfig;
import app.common.AppUtils;
import app.common.ScreenUtils;
import app.analytics.Analytics;
import app.model.ChannelType;
import app.model.SoftData;
import app.model.SoftDataEx;

/**
 * 游戏详情 - 模块标题
 */
public final class ModuleTitleView extends LinearLayout implements DetailItemView {
    public final ViewGameDetailModuleTitleBinding binding;
    public SoftData softData;
    public SoftDataEx softDataEx;
    public DetailHost host;

    public ModuleTitleView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        // Attached to this view at inflation, so the children exist before any data arrives.
        binding = ViewGameDetailModuleTitleBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public ViewGroup.LayoutParams getViewLayoutParams() {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // 10 dp above, 25 dp below, no side margins, full width.
        params.topMargin = ScreenUtils.dipToPxInt(getContext(), 10);
        params.bottomMargin = ScreenUtils.dipToPxInt(getContext(), 25);
        params.leftMargin = ScreenUtils.dipToPxInt(getContext(), 0);
        params.rightMargin = ScreenUtils.dipToPxInt(getContext(), 0);
        return params;
    }

    @Override
    public void setHost(DetailHost host) {
        this.host = host;
    }

    @Override
    public void setSoftData(SoftData data) {
        softData = data;
    }

    @Override
    public void setSoftDataEx(SoftDataEx softDataEx) {
        this.softDataEx = softDataEx;
        // Binds on every call, including null, since each read below falls back to zero or to the
        // unavailable state.
        bindContent();
    }

    public final void bindContent() {
        binding.communityItem.setNum(softDataEx == null || softDataEx.getCommunity() == null
                ? 0 : softDataEx.getCommunity().getCount());
        // The listener is set before setClickable because setOnClickListener makes a view
        // clickable; the following call turns that back off when the count is 0.
        binding.communityItem.setOnClickListener(view -> onCommunityClicked(ModuleTitleView.this, view));
        // 没评论就设置不可点击
        binding.communityItem.setClickable((softDataEx == null || softDataEx.getCommunity() == null
                ? 0 : softDataEx.getCommunity().getCount()) > 0);

        // 福利功能开启
        if (!CloudSwitchManager.FeatureSwitch.isCloudEnabled()) {
            // With the cloud feature switch off, the welfare entry is hidden and gets no new count
            // or listener.
            binding.welfareItem.setVisibility(GONE);
        } else {
            binding.welfareItem.setVisibility(VISIBLE);
            binding.welfareItem.setNum(softData == null || softData.getWelfare() == null
                    ? 0 : softData.getWelfare().getCount());
            // Same order as the community entry: listener first, clickability decided afterwards.
            binding.welfareItem.setOnClickListener(view -> onWelfareClicked(ModuleTitleView.this, view));
            // 没福利数量就设置不可点击
            binding.welfareItem.setClickable((softData == null || softData.getWelfare() == null
                    ? 0 : softData.getWelfare().getCount()) > 0);
        }

        binding.announcementItem.setNum(softData == null || softData.getAnnouncement() == null
                ? 0 : softData.getAnnouncement().getCount());
        binding.announcementItem.setOnClickListener(view -> onAnnouncementClicked(ModuleTitleView.this, view));
        // 没公告数量就设置不可点击
        binding.announcementItem.setClickable((softData == null || softData.getAnnouncement() == null
                ? 0 : softData.getAnnouncement().getCount()) > 0);

        // 只有该渠道才显示「返利」
        if (AppConfig.appProduct == ChannelType.PI_LiuLiu_APP) {
            binding.rebateItem.setVisibility(VISIBLE);
            // 有返利，并且返利地址不为空白
            if (softDataEx == null ? false : softDataEx.hasRebate()
                    && !kotlin.text.StringsKt.isBlank(softDataEx.getCommunity().getRebateUrl())) {
                // The ternary binds looser than &&, so with a non-null extension both hasRebate
                // and a non-blank rebate URL are required; e.g. hasRebate true with a URL of only
                // spaces gives the unavailable icon.
                binding.rebateItem.setClickable(true);
                binding.rebateItem.setIcon(R.drawable.ic_game_detail_module_title_item_rebate_available);
                binding.rebateItem.setOnClickListener(view -> onRebateClicked(ModuleTitleView.this, view));
            } else {
                // 没返利
                binding.rebateItem.setClickable(false);
                binding.rebateItem.setIcon(R.drawable.ic_game_detail_module_title_item_rebate_unavailable);
            }
        } else {
            // 其他渠道不显示
            binding.rebateItem.setVisibility(GONE);
        }
    }

    private static void onCommunityClicked(ModuleTitleView titleView, View v) {
        // Uses the application context from AppUtils rather than this view's context; a missing
        // community passes a null URL.
        ViewJumpManager.openWebView(AppUtils.getContext(), "",
                titleView.softDataEx == null || titleView.softDataEx.getCommunity() == null
                        ? null : titleView.softDataEx.getCommunity().getCommunityUrl());
        titleView.reportClick(1847);
    }

    private static void onWelfareClicked(ModuleTitleView moduleTitleView, View view) {
        // 跳转福利
        ViewJumpManager.instance.openGameAccountExchange(moduleTitleView.softData.getGameId());
        moduleTitleView.reportClick(1849);
    }

    private static void onAnnouncementClicked(ModuleTitleView moduleTitleView, View view) {
        SoftData softData = moduleTitleView.softData;
        // When the announcement URL is empty or missing, a tap opens nothing and reports nothing,
        // even if a positive count made the entry clickable.
        if (!TextUtils.isEmpty(softData == null || softData.getAnnouncement() == null
                ? null : softData.getAnnouncement().getUrl())) {
            // 打开公告
            ViewJumpManager.openWebView(moduleTitleView.getContext(), "",
                    moduleTitleView.softData == null || moduleTitleView.softData.getAnnouncement() == null
                            ? null : moduleTitleView.softData.getAnnouncement().getUrl());
            moduleTitleView.reportClick(1848);
        }
    }

    private static void onRebateClicked(ModuleTitleView moduleTitleView, View view) {
        // Reads the rebate URL at tap time; this listener is only attached when that URL was
        // non-blank at binding.
        ViewJumpManager.openWebView(moduleTitleView.getContext(), "",
                moduleTitleView.softDataEx.getCommunity().getRebateUrl());
    }

    /**
     * Builds one analytics event with appName, pkgName and gameType and sends it under the given
     * id; missing app info gives null names and the regular-game type.
     */
    public final void reportClick(int eventId) {
        Analytics.EventBuilder builder = Analytics.getInstance()
                .createEvent();

        builder.putParam("appName", softData == null || softData.getAppInfo() == null
                ? null : softData.getAppInfo().getAppName());
        builder.putParam("pkgName", softData == null || softData.getAppInfo() == null
                ? null : softData.getAppInfo().getPackageName());
        if (softData != null && softData.getAppInfo() != null
                && softData.getAppInfo().getAppType() == 106) {  // 应用类型 为 106 表示 H5游戏
            builder.putParam("gameType", "H5游戏");
        } else {
            builder.putParam("gameType", "常规游戏");
        }

        builder.report(eventId);
    }
}
