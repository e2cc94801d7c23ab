/*
 * Builds the recharge-welfare list for one game by chaining network requests: an optional lookup
 * of the user's games, then recharge discount info, then game vouchers in pages of 15, then
 * activity info once a voucher page comes back short. Each stage appends items to the same list
 * and hands it on, and the last stage that runs, or the first one that fails, delivers it to the
 * ListCallback and sets the view state. Later pages use gameInfo, which the offset-0 load fills in
 * when the constructor got null. Every view update first checks that a view is attached, and most
 * also require it to be live.
 */
package app.recharge.presenter;

import com.ll.llgame.R;
import com.ll.llgame.module.recharge_welfare.adapter.model.RechargeVoucherData;
import com.ll.llgame.module.voucher.model.VoucherData;

import com.ll.llgame.core.manager.ActivityStack;
import app.ad.config.UserInfoManager;
import app.api.ActivityApi;
import app.request.GameSupportApi;
import app.common.AppUtils;
import app.common.ToastUtil;
import com.xxlib.utils.log.Logger;
import app.dialog.DialogUtils;
import app.game.request.GameRequests;
import app.model.ActivityResponse;
import app.model.GameList;
import app.model.GameListResponse;
import app.model.ProductInfo;
import app.model.RechargeInfo;
import app.model.RechargeInfoResponse;
import app.model.SoftData;
import app.model.SupportInfo;
import app.model.UserBestData;
import app.model.VoucherList;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.recharge.model.CouponItem;
import app.recharge.model.DiscountItem;
import app.main.core.module.recharge.adapter.model.WelfareTipItem;
import app.recharge.model.ProductInfoItem;
import app.recharge.model.TipItem;
import app.recharge.model.TitleItem;
import app.recharge.model.VoucherItem;
import app.pay.request2.PayRequests;
import app.recharge.view2.RechargeView;
import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;

import java.util.ArrayList;
import java.util.List;

public class RechargeWelfarePresenter {

    /**
     * Used only to request the user's games when no game was passed in.
     */
    private final long userId;
    private RechargeView view;
    /**
     * Null until loadFirstVoucher picks the user's first game; loadVouchers reports an error while
     * it stays null.
     */
    private SoftData gameInfo;
    /**
     * Replaced by each successful discount-info response and read by createPurchaseNoticeItem.
     */
    private RechargeInfo rechargeInfo;

    public RechargeWelfarePresenter(SoftData gameInfo, long userId) {
        this.gameInfo = gameInfo;
        this.userId = userId;
    }

    public void attachView(RechargeView v) {
        view = v;
    }

    /**
     * After detaching, pending callbacks see a null view and skip every update.
     */
    public void detachView() {
        view = null;
    }

    /**
     * Offset 0 restarts from the discount info and builds the whole first page. Any other offset
     * fetches only the next voucher page into a fresh list, which ends with activity info if that
     * page has fewer than 15 vouchers.
     */
    public void loadVoucherPage(final int offset, final int limit, final ListCallback<ListItemBase> callback) {
        if (offset == 0) {
            loadInitialVouchers(callback);
        } else {
            fetchGameVouchers(offset, limit, new ArrayList<>(), callback);
        }
    }

    /**
     * 加载初始页的代金券, 游戏券/优惠券/活动信息
     */
    private void loadInitialVouchers(final ListCallback<ListItemBase> callback) {
        // Without a game, look one up from the user's games first; that path still ends in
        // loadVouchers.
        if (gameInfo == null) {
            loadFirstVoucher(callback);
            return;
        }
        // With a game known, go straight to the discount info in full (non-refresh) mode.
        loadVouchers(0, false, callback);
    }

