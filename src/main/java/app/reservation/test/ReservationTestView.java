/*
 * Shows one featured game card above a stack of game group views. setData rebuilds the group
 * container: the first item of a type 100 group goes to bind, and every other group gets a
 * SoftGroupView. bind turns a SoftItem or SimpleSoftItem into the SoftItemDataHolder kept in data,
 * fills the icon, blurred background and status texts, and sends event 1592. A click on tv_yyts_gb
 * opens the detail page for that holder and sends event 1593.
 */
package app.reservation.test;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ll.llgame.R;
import com.ll.llgame.databinding.ViewReservationTestModuleBinding;

import app.model.AppInfo;
import app.model.GameInfo;
import app.model.SimpleSoftItem;
import app.model.SoftData;
import app.model.SoftGroup;
import app.model.SoftItem;
import app.model.TestTimeInfo;
import app.ad.config.ViewJumpManager;
import app.home.model.SoftItemDataHolder;
import app.domain.ImageOptions;
import app.common.ScreenUtils;
import app.common.ServerTimeUtils;
import app.common.TimeFormatUtils;
import app.analytics.Analytics;
import app.util.TimeFormatter;

import java.util.List;
import java.util.Objects;

import jp.wasabeef.blurry.Blurry;

/**
 * 预约、测试模块
 */
public final class ReservationTestView extends FrameLayout implements View.OnClickListener {

    public Context context;
    public ViewReservationTestModuleBinding binding;
    /**
     * Holder built by the latest bind. It stays null until a SoftItem or SimpleSoftItem has been
     * bound, and onClick reads it.
     */
    public SoftItemDataHolder data;
    /**
     * Shared by every group view that setData adds. init builds it with full width and a 15 dp top
     * margin.
     */
    public LinearLayout.LayoutParams itemParams;

    public ReservationTestView(Context context) {
        super(context);
        ViewReservationTestModuleBinding inflate = ViewReservationTestModuleBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding = inflate;
        this.context = context;
        // Runs only after context is assigned, because init converts the margin using that field.
        init();
    }

    public final void init() {
        binding.tvYytsGb.setOnClickListener(this);
        itemParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        itemParams.setMargins(0, ScreenUtils.dipToPxInt(context, 15.0f), 0, 0);
    }

    @Override
    public void onClick(View v) {
        // App type 103 opens the detail page by game id alone, with an empty name and package.
        // Other types pass the name, package and soft id plus -1. The event is sent on each click
        // of this view and carries only the non-empty fields.
        if (v != null && v.getId() == R.id.tv_yyts_gb) {
            if (data != null && data.getData().getAppInfo().getAppType() == 103) {
                ViewJumpManager.openGameDetail(context, "", "", data.getData().getAppInfo().getGameInfo().getGameId());
            } else if (data != null && context != null) {
                ViewJumpManager.openGameDetail(context,
                        data.getData().getAppInfo().getAppName(),
                        data.getData().getAppInfo().getPkgName(),
                        data.getData().getSoftId(),
                        -1);
            }
            Analytics.EventBuilder eb = Analytics.get().newEvent();
            if (data != null && !TextUtils.isEmpty(data.getData().getAppInfo().getAppName())) {
                eb.put("appName", data.getData().getAppInfo().getAppName());
            }
            if (data != null && !TextUtils.isEmpty(data.getData().getAppInfo().getPkgName())) {
                eb.put("pkgName", data.getData() != null ? data.getData().getAppInfo().getPkgName() : null);
            }
            eb.send(1593);
        }
    }

    /**
     * 首发预约，游戏开测等模块
     */
    public final void setData(final List<SoftGroup> testData) {
        // The container is cleared first so repeated calls don't stack old group views. An empty
        // list hides the container, while the card keeps what the last bind put there.
        binding.softGroupContainer.removeAllViews();
        if (testData.isEmpty()) {
            binding.softGroupContainer.setVisibility(GONE);
            return;
        }
        binding.softGroupContainer.setVisibility(VISIBLE);
        for (SoftGroup softDataEntry : testData) {
            SoftGroupView view = null;
            // Only the first item of a non-empty type 100 group reaches the card, and nothing is
            // added to the container for it. A type 100 group with an empty list falls through and
            // gets a SoftGroupView like any other group.
            if (softDataEntry.getType() == 100 && !softDataEntry.getSoftsList().isEmpty()) {
                SoftItem softItem = softDataEntry.getSoftsList().get(0);
                bind(softItem);
            } else {
                if (context != null) {
                    view = new SoftGroupView(context);
                }
                if (view != null) {
                    String titleUrl = softDataEntry.getTitleUrl();
                    List<SoftItem> softsList = softDataEntry.getSoftsList();
                    view.bindGroup(titleUrl, softsList);
                }
                binding.softGroupContainer.addView(view, itemParams);
            }
        }
    }

