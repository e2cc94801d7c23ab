/*
 * Drives a claim button for one game gift. setGiftInfo copies a server GiftItem into a private
 * GiftInfo, maps the server status to a local state, and restyles the button from it. A tap reads
 * that state and does one of three things: copies the stored code, shows an instruction dialog, or
 * asks GiftRequester for a code or a searched account after install and login checks. Each request
 * outcome updates GiftInfo and posts a GiftStatusEvent on EventBus. Every attached widget
 * subscribed for the same gift id, this button included, then redraws itself; events reach the
 * view only while it is attached to a window.
 */
package com.ll.llgame.module.gift.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import androidx.appcompat.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import app.model.GameInfo;
import app.model.GiftItem;
import app.proto.game.GiftAccountList;
import app.proto.game.GiftCodeList;
import app.proto.game.GiftCodeResponse;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import com.ll.llgame.R;
import com.ll.llgame.core.manager.ActivityStack;
import app.switches.AppSwitches;
import app.download.request.DownloadUtils;
import app.common.PackageUtils;
import app.ad.config.UserInfoManager;
import app.page.listener.AccountManager;
import com.ll.llgame.request.GiftRequester;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.utils.DownloadHelper;
import com.ll.llgame.utils.GameDownloader;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.dialog.DialogBuilder;
import com.ll.llgame.view.dialog.DialogBuilder.DialogButtonListener;
import com.ll.llgame.view.dialog.DialogShower;
import com.ll.llgame.view.widget.GiftCodeContentBuilder;
import app.common.AppUtils;
import com.ll.llgame.module.gift.view.holder.GiftRowHolder;
import app.common.ToastUtil;
import com.xxlib.utils.log.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The view is its own click listener, so every tap runs onClick, and the GiftInfo below is the
 * state that onClick and the display both read.
 */
public class GPGameGiftButton extends AppCompatTextView implements View.OnClickListener{
    private static final String TAG = "GPGameGiftButton";

    /**
     * Optional observer, told on every tap before any gift logic runs, provided gift data has been
     * set.
     */
    private OnGiftClickListener clickCallback;

    /**
     * Used only in the direct-download branch of openGiftAction, after the download has been
     * requested.
     */
    private View.OnClickListener installClickListener;

    /**
     * Null until the first non-null GiftItem arrives; onClick and refreshDisplay do nothing while
     * it is null. It is replaced by a copy whenever a GiftStatusEvent with the same id arrives.
     */
    private GiftInfo giftInfo;

    /**
     * Once setDownloadDirectly sets it, nothing in this class sets it back to false.
     */
    private boolean downloadDirectly = false;

    private GameInfo downloadInfo = null;