    /**
     * 加载游戏券
     * @param offset 偏移
     * @param limit  数量
     * @param dataList 之前的折扣数据 [DiscountItem，NoticeItem]
     * @param callback 回调
     */
    private void fetchGameVouchers(final int offset, final int limit, final List<ListItemBase> dataList,
            final ListCallback<ListItemBase> callback) {
        // A false return means the request was not issued; the if body after the callback handles
        // that case.
        if (!GameSupportApi.requestVouchers(offset, limit, gameInfo.getAppId(), new NetworkCallback() {
            @Override
            public void onSuccess(final NetworkResult result) {
                Logger.e("RechargeWlefarePresenter", "requestGameVoucherData : onSuccess");
                SupportInfo info = (SupportInfo) result.data;
                // A null body or a non-zero error code takes the same path as a network failure.
                if (info == null || info.getErrCode() != 0) {
                    onFailure(result);
                    return;
                }
                final VoucherList vouchers = info.getVoucherList();
                final int size = vouchers.getVouchersCount();
                Logger.e("RechargeWlefarePresenter", "size : " + size);
                // The header goes only above the first page, and only when that page has vouchers.
                if (offset == 0 && vouchers.getVouchersCount() > 0) {
                    TipItem tip = new TipItem();
                    tip.setTitle("专属代金券");
                    tip.setDesc("使用代金券更划算，部分代金券与折扣不能同时使用");
                    dataList.add(tip);
                }
                for (int j = 0; j < size; j++) {
                    // Type 6 vouchers get their own VoucherItem; every other type is wrapped as
                    // RechargeVoucherData with the game's name and package.
                    if (vouchers.getVouchers(j).getVoucherType() == 6) {
                        dataList.add(new VoucherItem(vouchers.getVouchers(j)));
                    } else {
                        VoucherData voucherData = new RechargeVoucherData(1, vouchers.getVouchers(j),
                                gameInfo.getBase().getAppName(), gameInfo.getBase().getPackageName());
                        voucherData.setSoftData(gameInfo);
                        dataList.add(voucherData);
                    }
                }
                // A page shorter than 15 is the last, so activity info is appended. For example,
                // offset 0 with 3 vouchers gives hasMore true, offset 0 with none gives false, and
                // any later page gives true.
                if (vouchers.getVouchersCount() < 15) {
                    boolean hasMore = offset > 0 || vouchers.getVouchersCount() > 0;
                    fetchActivities(offset, hasMore, dataList, callback);
                } else {
                    // A full page is delivered as is; activity info waits for a later, shorter
                    // page.
                    if (view != null && view.isLive()) {
                        callback.onSuccess(dataList);
                        view.showState(0);
                    }
                }
            }

            @Override
            public void onFailure(NetworkResult result) {
                onRequestFailed(result);
                // On the first page the discount items gathered so far are still delivered, with
                // state 2 only when nothing was gathered; a failed later page reports onFail
                // instead.
                if (offset == 0) {
                    if (view != null && view.isLive()) {
                        callback.onSuccess(dataList);
                        if (dataList.isEmpty()) {
                            view.showState(2);
                        } else {
                            view.showState(0);
                        }
                    }
                } else {
                    if (view != null && view.isLive()) {
                        callback.onFail();
                    }
                }
            }

            @Override
            public void onProgress(int current, int total) {

            }
        })) {
            // State 3 marks a request that could not be sent.
            if (view != null && view.isLive()) {
                callback.onFail();
                view.showState(3);
            }
        }
    }

