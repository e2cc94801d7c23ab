/*
 * Shows one game's recharge offer, either as a discount top-up form or as a welfare contact page,
 * and passes the user's actions to a presenter. onCreate reads the game from the intent, creates
 * the presenter, fills the fixed content, attaches listeners and only then asks the presenter for
 * data. The presenter answers through showLoading, showError, showRechargeInfo and clearInput.
 * showRechargeInfo stores the offer and sets discountRate, which the amount watcher then uses to
 * price each typed amount. Resume and activity-result events are passed on to an optional
 * lifecycle callback.
 */
package com.ll.llgame.module.recharge_welfare.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.proto.model.GameData;
import com.protocol.data.RechargeProto;
import com.google.protobuf.InvalidProtocolBufferException;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import app.ad.config.UserInfoManager;
import app.ad.config.ViewJumpManager;
import com.ll.llgame.module.pay.api.IActivityLifeCycleCallback;
import com.ll.llgame.module.recharge_welfare.contract.DiscountContract;
import com.ll.llgame.module.recharge_welfare.presenter.DiscountPresenterImpl;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.NoPasteEditText;
import app.common.ToastUtil;
import app.util.common.prefs.PrefsUtil;

import java.text.DecimalFormat;

/**
 * Serves as the presenter's view. The same object also handles clicks for the four action views
 * registered in initListeners.
 */
public class DiscountActivity extends BaseActivity implements DiscountContract.DiscountView, View.OnClickListener {

    @BindView(R.id.image_game)
    CommonImageView mGameIcon;
    @BindView(R.id.text_game_name)
    TextView mGameName;
    @BindView(R.id.input_discount_money)
    NoPasteEditText mInputMoney;
    @BindView(R.id.text_discount_number)
    TextView mDiscount;
    @BindView(R.id.text_amount_money)
    TextView mPayMoney;
    @BindView(R.id.button_recharge)
    TextView mRechargeButton;
    @BindView(R.id.text_recharge_desc)
    TextView mRechargeDesc;
    @BindView(R.id.text_money_for_pay)
    TextView mVoucherPrice;
    @BindView(R.id.text_limit_for_pay)
    TextView mVoucherLimitDesc;
    @BindView(R.id.text_card_desc)
    TextView mVoucherDesc;
    @BindView(R.id.button_experience_by_pay)
    TextView mVoucherRechargeButton;

    @BindView(R.id.title_bar_discount)
    GPGameTitleBar mTitleBar;
    @BindView(R.id.layout_content)
    FrameLayout mLayoutContent;
    @BindView(R.id.text_large_discount_number)
    TextView mBigDiscountNumber;
    @BindView(R.id.tv_recharge_state)
    TextView mRechargeDeclare;
    @BindView(R.id.input_welfare_contact)
    EditText mInputContact;
    @BindView(R.id.button_welfare_notice)
    TextView mButtonNotice;
    @BindView(R.id.text_welfare_qq_contact)
    TextView mQQTips;
    @BindView(R.id.layout_voucher)
    LinearLayout mLayoutVoucher;
    @BindView(R.id.layout_root)
    LinearLayout mLayoutRoot;
    @BindView(R.id.tv_recharge_desc_title)
    TextView mTvDescTitle;

