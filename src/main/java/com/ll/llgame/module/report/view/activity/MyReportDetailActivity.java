package com.ll.llgame.module.report.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.data.proto.Report;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ll.llgame.R;
import com.ll.llgame.databinding.ActivityMyReportDetailBinding;
import com.ll.llgame.view.activity.BaseActivity;

import app.util.TimeFormatter;

/**
 * One of the user's reports (opened by ViewJumpManager.openMyReportDetail with the report's bytes
 * under INTENT_KEY_REPORT): what was reported, the evidence, and how it was judged. A missing or
 * unreadable report closes the page.
 */
public final class MyReportDetailActivity extends BaseActivity {
    public ActivityMyReportDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyReportDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titlebar.setTitle("举报详情");
        binding.titlebar.setLeftImgOnClickListener(v -> finish());
        Report report = null;
        byte[] bytes = getIntent() == null ? null : getIntent().getByteArrayExtra("INTENT_KEY_REPORT");
        if (bytes != null) {
            try {
                report = Report.parseFrom(bytes);
            } catch (InvalidProtocolBufferException e) {
                report = null;
            }
        }
        if (report == null) {
            finish();
            return;
        }
        show(report);
    }

    private void show(Report report) {
        binding.label.setText(report.getTitle());
        binding.nameId.setText("游戏：" + report.getGameName());
        binding.no.setText("举报编号：" + report.getId()
                + (report.getTime() > 0 ? "  " + TimeFormatter.format(report.getTime() * 1000L) : ""));
        binding.tv.setText("游戏账号：" + report.getAccount());
        binding.tv2.setText("最近充值：" + report.getRecharge());
        binding.tv3.setText("其他平台返利：" + report.getOtherRebate());
        binding.evidence.setText(report.getContent());
        binding.images.setText(report.getImagesCount() > 0 ? "截图 " + report.getImagesCount() + " 张" : "无截图");
        binding.tag.removeAllViews();
        for (String image : report.getImagesList()) {
            TextView link = new TextView(this);
            link.setText(image);
            link.setTextColor(getResources().getColor(R.color.theme_blue_text_color));
            binding.tag.addView(link);
        }
        // Same states and colours as the rows of My reports.
        String result;
        int color;
        switch (report.getState()) {
            case 2:
                result = getString(R.string.report_state_tips_2);
                color = getResources().getColor(R.color.app_red_text_color);
                break;
            case 3:
                result = getString(R.string.report_state_tips_3);
                color = getResources().getColor(R.color.report_green_text_color);
                break;
            case 4:
                result = getString(R.string.report_state_tips_4) + "\n" + getString(R.string.report_inherit_game_hint);
                color = getResources().getColor(R.color.report_green_text_color);
                break;
            default:
                result = getString(R.string.report_state_tips_1);
                color = getResources().getColor(R.color.theme_blue_text_color);
                break;
        }
        if (!TextUtils.isEmpty(report.getRemark())) {
            result = result + "\n" + report.getRemark();
        }
        binding.result.setText(result);
        binding.result.setTextColor(color);
        binding.icon.setVisibility(View.VISIBLE);
        binding.icon.setColorFilter(color == 0 ? Color.GRAY : color);
    }
}