    /**
     * Only SoftItem and SimpleSoftItem are handled; anything else returns before the view or data
     * changes. A SimpleSoftItem has no game info, so its status is fixed at 4 and its count is the
     * reserve count. A SoftItem takes both its status and its player count from its game info.
     */
    public final <E> void bind(E data) {
        SoftData softData;
        String hint;
        String iconUrl;
        int status;
        long pCount = 0;
        GameInfo gameInfo = null;
        if (data instanceof SoftItem) {
            softData = ((SoftItem) data).getSoftData();
            hint = ((SoftItem) data).getHint();
            iconUrl = ((SoftItem) data).getIconUrl();
            status = ((SoftItem) data).getGameInfo().getStatus();
            gameInfo = ((SoftItem) data).getGameInfo();
            pCount = ((SoftItem) data).getGameInfo().getPlayerCount();
        } else if (data instanceof SimpleSoftItem) {
            softData = ((SimpleSoftItem) data).getSoftData();
            hint = ((SimpleSoftItem) data).getHint();
            iconUrl = ((SimpleSoftItem) data).getIconUrl();
            status = 4;
            pCount = ((SimpleSoftItem) data).getReserveCount();
        } else {
            return;
        }
        // Each call makes a fresh holder that replaces data, so later clicks and the event below
        // refer to this item.
        SoftItemDataHolder holder = new SoftItemDataHolder();
        Objects.requireNonNull(softData);
        holder.bind(softData);
        if (data != null) {
            Objects.requireNonNull(hint);
            // Empty hints are skipped, so setHint is only ever called with text.
            if (hint.length() > 0) {
                holder.setHint(hint);
            }
        }
        this.data = holder;
        binding.softInfo.setData(holder);
        binding.icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        binding.icon.setOverrideScaleType(false);
        float px = ScreenUtils.dipToPxFloat(getContext(), 10.0f);
        binding.icon.setCornerRadius(px); // 设置圆角
        binding.icon.setImage(iconUrl, ImageOptions.defaultOptions());
        if (!TextUtils.isEmpty(iconUrl)) {
            // 用图标的模糊图作背景
            binding.blurBackground.loadBitmap(iconUrl, bitmap -> {
                if (bitmap != null) {
                    Blurry.Composer composer = Blurry.with(context);
                    composer.radius(80);
                    composer.sampling(2);
                    composer.from(bitmap).into(binding.blurBackground);
                }
            });
        }
        switch (status) {
            case 1:
                // 开测
                Objects.requireNonNull(gameInfo);
                TestTimeInfo gameTestTime = gameInfo.getTestTime();
                Objects.requireNonNull(gameTestTime);
                // The start time is multiplied by 1000 to get milliseconds before it is compared
                // with server time. For example, 1,700,000,000 becomes 1,700,000,000,000.
                long baseStartTime = gameTestTime.getStartTime() * 1000;
                if (TimeFormatUtils.isToday(baseStartTime, ServerTimeUtils.getServerTime())) {
                    binding.statusTitle.setText("今日开测");
                } else {
                    binding.statusTitle.setText("即将开测");
                }
                binding.statusDesc.setText(TimeFormatter.formatTime(gameInfo.getTestTime().getStartTime() * 1000) + "开始");
                break;
            case 2:
                // 测试中
                binding.statusTitle.setText("正在测试");
                binding.statusDesc.setText((gameInfo == null ? null : Long.valueOf(gameInfo.getPlayerCount())) + "人在测");
                break;
            case 3:
                // 准备上线
                binding.statusTitle.setText("即将上线");
                binding.statusDesc.setText("游戏优化中");
                break;
            case 4:
                binding.statusTitle.setText("首发预约");
                // For a SoftItem whose status is 4, pCount is the player count. For example, 1200
                // shows as 1200已预约.
                binding.statusDesc.setText(pCount + "已预约");
                break;
            // Any other status leaves the title and description as the previous bind set them.
            default:
                break;
        }

        // 发送
        Analytics.EventBuilder eb = Analytics.get().newEvent();
        // The app info is read back from the holder just built, and the name and package are added
        // only when they are non-empty.
        AppInfo appInfo = this.data != null && this.data.getData() != null ? this.data.getData().getAppInfo() : null;
        if (appInfo != null && !TextUtils.isEmpty(appInfo.getAppName())) {
            eb.put("appName", appInfo.getAppName());
        }
        if (appInfo != null && !TextUtils.isEmpty(appInfo.getPkgName())) {
            eb.put("pkgName", appInfo.getPkgName());
        }
        eb.send(1592);
    }
}