    /**
     * Created in initData, so it exists before any listener or onCreate itself calls requestData.
     */
    private DiscountContract.DiscountPresenter presenter;
    /**
     * Set only when a type 2 offer arrives. Until then it stays 0, so any typed amount is priced
     * at 0.00.
     */
    private float discountRate;
    private GameData gameData;
    /**
     * Null until showRechargeInfo runs. onClick reads it for the QQ contact action.
     */
    private RechargeProto.WelfareInfo rechargeInfo;
    /**
     * Covers mLayoutContent with the loading, empty and error states. Code 1 is what showLoading
     * sets, 2 follows setting the empty text, and 4 is what showError sets.
     */
    private com.chad.library.adapter.base.status.LoadingPopup statusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount);

        ButterKnife.bind(this);

        // Order matters: initContent reads gameData and initListeners uses discountRate, so
        // initData has to fill these first.
        initData();
        initContent();
        initListeners();
        presenter.requestData();
    }

    private void initListeners() {
        mButtonNotice.setOnClickListener(this);
        mQQTips.setOnClickListener(this);
        mRechargeButton.setOnClickListener(this);
        mVoucherRechargeButton.setOnClickListener(this);
        mInputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field (for example after clearInput) resets the shown price to 0
                // instead of parsing.
                String text = s.toString();
                if (TextUtils.isEmpty(text)) {
                    updatePayMoney(0);
                } else {
                    // The field's content is parsed as a whole number of yuan. For example, "50"
                    // at rate 0.8 gives 40.0, which is shown as "40.00元".
                    int money = Integer.parseInt(text);
                    float pay = money * discountRate;
                    updatePayMoney(pay);
                }
            }
        });
    }

    /**
     * Rebuilds the "you only need to pay" line for a given amount, always with two decimals and
     * the yuan sign appended.
     */
    private void updatePayMoney(float money) {
        String stringMoney = formatDecimal(money, 2);
        stringMoney += "元";
        SpannableString spannableString = new SpannableString("您只需支付：" + stringMoney);
        // The span starts at index 6, just after the six-character prefix, so only the amount is
        // recoloured and shown without an underline. Its onClick does nothing, and the span is
        // used only for styling.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#fd5938"));
                ds.setUnderlineText(false);
            }
        }, 6, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mPayMoney.setText(spannableString);
    }


    private void initContent() {
        // Shows 0.00 before any input so the pay line is never blank.
        updatePayMoney(0);
        // gameData stays null when parsing fails in initData. In that case the icon, name and
        // title are left unset here.
        if (gameData != null) {
            mGameIcon.setImage(gameData.getBase().getIcon().getUrl());
            mGameName.setText(gameData.getBase().getName());
            mTitleBar.setTitle("充值福利");
        }

        mTitleBar.setLeftImgOnClickListener(R.drawable.icon_black_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTitleBar.hideRightText();
        mTitleBar.hideRightImg();
        mTitleBar.hideBottomDivider();

        // Starts in the loading state (1) until the presenter replies.
        statusView = new com.chad.library.adapter.base.status.LoadingPopup();
        statusView.attach(mLayoutRoot, mLayoutContent);
        statusView.setStatus(1);
        statusView.setOnStatusClickListener(new com.chad.library.adapter.base.status.LoadingPopup.OnClickStateViewListener() {
            @Override
            public void onClickStateView(int status) {
                // states 3 and 4 reload the data when clicked
                if (status == 3 || status == 4) {
                    statusView.setStatus(1);
                    presenter.requestData();
                }
            }
        });

        // The stored contact is kept per user id. The stored value wins, the account phone number
        // is the fallback, and the field stays empty if both are empty.
        String lastContactKey = String.format("KEY_LAST_PAY_UPLOAD_ACCOUNT_%s", UserInfoManager.getUserInfo().getUin());
        String lastPhoneNumber = PrefsUtil.getString(lastContactKey, "");
        if (TextUtils.isEmpty(lastPhoneNumber)) {
            lastPhoneNumber = UserInfoManager.getUserInfo().getPhoneNum();
        }

        if (!TextUtils.isEmpty(lastPhoneNumber)) {
            mInputContact.setText(lastPhoneNumber);
        }
    }

    private void initData() {
        Intent intent = getIntent();
        // Without the game extra, a toast is shown and finish is called. finish does not stop
        // onCreate, so the presenter below is still created with a null game.
        if (intent != null && intent.hasExtra("INTENT_KEY_GAME_DATA")) {

            try {
                // Parsing failures are only logged, which leaves gameData null.
                gameData = GameData.parseFrom(intent.getByteArrayExtra("INTENT_KEY_GAME_DATA"));
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }

        } else {
            ToastUtil.show("数据不完整");
            finish();
        }

        presenter = new DiscountPresenterImpl(this);
        presenter.setGameData(gameData);
    }

    @Override
    public void showError() {
        statusView.setStatus(4);
    }

    @Override
    public void showLoading() {
        statusView.setStatus(1);
    }

    @Override
    public void showRechargeInfo(RechargeProto.WelfareInfo rechargeInfo) {
        this.rechargeInfo = rechargeInfo;
        mTitleBar.setTitle("充值福利");

        // A type 1 offer for channel type 0 shows the empty state and returns early, so no content
        // layout or voucher section is revealed.
        if (this.rechargeInfo.getType() == 1 && UserInfoManager.getUserInfo().getChannelType() == 0) {
            statusView.setEmptyTextRes(R.string.no_charge_welfare_tips);
            statusView.setStatus(2);
            return;
        }

        statusView.hideStatus();

        View layoutContent;
        // type 2 shows the discount content, any other type the welfare content
        if (rechargeInfo.getType() == 2) {
            layoutContent = findViewById(R.id.layout_discount_content);

            // Only this branch sets the rate used by the amount watcher. Welfare offers leave it
            // unchanged.
            discountRate = rechargeInfo.getDiscount();
            // The rate is shown in tenths with one decimal place. For example, 0.75 × 10 is
            // formatted as "7.5" before the "折" suffix is added.
            String discount = formatDecimal(discountRate * 10, 1);
            mDiscount.setText(String.format("折扣:%s折", discount));
            mBigDiscountNumber.setText(String.format("%s折", discount));
            mRechargeDesc.setText(TextUtils.isEmpty(rechargeInfo.getDesc()) ? "仅限当前游戏使用，在游戏内消费时抵扣订单金额" : rechargeInfo.getDesc());
            // The first-recharge bullet is added when the offer carries vouchers.
            mRechargeDeclare.setText(getRechargeNotice(rechargeInfo.getVoucherCount() > 0));
        } else {
            layoutContent = findViewById(R.id.layout_welfare_content);
            // A welfare offer with no voucher price gets an empty notice, and getWelfareNotice
            // also hides the description title.
            mRechargeDeclare.setText(getWelfareNotice(rechargeInfo.getVoucherPrice() > 0));
            mQQTips.setText(String.format("客服QQ:%s", rechargeInfo.getServiceQQ()));
        }

        layoutContent.setVisibility(View.VISIBLE);

        // The voucher section appears only when the offer has vouchers and the user's channel type
        // is not 0.
        if (rechargeInfo.getVoucherCount() > 0) {
            if (UserInfoManager.getUserInfo().getChannelType() == 0) {
                mLayoutVoucher.setVisibility(View.GONE);
            } else {
                mLayoutVoucher.setVisibility(View.VISIBLE);
                mVoucherPrice.setText(String.valueOf(rechargeInfo.getVoucherPrice()));
                mVoucherLimitDesc.setText(rechargeInfo.getVoucherLimitDesc());
                mVoucherRechargeButton.setText(String.format("%d元体验", rechargeInfo.getExperiencePrice()));
                mVoucherDesc.setText(rechargeInfo.getVoucherDesc());
            }
        } else {
            mLayoutVoucher.setVisibility(View.GONE);
        }
    }

    @Override
    public void clearInput() {
        mInputMoney.setText("");
    }

    /**
     * Builds a pattern of "0." followed by the requested number of zeros, so 2 gives "0.00" and 1
     * gives "0.0". DecimalFormat's default half-even rounding applies. For example, 12.345f prints
     * as "12.34" or "12.35" depending on its exact float value.
     */
    private String formatDecimal(float price, int decimalLength) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("0.");
        for (int i = 0; i < decimalLength; i++) {
            stringBuilder.append("0");
        }
        DecimalFormat decimalFormat = new DecimalFormat(stringBuilder.toString());
        return decimalFormat.format(price);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_experience_by_pay:
                presenter.payExperience();
                break;
            case R.id.button_recharge:
                presenter.recharge(mInputMoney.getText().toString());
                break;
            case R.id.button_welfare_notice:
                presenter.submitContact(mInputContact.getText().toString());
                break;
            case R.id.text_welfare_qq_contact:
                // Contact types 1 and 2 open a chat with the service QQ number and pass the type
                // as the mode. Any other type opens the contact URL with mode 3.
                if (rechargeInfo.getContactType() == 1) {
                    ViewJumpManager.openQqChat(rechargeInfo.getServiceQQ(), 1);
                } else if (rechargeInfo.getContactType() == 2) {
                    ViewJumpManager.openQqChat(rechargeInfo.getServiceQQ(), 2);
                } else {
                    ViewJumpManager.openQqChat(rechargeInfo.getContactUrl(), 3);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns the discount notice as a list of bullet paragraphs separated by blank lines. The
     * first-recharge bullet is inserted before the final bullet only when the flag is true.
     */
    private String getRechargeNotice(boolean isFirstRecharge) {
        StringBuilder noticeBuilder = new StringBuilder();
        noticeBuilder.append("\n");
        noticeBuilder.append("• 折扣充值将自动充值成果币卡，果币卡在游戏内消费时可抵扣对应订单金额，有效期为30天。");
        noticeBuilder.append("\n\n");
        noticeBuilder.append("• 果币卡可分多次消费，果币卡余额一次没有使用完，剩余金额可以保存到下次使用。");
        noticeBuilder.append("\n\n");
        if(isFirstRecharge){
            noticeBuilder.append("• 首充扶持券，有效期为30天，每个游戏每个用户仅能享受1次。");
            noticeBuilder.append("\n\n");
        }
        noticeBuilder.append("• 卡券可以在“星盒APP→我的→卡券”或者“星盒游戏悬浮窗→点击头像→我的卡券”内查看。");
        return noticeBuilder.toString();
    }

    /**
     * Returns text only for the first-recharge case. Otherwise it has the side effect of hiding
     * the description title and returns an empty string.
     */
    private String getWelfareNotice(boolean isFirstRecharge) {
        StringBuilder noticeBuilder = new StringBuilder();
        if(isFirstRecharge){
            noticeBuilder.append("\n");
            noticeBuilder.append("• 首充扶持券，有效期为30天，每个游戏每个用户仅能享受1次。");
            noticeBuilder.append("\n\n");
            noticeBuilder.append("• 卡券可以在“星盒APP→我的→卡券”或者“星盒游戏悬浮窗→点击头像→我的卡券”内查看。\n");
            return noticeBuilder.toString();
        }else{
            mTvDescTitle.setVisibility(View.GONE);
        }
        return "";
    }

    /**
     * Null until setLifeCycleCallback is called. Both forwarding overrides check for null, so
     * events before that point are dropped.
     */
    private IActivityLifeCycleCallback lifeCycleCallback;

    public void setLifeCycleCallback(IActivityLifeCycleCallback callback) {
        this.lifeCycleCallback = callback;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (lifeCycleCallback != null) {
            lifeCycleCallback.onActivityResume();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (lifeCycleCallback != null) {
            lifeCycleCallback.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Lets the presenter reach this screen as an Activity.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
