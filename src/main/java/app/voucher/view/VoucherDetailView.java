/*
 * Renders one voucher's detail card. bindVoucher fills the binding with title, price, condition,
 * validity text, auto tag and an optional game section, and starts a fetch of applicable games
 * through SupportGamePresenterImpl, which later calls setSupportGame with the result or null.
 * setSupportGame fills a grid of at most four games, or an empty state that can link to
 * unsupported games. Click handlers open screens through ViewJumpManager and report analytics
 * events, and pageType decides which sections and events apply. The constructor inflates the
 * binding, but voucherData exists only after bindVoucher.
 */
package app.voucher.view;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.ll.llgame.R;
import com.ll.llgame.databinding.ViewVoucherDetailBinding;
import com.ll.llgame.module.voucher.model.VoucherData;
import com.ll.llgame.view.widget.PriceTextView;
import com.ll.llgame.view.widget.download.DownloadProgressBar;

import app.ad.config.ViewJumpManager;
import app.common.AppUtils;
import app.common.MoneyFormatter;
import app.common.ScreenUtils;
import app.discover.widget.GameGridItemView;
import app.data.model.AppFonts;
import guess.like.model.GuessYouLikeItemData;
import app.model.AppInfo;
import app.model.SoftData;
import app.model.SupportGame;
import app.model.VoucherInfo;
import app.analytics.Analytics;
import com.ll.llgame.utils.NumberUtils;
import app.util.TimeFormatter;
import app.home.anchor.ProgressListener;
import app.home.anchor.SupportGameView;
import app.voucher.list.SupportGamePresenterImpl;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VoucherDetailView extends FrameLayout implements SupportGameView {

    /**
     * Set by bindVoucher. Page 2 gets the 460dp scroll height, the auto-voucher entry and its own
     * analytics labels. Page 1 is the only page that shows the game section.
     */
    public int pageType;
    /**
     * Null until bindVoucher runs. requestSupportGames, shouldShowLoginDays, reportClick and the
     * applicable/unsupported click handlers all read it, so they need a bound voucher.
     */
    public VoucherData voucherData;
    public ViewVoucherDetailBinding binding;
    /**
     * Replaced with a new presenter on every requestSupportGames call, so each bind issues its own
     * request.
     */
    public ProgressListener presenter;

    public VoucherDetailView(@NonNull Context context) {
        super(context);
        initView();
    }

    /**
     * Inflates the layout attached to this view and keeps its binding. The bold price typeface is
     * applied once here, since bindVoucher only changes the price text and symbol size.
     */
    public final void initView() {
        ViewVoucherDetailBinding inflated = ViewVoucherDetailBinding.inflate(LayoutInflater.from(this.getContext()), (ViewGroup)this, true);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = inflated;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        inflated.voucherPrice.setTypeface(AppFonts.Companion.getInstance().getBoldTypeface());
    }

    /**
     * Wraps this view in a presenter and asks for the games that match the current pageType and
     * voucher id. The answer arrives through setSupportGame, possibly after this method returns.
     * Both fields must already be set, which bindVoucher does first.
     */
    public final void requestSupportGames() {
        ProgressListener supportGamePresenter = (ProgressListener)(new SupportGamePresenterImpl(this));
        presenter = supportGamePresenter;
        if (supportGamePresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        supportGamePresenter.onProgress(pageType, this.voucherData.getData().getVoucherId());
    }

    /**
     * Decides whether the consecutive-login wording replaces the validity dates. It is true only
     * when the condition type is 1, the wording is non-empty and the use state is not 2. For
     * example, condition type 1 with wording present and use state 2 gives false, so the dates
     * show.
     */
    public final boolean shouldShowLoginDays() {
        int conditionType = voucherData.getConditionType();
        if (conditionType != 1) {
            return false;
        } else {
            String wording = voucherData.getData().getContinueLoginDaysWording();
            Intrinsics.checkNotNullExpressionValue(wording, "voucherData!!.data.continueLoginDaysWording");
            return !TextUtils.isEmpty((CharSequence)wording) && VoucherData.getUseState(voucherData) != 2;
        }
    }

    public final NestedScrollView getScrollView() {
        NestedScrollView scrollView = binding.voucherScrollView;
        Intrinsics.checkNotNullExpressionValue(scrollView, "binding.voucherScrollView");
        return scrollView;
    }

    /**
     * Wired by bindVoucher only for type-6 vouchers on page 2. Opens the auto-voucher detail
     * screen for this voucher id and uses the clicked view only for its context.
     */
    public static final void onVoucherClick(VoucherData voucherData, View it) {
        Intrinsics.checkNotNullParameter(voucherData, "$voucherData");
        Context context = it.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        ViewJumpManager.openAutoVoucherDetail(context, voucherData.getData().getVoucherId());
    }

    /**
     * Used for H5 games (category 106), which get a start button instead of a download bar.
     * Launches the game through openGameWithAuth with its id, package file URL and name, then
     * reports event 1828 as an H5 launch. This is the counterpart of DownloadReporter's
     * regular-game reports.
     */
    public static final void onStartGameClick(AppInfo appInfo, View it) {
        Context context = it.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        String appId = String.valueOf(appInfo.getAppId());
        String url = appInfo.getPackageFile().getUrl();
        Intrinsics.checkNotNullExpressionValue(url, "base.packageFile.url");
        String appName = appInfo.getAppName();
        Intrinsics.checkNotNullExpressionValue(appName, "base.appName");
        ViewJumpManager.openGameWithAuth(context, appId, "", url, appName, "代金券弹窗", false);
        Analytics.EventBuilder builder = Analytics.getInstance().newEvent();
        builder.put("appName", appInfo.getAppName());
        builder.put("pkgName", appInfo.getPkgName());
        builder.put("gameType", "H5游戏");
        builder.put("OperationType", "启动游戏");
        builder.report(1828);
    }

    /**
     * Opens the detail page of a game tapped in the applicable grid and reports event 1829 with
     * source "适用游戏" (applicable games). Category 106 is labelled an H5 game and every other
     * category a regular one.
     */
    public static final void onGameItemClick(VoucherDetailView detailView, SoftData game, View it) {
        Intrinsics.checkNotNullParameter(detailView, "this$0");
        Context context = detailView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        ViewJumpManager.openGameDetail(context, game.getBase().getAppName(), game.getBase().getPkgName(), game.getGameId());
        Analytics.EventBuilder builder = Analytics.getInstance().newEvent();
        builder.put("appName", game.getBase().getAppName());
        builder.put("pkgName", game.getBase().getPkgName());
        builder.put("source", "适用游戏");
        if (game.getBase().getCategory() == 106) {
            builder.put("gameType", "H5游戏");
        } else {
            builder.put("gameType", "常规游戏");
        }

        builder.report(1829);
    }

    /**
     * Opens the voucher support list for this voucher and page with the flag false.
     * onApplicableClick passes true instead. Both then report through reportClick, each with its
     * own source label.
     */
    public static final void onNotApplicableClick(VoucherDetailView detailView, View it) {
        Intrinsics.checkNotNullParameter(detailView, "this$0");
        ViewJumpManager jumpManager = ViewJumpManager.instance;
        VoucherData data = detailView.voucherData;
        Intrinsics.checkNotNull(data);
        jumpManager.openVoucherSupport(data.getData().getVoucherId(), detailView.pageType, false);
        detailView.reportClick("不适用游戏");
    }

    public static final void onApplicableClick(VoucherDetailView detailView, View it) {
        Intrinsics.checkNotNullParameter(detailView, "this$0");
        ViewJumpManager jumpManager = ViewJumpManager.instance;
        VoucherData data = detailView.voucherData;
        Intrinsics.checkNotNull(data);
        jumpManager.openVoucherSupport(data.getData().getVoucherId(), detailView.pageType, true);
        detailView.reportClick("适用游戏");
    }

    /**
     * Chooses the analytics event by voucher type and page. A type-2 (balance) voucher reports
     * event 2235 with only the source, and only on page 2. Any other type reports event 2257, with
     * pageFrom "我的代金券" (my vouchers) on page 2 or "代金券(优惠计划)" (vouchers, offer plan) elsewhere.
     * Example: a type-2 voucher clicked on page 1 sends nothing.
     */
    public final void reportClick(String source) {
        VoucherInfo data = voucherData.getData();
        boolean isBalance;
        Intrinsics.checkNotNull(data);
        if (data.getVoucherType() == 2) {
            isBalance = true;
        } else {
            isBalance = false;
        }

        if (!isBalance) {
            if (this.pageType == 2) {
               Analytics.EventBuilder builder = Analytics.getInstance().newEvent();
               builder.put("source", (String)source);
               builder.put("pageFrom", "我的代金券");
               builder.report(2257);
            } else {
               Analytics.EventBuilder builder = Analytics.getInstance().newEvent();
               builder.put("source", (String)source);
               builder.put("pageFrom", "代金券(优惠计划)");
               builder.report(2257);
            }
        } else if (this.pageType == 2) {
            Analytics.EventBuilder builder = Analytics.getInstance().newEvent();
            builder.put("source", (String)source);
            builder.report(2235);
        }

    }

    /**
     * Fills the card from one voucher. Both fields are stored before requestSupportGames because
     * that call reads them. Most checks below set visibility in both branches, so a rebound view
     * drops the previous voucher's sections.
     */
    public final void bindVoucher(VoucherData voucherData, int pageType) {
        Intrinsics.checkNotNullParameter(voucherData, "voucherData");
        this.voucherData = voucherData;
        this.pageType = pageType;
        requestSupportGames();
        boolean isAuto = false;
        // Page 2 fixes the scroll view at 460dp and shows the auto-detail entry only for type-6
        // vouchers. On other pages that entry is left untouched.
        if (pageType == 2) {
            binding.voucherScrollView.getLayoutParams().height = ScreenUtils.dipToPxInt(getContext(), 460.0f);
            if (voucherData.getData().getVoucherType() == 6) {
                binding.voucherAutoDetailEntry.setVisibility(View.VISIBLE);
                binding.voucherAutoDetailEntry.setOnClickListener(v -> onVoucherClick(voucherData, v));
            } else {
                binding.voucherAutoDetailEntry.setVisibility(View.GONE);
            }
        }
        // Balance vouchers (type 2) get their own bottom background, and every other type shares
        // the normal one.
        if (voucherData.getData().getVoucherType() == 2) {
            binding.voucherBottomLayout.setBackground(getResources().getDrawable(R.drawable.background_red_voucher_bottom));
        } else {
            binding.voucherBottomLayout.setBackground(getResources().getDrawable(R.drawable.background_red_voucher_normal_bottom));
        }
        binding.voucherTitle.setText(voucherData.getData().getTitle());
        // Price and condition follow one of three branches. Use state 1 hides the value behind "?"
        // with the cannot-use message. A balance voucher shows its remaining amount. Any other
        // voucher shows its amount with a threshold condition.
        if (VoucherData.getUseState(voucherData) == 1) {
            PriceTextView priceTextView = binding.voucherPrice;
            priceTextView.setRMBSymbolSize(ScreenUtils.dipToPxInt(priceTextView.getContext(), 29.0f));
            priceTextView.setText(priceTextView.getContext().getString(R.string.common_price_format, "?"));
            binding.voucherCondition.setText(getContext().getString(R.string.red_voucher_can_not_use_content));
        } else if (voucherData.getData().getVoucherType() == 2) {
            // The remaining balance is amount minus usedAmount before formatting; for example, 50
            // and 20 give 30. This branch leaves voucherCondition as it was.
            String balance = MoneyFormatter.format(voucherData.getData().getAmount() - voucherData.getData().getUsedAmount());
            PriceTextView priceTextView = binding.voucherPrice;
            priceTextView.setRMBSymbolSize(ScreenUtils.dipToPxInt(priceTextView.getContext(), 29.0f));
            priceTextView.setSuffix(ScreenUtils.dipToPxInt(priceTextView.getContext(), 14.0f), "余额");
            String priceText = priceTextView.getContext().getString(R.string.common_price_format, balance);
            priceTextView.setText(Intrinsics.stringPlus(priceText, " 余额"));
        } else {
            PriceTextView priceTextView = binding.voucherPrice;
            priceTextView.setRMBSymbolSize(ScreenUtils.dipToPxInt(priceTextView.getContext(), 29.0f));
            priceTextView.setText(priceTextView.getContext().getString(R.string.common_price_format, NumberUtils.formatDecimal(voucherData.getData().getAmount() * 100.0, 2)));
            // A threshold of exactly 0 shows "无门槛" (no threshold). Otherwise the threshold is
            // scaled by 100, like the amount above, and formatted to two decimals inside "满…元使用"
            // (spend at least … yuan); for example, 0.3 is passed as 30.0.
            boolean noThreshold = voucherData.getData().getThreshold() == 0.0F;
            if (noThreshold) {
                binding.voucherCondition.setText("无门槛");
            } else {
                binding.voucherCondition.setText("满" + NumberUtils.formatDecimal(voucherData.getData().getThreshold() * 100.0, 2) + "元使用");
            }
        }
        // Runs after the three-way branch and overwrites its price and condition. A type-6 voucher
        // therefore shows cashAmount times 100 with the cash-coupon text, even in use state 1.
        if (voucherData.getData().getVoucherType() == 6) {
            PriceTextView priceTextView = binding.voucherPrice;
            priceTextView.setRMBSymbolSize(ScreenUtils.dipToPxInt(priceTextView.getContext(), 29.0f));
            priceTextView.setText(priceTextView.getContext().getString(R.string.common_price_format, NumberUtils.formatDecimal((double) voucherData.getData().getCashAmount() * 100, 2)));
            binding.voucherCondition.setText(getContext().getString(R.string.cash_coupon_text));
        }
        // The login-days wording wins whenever shouldShowLoginDays allows it. Otherwise, use state
        // 2 or an empty validWording falls back to a begin–end date range, and every other case
        // shows validWording as given.
        if (shouldShowLoginDays()) {
            binding.voucherValidTime.setText(voucherData.getData().getContinueLoginDaysWording());
        } else {
            if (VoucherData.getUseState(voucherData) == 2 || TextUtils.isEmpty(voucherData.getData().getValidWording())) {
                binding.voucherValidTime.setText(getContext().getString(R.string.common_coupon_expiration_content, TimeFormatter.formatDate(voucherData.getData().getBeginTime() * 1000L), TimeFormatter.formatDate(voucherData.getData().getEndTime() * 1000L)));
            } else {
                binding.voucherValidTime.setText(voucherData.getData().getValidWording());
            }
        }
        // The game section appears only on page 1 when the voucher carries soft data. An H5 game
        // (category 106) gets the start button and H5 tip. Any other game gets the download bar,
        // fed the soft data and a DownloadReporter for its clicks.
        if (voucherData.getSoftData() != null && pageType == 1) {
            binding.voucherGameLayout.setVisibility(View.VISIBLE);
            AppInfo appInfo = voucherData.getSoftData().getBase();
            if (appInfo.getCategory() == 106) {
                binding.voucherDownloadTip.setVisibility(View.GONE);
                binding.voucherDetailDownload.setVisibility(View.GONE);
                binding.voucherH5Tip.setVisibility(View.VISIBLE);
                binding.voucherStartGame.setVisibility(View.VISIBLE);
                binding.voucherStartGame.setOnClickListener(v -> {
                    onStartGameClick(appInfo, v);
                });
            } else {
                binding.voucherDownloadTip.setVisibility(View.VISIBLE);
                binding.voucherDetailDownload.setVisibility(View.VISIBLE);
                binding.voucherH5Tip.setVisibility(View.GONE);
                binding.voucherStartGame.setVisibility(View.GONE);
                DownloadProgressBar downloadProgressBar = binding.voucherDetailDownload;
                Intrinsics.checkNotNullExpressionValue(downloadProgressBar, "binding.voucherDetailDownload");
                downloadProgressBar.setSoftData(voucherData.getSoftData());
                binding.voucherDetailDownload.setMDownloadClickCallback(new DownloadReporter(appInfo));
            }
        } else {
            binding.voucherGameLayout.setVisibility(View.GONE);
        }
        // Only autoFlag 1 shows the auto tag; every other value hides it.
        if (voucherData.getData().getAutoFlag() == 1) {
            isAuto = true;
        }
        if (isAuto) {
            binding.voucherAutoTag.setVisibility(View.VISIBLE);
        } else {
            binding.voucherAutoTag.setVisibility(View.GONE);
        }
    }

    /**
     * Callback from the presenter. A null game, or a count of 0 or less, shows the empty state.
     * Otherwise the grid gets at most the first four entries of the game list, and the "查看全部N款游戏"
     * (view all N games) link appears only when gameCount exceeds 4. Example: gameCount 7 with
     * seven listed games gives four cells and the link 查看全部7款游戏. The link text uses gameCount,
     * while the grid uses the list's own size.
     */
    @Override
    public void setSupportGame(SupportGame game) {
        int size;
        if (game != null && game.getGameCount() > 0) {
            binding.voucherNoGameLayout.setVisibility(View.GONE);
            if (game.getGameCount() <= 4) {
                binding.voucherAllGames.setVisibility(View.GONE);
            } else {
                binding.voucherAllGames.setVisibility(View.VISIBLE);
                TextView moreView = binding.voucherAllGames;
                moreView.setVisibility(View.VISIBLE);
                moreView.setText("查看全部" + game.getGameCount() + "款游戏");
                moreView.setOnClickListener(v -> onApplicableClick(VoucherDetailView.this, v));
            }
            binding.voucherGameGrid.setVisibility(View.VISIBLE);
            // The grid sits inside the card's NestedScrollView. Turning off its over-scroll, and
            // its nested scrolling from API 21 where that call exists, leaves scroll handling to
            // the enclosing scroll view.
            binding.voucherGameGrid.setOverScrollMode(View.OVER_SCROLL_NEVER);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.voucherGameGrid.setNestedScrollingEnabled(false);
            }
            List<SoftData> games = game.getGameList();
            size = games.size();
            List<GuessYouLikeItemData> items = new ArrayList<GuessYouLikeItemData>();
            // Caps the cell count at four, the same limit that decides whether the view-all link
            // shows.
            size = size <= 4 ? games.size() : 4;
            for (int i = 0; i < size; i++) {
                SoftData softData = games.get(i);
                GuessYouLikeItemData itemData = new GuessYouLikeItemData();
                Intrinsics.checkNotNullExpressionValue(softData, "game");
                itemData.setItemData(softData);
                // Each listener captures its own softData, so a tap opens the game of that cell.
                itemData.setItemListener(v -> onGameItemClick(VoucherDetailView.this, softData, v));
                items.add(itemData);
            }
            VoucherGameAdapter adapter = new VoucherGameAdapter(items);
            binding.voucherGameGrid.setAdapter(adapter);
        } else {
            binding.voucherAllGames.setVisibility(View.GONE);
            binding.voucherGameGrid.setVisibility(View.GONE);
            binding.voucherNoGameLayout.setVisibility(View.VISIBLE);
            // With no unsupported wording, including when game is null, the row shows "暂无适用游戏" (no
            // applicable games yet) with no arrow and no new click listener. Otherwise it shows
            // the wording with an arrow, and a tap opens the unsupported-games list.
            boolean isEmpty = TextUtils.isEmpty(game == null ? null : game.getUnsupportedWording());
            if (isEmpty) {
                binding.voucherUnsupportedArrow.setVisibility(View.GONE);
                binding.voucherUnsupportedText.setText("暂无适用游戏");
            } else {
                binding.voucherUnsupportedArrow.setVisibility(View.VISIBLE);
                binding.voucherUnsupportedText.setText(game.getUnsupportedWording());
                binding.voucherUnsupportedLayout.setOnClickListener(v -> onNotApplicableClick(VoucherDetailView.this, v));
            }
        }
    }

    /**
     * Feeds the game grid from the list it is given, which it keeps by reference. getView builds a
     * new GameGridItemView on AppUtils.getContext() for every call and never reuses convertView.
     */
    public static final class VoucherGameAdapter extends BaseAdapter {

        public final List<GuessYouLikeItemData> games;

        public VoucherGameAdapter(List<GuessYouLikeItemData> datas) {
            super();
            Intrinsics.checkNotNullParameter(datas, "datas");
            this.games = datas;
        }

        @Override
        public int getCount() {
            return this.games.size();
        }

        @Override
        public Object getItem(int position) {
            return this.games.get(position);
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            GameGridItemView itemView = new GameGridItemView(AppUtils.getContext());
            itemView.setData(games.get(position));
            return itemView;
        }
    }
}