    /**
     * 加载活动信息
     * @param offset 偏移
     * @param hasMore 是否已有代金券数据
     * @param dataList 之前的数据 [DiscountItem，NoticeItem，代金券]
     * @param callback 回调
     */
    private void fetchActivities(final int offset, final boolean hasMore, final List<ListItemBase> dataList,
                                 final ListCallback<ListItemBase> callback) {
        if (!ActivityApi.requestActivity(gameInfo.getAppId(), new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                ActivityResponse resp = (ActivityResponse) result.data;
                // Error codes are handled like a failed request.
                if (resp == null || resp.getErrCode() != 0) {
                    onFailure(result);
                    return;
                }
                UserBestData userBestData = resp.getUserBestData();
                // With no product, the purchase notice is added only when no vouchers were found
                // and the list already holds discount items. hasMore is false only on the first
                // page, where loadVouchers has already set rechargeInfo.
                if (userBestData.getProductInfoCount() <= 0) {
                    if (!hasMore) {
                        if (!dataList.isEmpty()) {
                            dataList.add(createPurchaseNoticeItem());
                        }
                    }
                } else {
                    TipItem tip = new TipItem();
                    tip.setTitle("独家活动");
                    dataList.add(tip);
                    // Only the first product is shown, under a header that has a title but no
                    // description.
                    ProductInfo productInfo = userBestData.getProductInfo(0);
                    dataList.add(new ProductInfoItem(gameInfo, productInfo));
                }
                if (view != null && view.isLive()) {
                    callback.onSuccess(dataList);
                    // State 2 is used only for an empty first page; a later page gets state 0 even
                    // when it is empty.
                    if (offset == 0 && dataList.isEmpty()) {
                        view.showState(2);
                    } else {
                        view.showState(0);
                    }
                }
            }

            @Override
            public void onFailure(NetworkResult result) {
                onRequestFailed(result);
                if (view != null && view.isLive()) {
                    // A failed activity request still delivers the items already collected.
                    callback.onSuccess(dataList);
                    if (offset == 0 && dataList.isEmpty()) {
                        view.showState(2);
                    } else {
                        view.showState(0);
                    }
                }
            }

            @Override
            public void onProgress(int current, int total) {
            }
        })) {
            if (view != null && view.isLive()) {
                callback.onFail();
                view.showState(3);
            }
        }
    }

    /**
     * 当该游戏没有活动信息时，显示 充值购买说明字段
     * @return 占位文本
     */
    private ListItemBase createPurchaseNoticeItem() {
        TitleItem titleItem = new TitleItem();
        titleItem.setTitle("充值购买说明");
        // Requires rechargeInfo from a successful loadVouchers, which the hasMore check in
        // fetchActivities ensures.
        titleItem.setDesc(rechargeInfo.getPurchaseNotice());
        return titleItem;
    }

    /**
     * reset刷新
     * @param offset
     */
    public void reloadVouchers(final int offset) {
        // Refresh mode passes no callback: it only re-requests the discount info to update the
        // coupon banner and leaves the list untouched.
        loadVouchers(offset, true, null);
    }

    /**
     * 加载充值折扣信息
     * @param offset
     * @param refresh
     * @param callback
     */
    private void loadVouchers(final int offset, final boolean refresh, final ListCallback<ListItemBase> callback) {
        // Refresh calls have a null callback, so the onFail call and state 4 are skipped for them.
        if (gameInfo == null) {
            ToastUtil.showText("数据有误");
            if (view != null && view.isLive()) {
                if (!refresh) {
                    callback.onFail();
                    view.showState(4);
                }
            }
            return;
        }
        if (!PayRequests.sendCardInfo((int) gameInfo.getAppId(), gameInfo.getBase().getPackageName(), offset,
                new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                Logger.e("RechargeWlefarePresenter", "reqeustData onSuccess : " + result.code);
                RechargeInfoResponse res = (RechargeInfoResponse) result.data;
                if (res == null || res.getErrCode() != 0) {
                    onFailure(result);
                    return;
                }
                // Stored in refresh mode too, so a later purchase notice uses the latest text.
                rechargeInfo = res.getRechargeInfo();
                List<ListItemBase> dataList = new ArrayList<>();
                // The coupon and discount items appear only for discount type 2 with a rate
                // strictly between 0 and 1, so 0.8 qualifies while 0 or 1 do not.
                if (rechargeInfo.getDiscountType() == 2 && rechargeInfo.getDiscount() > 0
                        && rechargeInfo.getDiscount() < 1) {
                    // This check is for a non-null view only, not liveness, and it runs in both
                    // modes; the offset is stored as the coupon's count.
                    if (view != null) {
                        CouponItem coupon = new CouponItem(rechargeInfo, gameInfo);
                        coupon.setCount(offset);
                        view.showCoupon(coupon, 0);
                    }
                    // 添加折扣信息
                    if (!refresh) {
                        DiscountItem item = new DiscountItem(gameInfo);
                        item.setIconRes(R.drawable.handset_recharge_button);
                        item.setText(AppUtils.getContext().getString(R.string.recharge_discount_str));
                        dataList.add(item);

                        WelfareTipItem titleItem = new WelfareTipItem();
                        titleItem.setContent("注：折扣信息，请勿泄露，否则将取消折扣福利！！");
                        dataList.add(titleItem);
                    }
                }
                // A full load continues to the first voucher page of 15, carrying the discount
                // items along.
                if (!refresh) {
                    fetchGameVouchers(0, 15, dataList, callback);
                }
            }

            @Override
            public void onFailure(NetworkResult result) {
                onRequestFailed(result);
                if (view != null && view.isLive()) {
                    // A failed full load shows state 4; a failed refresh goes only through
                    // onRequestFailed.
                    if (!refresh) {
                        callback.onFail();
                        view.showState(4);
                    }
                }
            }

            @Override
            public void onProgress(int current, int total) {

            }
        })) {
            if (view != null && view.isLive()) {
                // A refresh that cannot be sent shows a network-error toast instead of changing
                // the list state.
                if (refresh) {
                    ToastUtil.showTextRes(R.string.toast_network_error);
                } else {
                    callback.onFail();
                    view.showState(3);
                }
            }
        }
    }

    /**
     * 先加载游戏信息
     * @param callback
     */
    private void loadFirstVoucher(final ListCallback<ListItemBase> callback) {
        // Takes the first of the user's games as gameInfo. On an empty list, an error code or a
        // failed request it still calls loadVouchers, which then shows state 4 if gameInfo is
        // still null.
        NetworkCallback gamesCallback = new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                GameListResponse resp = (GameListResponse) result.data;
                if (resp != null && resp.getErrCode() == 0) {
                    GameList games = resp.getGameList();
                    if (games.getGamesCount() > 0) {
                        gameInfo = games.getGames(0);
                        loadVouchers(0, false, callback);
                    } else {
                        onFailure(result);
                    }
                } else {
                    onFailure(result);
                }
            }

            @Override
            public void onFailure(NetworkResult result) {
                loadVouchers(0, false, callback);
            }

            @Override
            public void onProgress(int current, int total) {

            }
        };
        // If the games request cannot be sent, go to loadVouchers directly.
        if (!GameRequests.requestUserGames("", userId, gamesCallback)) {
            loadVouchers(0, false, callback);
        }
    }

    /**
     * Shared by every failure path: it logs the result code, and for code 1001 it logs the user
     * out and shows a one-time notice on the top activity.
     */
    private void onRequestFailed(final NetworkResult result) {
        Logger.e("RechargeWlefarePresenter", "reqeustData onFailure : " + result.code);
        if (result.code == 1001) {
            // 登录过期
            UserInfoManager.logout();
            DialogUtils.showNoticeOnce(ActivityStack.getTopActivity());
        }
    }
}
