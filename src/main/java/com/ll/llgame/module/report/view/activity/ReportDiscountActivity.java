package com.ll.llgame.module.report.view.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;

import com.data.proto.Report;
import com.data.proto.ReportResponse;
import com.game.box.api.ReportApi;
import com.ll.llgame.databinding.ActivityReportDiscountBinding;
import com.ll.llgame.view.activity.BaseActivity;

import app.common.ToastUtil;
import app.dialog.DialogUtils;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.model.network.NetworkRequest;

/**
 * The discount report form of a game (opened by ViewJumpManager.openReportDiscount with the game's
 * name under GMAE_NAME): the game account, the recent recharge and the rebate seen elsewhere are
 * needed, a description may follow. Sending waits for the answer; a refused report shows the
 * server's message and stays, an accepted one closes the form.
 */
public final class ReportDiscountActivity extends BaseActivity {
    public ActivityReportDiscountBinding binding;
    private String gameName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReportDiscountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getIntent() != null && getIntent().getStringExtra("GMAE_NAME") != null) {
            gameName = getIntent().getStringExtra("GMAE_NAME");
        }
        binding.titleBar2.setTitle("折扣举报");
        binding.titleBar2.setLeftImgOnClickListener(v -> finish());
        binding.firstTitleTv.setText("举报游戏：" + gameName);
        binding.firstLeftInputView.setInputTitle("游戏账号");
        binding.firstLeftInputView.setHint("请输入您在游戏内的账号");
        binding.recentRechargeTv.setText("最近一次充值");
        binding.secondLeftInputView.setInputTitle("充值金额");
        binding.secondLeftInputView.setHint("请输入充值金额（元）");
        binding.secondLeftInputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        binding.otherAccountRebateTv.setText("其他平台的折扣");
        binding.thirdLeftInputView.setInputTitle("平台名称");
        binding.thirdLeftInputView.setHint("请输入平台名称");
        binding.thirdLeftInputView2.setInputTitle("折扣");
        binding.thirdLeftInputView2.setHint("请输入该平台的折扣");
        binding.introduceTv.setText("补充说明（选填）");
        binding.uploadTv.setOnClickListener(v -> submit());
    }

    private void submit() {
        String account = binding.firstLeftInputView.getText().trim();
        String recharge = binding.secondLeftInputView.getText().trim();
        String platform = binding.thirdLeftInputView.getText().trim();
        String discount = binding.thirdLeftInputView2.getText().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.show("请输入游戏账号");
            return;
        }
        if (TextUtils.isEmpty(recharge)) {
            ToastUtil.show("请输入充值金额");
            return;
        }
        if (TextUtils.isEmpty(platform) || TextUtils.isEmpty(discount)) {
            ToastUtil.show("请输入其他平台的折扣");
            return;
        }
        Report report = Report.newBuilder()
                .setTitle(gameName + " 折扣举报")
                .setGameName(gameName)
                .setAccount(account)
                .setRecharge(recharge)
                .setOtherRebate(platform + " " + discount)
                .setContent(binding.introductionEdt.getText().toString().trim())
                .build();
        showLoadingDialog(false, "正在提交……", null);
        boolean sent = ReportApi.sendReport(report, new NetworkRequest(new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                dismissLoadingDialog();
                ReportResponse response = result.data instanceof ReportResponse ? (ReportResponse) result.data : null;
                if (response != null && response.getCode() == 0) {
                    ToastUtil.show("举报已提交，请耐心等待处理结果");
                    finish();
                } else if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                    ToastUtil.show(response.getMessage());
                } else {
                    onFailure(result);
                }
            }

            @Override
            public void onFailure(NetworkResult result) {
                dismissLoadingDialog();
                if (result != null && result.code == 1001) {
                    DialogUtils.showNoticeOnce(ReportDiscountActivity.this);
                } else {
                    ToastUtil.show("提交失败，请稍后重试");
                }
            }

            @Override
            public void onProgress(int current, int total) {
            }
        }, this));
        if (!sent) {
            dismissLoadingDialog();
            ToastUtil.show("提交失败，请稍后重试");
        }
    }
}
