/*
 * Shows a game's version, developer, ICP record, publisher, permission note and privacy link as
 * one detail-page module. The view starts empty: its layout is inflated without a parent and is
 * only attached when setSoftDataEx receives a non-null value, which runs bindContent. setSoftData
 * has to come first, since bindContent reads the app version from softData. Each optional row is
 * hidden when its value is empty, and the click handlers read softDataEx when tapped, so they
 * follow the latest bound data.
 */
package app.gamedetail.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ll.llgame.R;
import com.ll.llgame.databinding.ViewGameDetailGameInfoBinding;

import app.ad.config.ViewJumpManager;
import app.common.ScreenUtils;
import app.common.StringUtils2;
import app.model.ComplianceInfo;
import app.model.SoftData;
import app.model.SoftDataEx;

/**
 * 游戏详情 - 游戏信息
 */
public final class GameInfoView extends LinearLayout implements DetailItemView {
    public ViewGameDetailGameInfoBinding binding;
    public SoftData softData;
    public SoftDataEx softDataEx;

    public GameInfoView(Context context) {
        super(context);
        // Inflated with no parent, so the root stays detached and bindContent supplies its layout
        // params when it adds it.
        binding = ViewGameDetailGameInfoBinding.inflate(LayoutInflater.from(context));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public ViewGroup.LayoutParams getViewLayoutParams() {
        // Full width and content height, with 5 dp below and 15 dp on each side, converted to
        // pixels for this context.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        params.bottomMargin = ScreenUtils.dipToPxInt(getContext(), 5);
        params.leftMargin = ScreenUtils.dipToPxInt(getContext(), 15);
        params.rightMargin = ScreenUtils.dipToPxInt(getContext(), 15);
        return params;
    }

    @Override
    public void setHost(DetailHost host) {
        // applyHost has an empty body, so this view keeps no reference to the host.
        DetailItemView.applyHost(this, host);
    }

    @Override
    public void setSoftData(SoftData data) {
        softData = data;
    }

    @Override
    public void setSoftDataEx(SoftDataEx softDataEx) {
        this.softDataEx = softDataEx;
        // A null extension leaves the previous content in place; nothing is re-bound or cleared.
        if (softDataEx == null) {
            return;
        }
        bindContent();
    }

    public final void bindContent() {
        // For example, version "1.2" shows as "V1.2"; an empty or null version keeps the "暂无"
        // placeholder.
        String versionText = "暂无";
        if (!TextUtils.isEmpty(softData.getAppInfo().getVersion())) {
            versionText = StringUtils2.format("V%s", softData.getAppInfo().getVersion());
        }
        binding.gameVersion.setText(new StringBuilder()
                .append(getContext().getResources().getString(R.string.m_detail_version))
                .append(versionText)
                .toString());

        binding.gameDeveloper.setText(new StringBuilder()
                .append(getContext().getResources().getString(R.string.m_detail_develop_company))
                .append(softDataEx == null ? null : softDataEx.getDeveloper())
                .toString());

        if (TextUtils.isEmpty(softDataEx == null ? null : softDataEx.getIcpNumber())) {
            // 不显示备案
            binding.recordLayout.setVisibility(GONE);
        } else {
            binding.recordNumber.setText(new StringBuilder()
                    .append(getContext().getResources().getString(R.string.m_detail_record_number))
                    .append(softDataEx == null ? null : softDataEx.getIcpNumber())
                    .toString());

            // 跳转备案
            binding.recordLink.setOnClickListener(view -> onBeianClicked(GameInfoView.this, view));
            binding.recordLayout.setVisibility(VISIBLE);
        }

        // The equals call is only reached when the publisher is non-empty, so softDataEx is
        // non-null there. Example: publisher and developer both "A" hide the row; publisher "B"
        // with developer "A" shows it.
        if (TextUtils.isEmpty(softDataEx == null ? null : softDataEx.getPublisher())
                || softDataEx.getPublisher().equals(softDataEx.getDeveloper())) {
            // 发行商为空，或者 发行商 等于 开发商，不显示
            binding.publisherLayout.setVisibility(GONE);
        } else {
            // 发行商不为空
            binding.gamePublisher.setText(new StringBuilder()
                    .append(getContext().getResources().getString(R.string.m_detail_issuer))
                    .append(softDataEx == null ? null : softDataEx.getPublisher())
                    .toString());
            binding.publisherLayout.setVisibility(VISIBLE);
        }

        ComplianceInfo complianceInfo = softDataEx == null ? null : softDataEx.getComplianceInfo();
        // Missing compliance info counts as an empty permission name and hides the row.
        String permissionName = complianceInfo == null ? null : complianceInfo.getPermissionName();
        if (TextUtils.isEmpty(permissionName)) {
            // 隐藏 权限说明
            binding.permissionDesc.setVisibility(GONE);
        } else {
            // 展示 权限说明
            binding.permissionDesc.setVisibility(VISIBLE);
            // The label shows the permission name, while a tap opens the separate permission URL.
            binding.permissionDesc.setText(new StringBuilder()
                    .append(getContext().getResources().getString(R.string.m_detail_permission))
                    .append(softDataEx == null || softDataEx.getComplianceInfo() == null
                            ? null : softDataEx.getComplianceInfo().getPermissionName())
                    .toString());
            // 点击查看权限说明
            binding.permissionDesc.setOnClickListener(view -> onPermissionClicked(GameInfoView.this, view));
        }

        String privacyUrl = softDataEx == null ? null : softDataEx.getPrivacyUrl();
        // Only visibility and the tap target are set here; no text is written to this row.
        if (TextUtils.isEmpty(privacyUrl)) {
            // 隐藏 隐私说明
            binding.privacyPolicy.setVisibility(GONE);
        } else {
            // 展示 隐私说明
            binding.privacyPolicy.setVisibility(VISIBLE);
            // 点击查看隐私说明
            binding.privacyPolicy.setOnClickListener(view -> onPrivacyClicked(GameInfoView.this, view));
        }

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // A refresh binds again (BaseGameDetailActivity.refreshSoftData): attached once only.
        removeView(binding.getRoot());
        addView(binding.getRoot(), params);
    }

    private static void onBeianClicked(GameInfoView infoView, View v) {
        // The record link opens this fixed site whatever ICP number is shown.
        String icpUrl = "https://beian.miit.gov.cn";
        // 跳转备案网站
        ViewJumpManager.openWebView(infoView.getContext(), "", icpUrl);
    }

    private static void onPermissionClicked(GameInfoView infoView, View v) {
        // Reads the URL at tap time, so it follows the latest setSoftDataEx call.
        ComplianceInfo complianceInfo = infoView.softDataEx == null ? null : infoView.softDataEx.getComplianceInfo();
        String permissionUrl = complianceInfo == null ? null : complianceInfo.getPermissionUrl();
        // 权限说明
        ViewJumpManager.openWebView(infoView.getContext(), "", permissionUrl);
    }

    private static void onPrivacyClicked(GameInfoView infoView, View v) {
        // 隐私说明
        String privacyUrl = infoView.softDataEx == null ? null : infoView.softDataEx.getPrivacyUrl();
        ViewJumpManager.openWebView(infoView.getContext(), "", privacyUrl);
    }
}