    public GPGameGiftButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Registers the view itself, so every tap goes through onClick.
        setOnClickListener(this);
    }

    public GPGameGiftButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow, so each attach registers once;
        // EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Makes openGiftAction download this game instead of starting a pending download or launching
     * the installed app.
     */
    public void setDownloadDirectly(GameInfo info) {
        downloadDirectly = true;
        downloadInfo = info;
    }

    /**
     * 数据刷新方法
     *
     * @param item 礼包信息基础
     */
    public void setGiftInfo(GiftItem item) {
        // Order matters: the state must be updated before refreshDisplay reads its status. A null
        // item leaves the previous state and display unchanged.
        updateGiftInfo(item);
        refreshDisplay();
    }

    /**
     * 更新内置管理的礼包信息
     *
     * @param item 服务端礼包数据
     */
    private void updateGiftInfo(GiftItem item) {
        if (item == null) {
            return;
        }

        // Reuses the existing object, and reset clears every field first so nothing from the
        // previous gift survives.
        if (giftInfo == null) {
            giftInfo = new GiftInfo();
        } else {
            giftInfo.reset();
        }

        giftInfo.setId(item.getId());
        giftInfo.setPackageName(item.getPackageName());
        giftInfo.setStatus(toDisplayType(item));
        giftInfo.setRequireType(item.getRequireType());
        giftInfo.setReceived(item.getReceivedCount());
        giftInfo.setTotal(item.getTotalCount());

        // 设置礼包码
        if (!TextUtils.isEmpty(item.getCode())) {
            giftInfo.setCode(item.getCode());
        }
    }

    /**
     * 依据获取的服务端状态，转换为本地统一状态，方便使用
     *
     * @param item 服务端数据
     *
     * @return 本地对应的状态值
     */
    private int toDisplayType(GiftItem item) {
        int displayType = 0;
        // Server values 1 to 5 map to the local constants of the same number; for example, server
        // status 3 becomes GAME_GIFT_STATUS_NONE_ACCOUNT. Any other value, say 7, becomes
        // GAME_GIFT_STATUS_COPY_ERROR and is logged as a warning.
        switch (item.getStatus()) {
            case 1:
                displayType = GiftInfo.GAME_GIFT_STATUS_GET_ACCOUNT;
                break;
            case 2:
                displayType = GiftInfo.GAME_GIFT_STATUS_COPY;
                break;
            case 3:
                displayType = GiftInfo.GAME_GIFT_STATUS_NONE_ACCOUNT;
                break;
            case 4:
                displayType = GiftInfo.GAME_GIFT_STATUS_SEARCH_ACCOUNT;
                break;
            case 5:
                displayType = GiftInfo.GAME_GIFT_STATUS_OUT_OF_DATE;
                break;
            default:
                displayType = GiftInfo.GAME_GIFT_STATUS_COPY_ERROR;
                Logger.w(TAG, "未定义的本地type giftInfo status : " + item.getStatus());
                break;
        }

        return displayType;
    }

    /**
     * 刷新礼包按钮的样式
     */
    private void refreshDisplay() {
        if (giftInfo == null) {
            return;
        }

        // getStatus may itself turn GET_ACCOUNT into COPY when a code is stored, so the button
        // takes the copy style as soon as a code exists.
        setDisplay(giftInfo.getStatus());
    }

    /**
     * 设置控件在不同礼包状态下的展示
     * <p/>
     * 内部切换不同的背景和文案
     *
     * @param status 礼包状态
     */
    private void setDisplay(int status) {
        // Color and gravity are reset on every call, so gray text from an earlier state does not
        // carry over. Only the out-of-date, no-account and copy states override the color.
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        switch (status) {
            case GiftInfo.GAME_GIFT_STATUS_GET_ACCOUNT:
                setBackgroundResource(R.drawable.common_red_btn_selector);
                setText(R.string.gift_btn_get_account);
                break;
            case GiftInfo.GAME_GIFT_STATUS_SEARCH_ACCOUNT:
                setBackgroundResource(R.drawable.ll_game_gift_btn_tao_hao_selector);
                setText(R.string.gift_btn_search_account);
                break;
            case GiftInfo.GAME_GIFT_STATUS_OUT_OF_DATE:
                setBackgroundResource(R.drawable.bg_btn_ccc_border_without_radius);
                setText(R.string.gift_btn_out_of_date);
                setTextColor(getResources().getColor(R.color.font_gray_999));
                break;
            case GiftInfo.GAME_GIFT_STATUS_NONE_ACCOUNT:
                setBackgroundResource(R.drawable.bg_btn_ccc_border_without_radius);
                setText(R.string.gift_btn_none_account);
                setTextColor(getResources().getColor(R.color.font_gray_999));
                break;
            case GiftInfo.GAME_GIFT_STATUS_COPY:
                setBackgroundResource(R.drawable.bg_btn_gray_border_white_solid);
                setText(R.string.gift_btn_copy);
                setTextColor(getResources().getColor(R.color.font_gray_666));
                break;
            // Covers GAME_GIFT_STATUS_COPY_ERROR and any other value: gray background, out-of-date
            // text, white text.
            default:
                setBackgroundResource(R.drawable.gp_game_btn_grey);
                setText(R.string.gift_btn_out_of_date);
                break;
        }
    }

    /**
     * 礼包按钮开启新APP的动作
     */
    private void openGiftAction() {
        // Three exclusive branches: a game given through setDownloadDirectly is downloaded;
        // otherwise a pending download held by DownloadHelper is started; otherwise the gift's
        // package is launched.
        if (downloadDirectly && downloadInfo != null) {
            GameDownloader.download(downloadInfo, false);

            // The install listener is told only after the download has been requested.
            if(installClickListener != null){
                installClickListener.onClick(this);
            }
        } else if (DownloadHelper.hasPendingDownload()) {
            DownloadHelper.startPendingDownload(true);
        } else {
            DownloadUtils.launchApp(giftInfo.getPackageName());
        }
    }

    /**
     * 检测游戏是否安装并处理安装提示
     *
     * @return false表示游戏没有安装，阻断后续动作
     */
    private boolean checkGameInstalled() {
        // Debug builds skip the install check entirely.
        if (AppSwitches.INSTANCE.isDebug()) {
            return true;
        }

        // Gifts with requireType 1 pass without the game being installed.
        if (giftInfo.getRequireType() == 1) {
            return true;
        }

        if (PackageUtils.isInstalled(getContext(), giftInfo.getPackageName())) {
            return true;
        }

        // When the game is not installed, a cancellable prompt is shown and false is returned at
        // once, so the caller stops. The prompt's positive button starts openGiftAction later.
        DialogBuilder dialog = new DialogBuilder();
        dialog.setCancelable(true);
        dialog.setTitle(getContext().getString(R.string.tips));
        dialog.setPositiveText(getContext().getString(R.string.comment_list_not_install));
        dialog.setNegativeText(getContext().getString(R.string.cancel));
        dialog.setMessage(getContext().getString(R.string.gp_game_install_game_before_get_gift));
        dialog.setButtonListener(new DialogButtonListener() {
            @Override public void onPositive(Dialog dialog, Context context) {
                dialog.dismiss();

                // openGiftAction runs 500 ms after the dialog is dismissed, posted through this
                // view.
                postDelayed(new Runnable() {
                    @Override public void run() {
                        openGiftAction();
                    }
                }, 500);
            }

            @Override public void onNegative(Dialog dialog, Context context) {
                dialog.dismiss();
            }
        });
        DialogShower.show(getContext(), dialog);

        return false;
    }

    /**
     * 检测用户是否登录，并处理登录操作
     *
     * @return false表示用户没有登录，阻断后续动作
     */
    private boolean checkLogin() {
        if (UserInfoManager.getUserInfo().isLoggedIn()) {
            return true;
        }

        // When logged out, AccountManager starts the login request, and false stops the current
        // claim.
        AccountManager.getInstance().requestLogin(getContext(), null);

        return false;
    }

    /**
     * 显示自动分配礼包码成功的提示对话框
     *
     * @param code
     */
    private void showCodeSuccessDialog(String code) {
        DialogBuilder dialog = new DialogBuilder();
        dialog.setCancelable(true);
        dialog.setTitle(getContext().getString(R.string.gp_game_gift_get_success));
        dialog.setPositiveText(getContext().getString(R.string.gp_game_start_game));
        dialog.setNegativeText(getContext().getString(R.string.close));
        dialog.setMessage(getContext().getString(R.string.gp_game_gift_get_success_desc));
        GiftCodeContentBuilder codeContentBuilder = new GiftCodeContentBuilder();
        // Built with -1 as the last argument, in the slot where showTaoSuccessDialog passes a
        // string resource.
        codeContentBuilder.init(getContext(),
                new GiftCodeContentBuilder.GiftCodeContentParams(getContext(),
                        R.string.gp_game_gift_code, code, -1));
        dialog.setContentView(codeContentBuilder.build());
        dialog.setButtonListener(new DialogButtonListener() {
            @Override public void onPositive(Dialog dialog, Context context) {
                dialog.dismiss();

                // Start game opens the game only when it is installed; otherwise a toast is shown.
                // A code can be claimed without the game present, either for requireType 1 or in a
                // debug build.
                if (PackageUtils.isInstalled(getContext(), giftInfo.getPackageName())) {
                    GameDownloader.openGame(giftInfo.getPackageName());
                } else {
                    ToastUtil.show(getContext().getString(R.string.gp_game_not_install_game));
                }
            }

            @Override public void onNegative(Dialog dialog, Context context) {
                dialog.dismiss();
            }
        });
        DialogShower.show(getContext(), dialog);
    }

    /**
     * 对淘号成功的对话框展示逻辑处理
     *
     * @param code 礼包码内容
     */
    private void showTaoSuccessDialog(String code) {
        DialogBuilder dialog = new DialogBuilder();
        dialog.setCancelable(true);
        dialog.setTitle(getContext().getString(R.string.gp_game_gift_tao_success));
        dialog.setPositiveText(getContext().getString(R.string.gp_game_gift_tao_again));
        dialog.setNegativeText(getContext().getString(R.string.close));
        dialog.setMessage("");
        GiftCodeContentBuilder codeContentBuilder = new GiftCodeContentBuilder();
        codeContentBuilder.init(getContext(), new GiftCodeContentBuilder.GiftCodeContentParams(
                getContext(),
                R.string.gp_game_gift_code, code, R.string.gp_game_gift_more_tao_please));
        dialog.setContentView(codeContentBuilder.build());
        dialog.setButtonListener(new DialogButtonListener() {
            @Override public void onPositive(Dialog dialog, Context context) {
                // Search again sends another account request for the same gift id before
                // dismissing. Its result comes through the same callbacks and can open this dialog
                // again.
                requestGiftAccount();
                dialog.dismiss();
            }

            @Override public void onNegative(Dialog dialog, Context context) {
                dialog.dismiss();
            }
        });
        DialogShower.show(getContext(), dialog);
    }

    /**
     * 领取礼包码的时候对结果的处理回调
     */
    private void requestGiftCode() {
        // The loading dialog opened here is closed on every path: in the success and failure
        // callbacks, or in the if body below when the request is not sent.
        showLoading();
        // A false return from requestCode is handled by the if body at the end: loading is hidden
        // and a no-network toast is shown.
        if (!GiftRequester.requestCode(giftInfo.getId(), new NetworkCallback() {
            @Override public void onProgress(int percent, int total) {
            }

            @Override public void onSuccess(NetworkResult result) {
                hideLoading();
                GiftCodeResponse response =
                        (GiftCodeResponse) result.data;
                // A missing response or any nonzero result code is handed to onFailure, which
                // reads the message and result code from the same result.
                if (response == null || response.getResultCode() != 0) {
                    // response出错
                    onFailure(result);
                    return;
                }

                GiftCodeList giftList = response.getGiftList();
                // An empty list also goes to onFailure. Because the response is non-null there, it
                // shows the server message or the generic failure text and passes the result code
                // to applyErrorCode.
                if (giftList.getItemList() == null || giftList.getCount() <= 0) {
                    // 没有礼包列表
                    onFailure(result);
                    return;
                }

                // Only the first item of the list is used.
                GiftItem giftItem = giftList.getItem(0);

                // 弹出对话框提示获取礼包码成功
                if (giftInfo.getStatus() == GiftInfo.GAME_GIFT_STATUS_GET_ACCOUNT) {
                    // The check runs before updateGiftInfo, so it tests the state from before this
                    // claim; the success dialog appears only when that state was GET_ACCOUNT.
                    showCodeSuccessDialog(giftItem.getCode());
                }

                // 更新礼包按钮
                updateGiftInfo(giftItem);
                // The local state now holds the server's item, and the event lets every widget for
                // this gift id, this button included, redraw from it.
                EventBus.getDefault()
                        .post(new CommonEvents.GiftStatusEvent().setGiftInfo(giftInfo));
            }

            @Override public void onFailure(NetworkResult result) {
                Logger.e(TAG, "gift button fail==>" + result.toString());
                hideLoading();
                // Result code 1001 opens the login-required dialog on the top activity instead of
                // showing a toast.
                if (result.code == 1001) {
                    DialogShower.showLoginRequired(ActivityStack.getInstance().getTopActivity());
                } else {
                    GiftCodeResponse response =
                            (GiftCodeResponse) result.data;
                    // With a response, the server message is preferred over the generic text, and
                    // its result code may change the local state. Without a response, the failure
                    // is reported as no network.
                    if (response != null) {
                        if (!TextUtils.isEmpty(response.getMessage())) {
                            ToastUtil.show(response.getMessage());
                        } else {
                            ToastUtil.show(R.string.gift_request_code_failed);
                        }

                        applyErrorCode(response);
                    } else {
                        ToastUtil.show(R.string.gp_game_no_net);
                    }
                }
            }
        })) {
            hideLoading();
            ToastUtil.show(getContext().getString(R.string.gp_game_no_net));
        }
    }

    /**
     * 淘号逻辑处理
     */
    private void requestGiftAccount() {
        // Sent from onClick in the SEARCH_ACCOUNT state and from the search-again button of the
        // search success dialog.
        if (!GiftRequester.requestAccount(giftInfo.getId(), new NetworkCallback() {
            @Override public void onProgress(int percent, int total) {

            }

            @Override public void onSuccess(NetworkResult result) {
                hideLoading();
                GiftCodeResponse response =
                        (GiftCodeResponse) result.data;
                if (response == null || response.getResultCode() != 0) {
                    // response出错
                    onFailure(result);
                    return;
                }

                GiftAccountList accountList = response.getAccountList();
                if (accountList.getItemList() == null || accountList.getCount() <= 0) {
                    // 没有礼包列表
                    onFailure(result);
                    return;
                }

                GiftItem accountItem = accountList.getItem(0);

                // 弹出对话框提示淘号成功
                if (giftInfo.getStatus() == GiftInfo.GAME_GIFT_STATUS_SEARCH_ACCOUNT ||
                        giftInfo.getStatus() == GiftInfo.GAME_GIFT_STATUS_COPY) {
                    // The dialog appears when the state before the update is SEARCH_ACCOUNT or
                    // COPY.
                    showTaoSuccessDialog(accountItem.getCode());
                }

                // 更新礼包按钮
                updateGiftInfo(accountItem);
                // As in requestGiftCode, the local state is replaced by the returned item before
                // the event is posted, so listeners see the new state.
                EventBus.getDefault()
                        .post(new CommonEvents.GiftStatusEvent().setGiftInfo(giftInfo));
            }

            // Handles result codes the same way as the onFailure in requestGiftCode, but without
            // logging.
            @Override public void onFailure(NetworkResult result) {
                hideLoading();
                if (result.code == 1001) {
                    DialogShower.showLoginRequired(ActivityStack.getInstance().getTopActivity());
                } else {
                    GiftCodeResponse response =
                            (GiftCodeResponse) result.data;
                    if (response != null) {
                        if (!TextUtils.isEmpty(response.getMessage())) {
                            ToastUtil.show(response.getMessage());
                        } else {
                            ToastUtil.show(R.string.gift_request_code_failed);
                        }

                        applyErrorCode(response);
                    } else {
                        ToastUtil.show(R.string.gp_game_no_net);
                    }
                }
            }
        })) {
            hideLoading();
            ToastUtil.show(getContext().getString(R.string.gp_game_no_net));
        }
    }

    public void setOnClickCallBack(OnGiftClickListener callBack) {
        clickCallback = callBack;
    }

    /**
     * 处理服务端的错误编码，更新按钮状态
     *
     * @param response 服务端数据返回
     */
    private void applyErrorCode(GiftCodeResponse response) {
        // Worked cases: 1017 sets SEARCH_ACCOUNT and zeroes the received count; 1013 sets
        // OUT_OF_DATE; 1012 sets NONE_ACCOUNT and zeroes the received count; any other code keeps
        // the state.
        switch (response.getResultCode()) {
            case 1017:
                giftInfo.setStatus(GiftInfo.GAME_GIFT_STATUS_SEARCH_ACCOUNT);
                giftInfo.setReceived(0);
                break;
            case 1013:
                giftInfo.setStatus(GiftInfo.GAME_GIFT_STATUS_OUT_OF_DATE);
                break;
            case 1012:
                giftInfo.setStatus(GiftInfo.GAME_GIFT_STATUS_NONE_ACCOUNT);
                giftInfo.setReceived(0);
                break;
            default:
                break;
        }

        // Posted for every code, including the unchanged default case. The button restyles through
        // its own subscriber rather than by calling refreshDisplay here.
        EventBus.getDefault().post(new CommonEvents.GiftStatusEvent().setGiftInfo(giftInfo));
    }

    private void showLoading() {
        // The dialog is shown only when this view's context is a BaseActivity and the top activity
        // is also a BaseActivity. It is shown on the top activity, which need not be the view's
        // own.
        if (getContext() instanceof BaseActivity &&
                ActivityStack.getInstance().getTopActivity() != null &&
                ActivityStack.getInstance().getTopActivity() instanceof BaseActivity) {
            ((BaseActivity) ActivityStack.getInstance().getTopActivity()).showLoadingDialog();
        }
    }

    private void hideLoading() {
        // Uses the same checks as showLoading, so it dismisses the dialog on the same top
        // activity.
        if (getContext() instanceof BaseActivity &&
                ActivityStack.getInstance().getTopActivity() != null &&
                ActivityStack.getInstance().getTopActivity() instanceof BaseActivity) {
            ((BaseActivity) ActivityStack.getInstance().getTopActivity()).dismissLoadingDialog();
        }
    }

    @Override public void onClick(View v) {
        // Nothing happens before setGiftInfo has supplied data, not even the click callback.
        if (giftInfo == null) {
            return;
        }

        // 点击事件回调
        if (clickCallback != null) {
            // Fires on every tap with data, whatever the state, before any check or request.
            clickCallback.onGiftClick(giftInfo);
        }

        // 判定当前礼包的类型
        if (giftInfo.getRequireType() == 2) {
            // 非复制状态时弹出说明对话框
            if (giftInfo.getStatus() == GiftInfo.GAME_GIFT_STATUS_COPY) {
                GiftRowHolder.copyCode(getContext(), giftInfo.getCode());
            } else {
                // Gifts with requireType 2 never reach the request flow: a stored code is copied
                // in the COPY state, and any other state opens the instruction dialog.
                showInstructionDialog();
            }
            return;
        }

        // 普通礼包处理
        switch (giftInfo.getStatus()) {
            // The && short-circuits, so login is checked only after the install check passes, and
            // at most one prompt appears per tap. States not listed here, such as NONE_ACCOUNT,
            // OUT_OF_DATE and COPY_ERROR, ignore the tap apart from the callback above.
            case GiftInfo.GAME_GIFT_STATUS_GET_ACCOUNT:
                // 领取礼包流程
                if (checkGameInstalled() && checkLogin()) {
                    // 校验并开始请求
                    requestGiftCode();
                }
                break;
            case GiftInfo.GAME_GIFT_STATUS_SEARCH_ACCOUNT:
                // No login check here, unlike the claim path.
                if(checkGameInstalled()){
                    requestGiftAccount();
                }
                break;
            case GiftInfo.GAME_GIFT_STATUS_COPY:
                GiftRowHolder.copyCode(getContext(), giftInfo.getCode());
                break;
            default:
                break;
        }
    }

    /**
     * 提醒用户前往游戏内的悬浮窗领取充值礼包
     */
    private void showInstructionDialog() {

        // Title and message are fixed strings, and only a positive button has an action; the
        // negative callback does nothing.
        DialogBuilder builder = new DialogBuilder();
        builder.setCancelable(true);
        builder.setTitle("说明");
        builder.setMessage("请前往游戏内66悬浮窗领取充值礼包");
        builder.setCenterMessage(true);
        builder.setPositiveText(AppUtils.getContext().getString(R.string.i_got_it));
        builder.setButtonListener(new DialogButtonListener() {
            @Override public void onPositive(Dialog dialog, Context context) {
                dialog.dismiss();
            }

            @Override public void onNegative(Dialog dialog, Context context) {

            }
        });
        // Shown on the top activity rather than this view's context.
        DialogShower.show(ActivityStack.getInstance().getTopActivity(), builder);
    }

    //礼包状态变化，控制按钮文字变化
    @Subscribe(threadMode = ThreadMode.MAIN) public void onButtonStatusChange(
            CommonEvents.GiftStatusEvent statusEvent) {
        GiftInfo info = statusEvent.getGiftInfo();
        // Ignores events for other gift ids, and all events until this button has gift data.
        if (giftInfo == null || info.getId() != giftInfo.getId()) {
            return;
        }

        // Stores a copy, so later changes made through this button do not touch the object carried
        // by the event.
        giftInfo = GiftInfo.copyOf(info);
        refreshDisplay();
    }

    public void setClickInstallListener(View.OnClickListener clickInstallListener) {
        this.installClickListener = clickInstallListener;
    }

    /**
     * Receives the button's current GiftInfo on each tap that has data.
     */
    public interface OnGiftClickListener {
        void onGiftClick(GiftInfo giftInfo);
    }


    /**
     * 礼包按钮配置信息
     */
    public static class GiftInfo {

        /**
         * 可领取的状态，领取礼包码
         */
        public static final int GAME_GIFT_STATUS_GET_ACCOUNT = 1;
        /**
         * 已领取状态，再次领取时，进行复制操作
         */
        public static final int GAME_GIFT_STATUS_COPY = 2;
        /**
         * 已领完状态
         */
        public static final int GAME_GIFT_STATUS_NONE_ACCOUNT = 3;
        /**
         * 淘号状态，点击进行淘号操作
         */
        public static final int GAME_GIFT_STATUS_SEARCH_ACCOUNT = 4;
        /**
         * 已过期状态
         */
        public static final int GAME_GIFT_STATUS_OUT_OF_DATE = 5;
        /**
         * 未定义状态的默认值
         */
        public static final int GAME_GIFT_STATUS_COPY_ERROR = 6;

        /**
         * Matched against the recorded id in every GiftStatusEvent subscriber.
         */
        private long id;

        /**
         * 礼包状态，取值见 GAME_GIFT_STATUS_*
         */
        private int status;

        /**
         * 礼包类型
         */
        private int requireType;

        private int received; // 礼包已领取的数量
        private int total; // 礼包的总数量

        // 礼包码自动分配保存的值
        private String code;

        // 对应礼包的APP包名
        private String packageName;

        public int getReceived() {
            return received;
        }

        public void setReceived(int received) {
            this.received = received;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        /**
         * Reading the status also writes it: GET_ACCOUNT with a non-empty code is stored as COPY.
         * For example, status 1 with code "X1" returns 2, and later reads keep returning 2 even if
         * the code is cleared.
         */
        public int getStatus() {
            // 可领取状态下已有礼包码时，转为复制状态
            if (status == GAME_GIFT_STATUS_GET_ACCOUNT && !TextUtils.isEmpty(code)) {
                status = GAME_GIFT_STATUS_COPY;
            }
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }


        public int getRequireType() {
            return requireType;
        }

        public void setRequireType(int requireType) {
            this.requireType = requireType;
        }

        /**
         * Reads the source through getStatus, so a GET_ACCOUNT source holding a code is turned
         * into COPY in both the source and the copy.
         */
        public static GiftInfo copyOf(GiftInfo giftInfo) {
            GiftInfo info = new GiftInfo();
            info.setId(giftInfo.getId());
            info.setRequireType(giftInfo.getRequireType());
            info.setPackageName(giftInfo.getPackageName());
            info.setStatus(giftInfo.getStatus());
            info.setCode(giftInfo.getCode());
            info.setReceived(giftInfo.getReceived());
            info.setTotal(giftInfo.getTotal());

            return info;
        }

        /**
         * Leaves code as an empty string and status as COPY_ERROR, which setDisplay shows with its
         * default style.
         */
        public void reset() {
            setTotal(0);
            setReceived(0);
            setPackageName("");
            setCode("");
            setStatus(GAME_GIFT_STATUS_COPY_ERROR);
            setRequireType(0);
            setId(0);
        }
    }
}
