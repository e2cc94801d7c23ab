/*
 * Fills one row of a report table from a ReportData and opens that report's detail page when the
 * row is tapped. setData writes the title and description into the first two columns. It then uses
 * the report's state code to choose whether the footer shows, the status text and its colour, and
 * whether the second footer line is shown. Codes 2, 3 and 4 each get their own styling, and any
 * other code gets the blue default with the footer hidden.
 */
package com.ll.llgame.module.report.view.holder;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.MyReportTableItemBinding;

import app.ad.config.ViewJumpManager;
import app.report.model.ReportData;

public class MyReportHolder extends BaseViewHolder<ReportData> {
  public final MyReportTableItemBinding binding;

  public MyReportHolder(View view) {
    super(view);
    binding = MyReportTableItemBinding.bind(view);
    // The handler reads mData when the tap happens, so it opens whatever item was bound most
    // recently.
    binding.row.setOnClickListener(this::onReportClick);
  }

  private void onReportClick(View view) {
    ViewJumpManager.openMyReportDetail(mData);
  }

  @Override
  public void setData(ReportData data) {
    super.setData(data);
    // When there is no report, this returns before any view is touched and before mData is
    // assigned here, so the row keeps its previous contents.
    if (data.getReport() == null) {
      return;
    }

    binding.column1.setText(data.getReport().getTitle());
    binding.column2.setText(data.getDesc());
    switch (data.getReport().getState()) {
      case 2: {
        binding.footer.setVisibility(View.VISIBLE);
        binding.column4.setTextColor(getColor(R.color.app_red_text_color));
        binding.column4.setText(R.string.report_state_tips_2);
        // column5 is hidden first and shown again only for a non-empty remark. With a remark of ""
        // it stays GONE.
        binding.column5.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(data.getReport().getRemark())) {
          binding.column5.setVisibility(View.VISIBLE);
          binding.column5.setText(data.getReport().getRemark());
          binding.column5.setTextColor(getColor(R.color.app_red_text_color));
        }
        break;
      }
      case 3: {
        binding.footer.setVisibility(View.VISIBLE);
        binding.column5.setVisibility(View.GONE);
        binding.column4.setTextColor(getColor(R.color.report_green_text_color));
        binding.column4.setText(R.string.report_state_tips_3);
        break;
      }
      case 4: {
        binding.footer.setVisibility(View.VISIBLE);
        binding.column5.setVisibility(View.VISIBLE);
        binding.column4.setTextColor(getColor(R.color.report_green_text_color));
        binding.column4.setText(R.string.report_state_tips_4);
        // Only state 4 sets the status text size here, to 13 sp.
        binding.column4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        binding.column5.setTextColor(getColor(R.color.report_green_text_color));
        binding.column5.setText(R.string.report_inherit_game_hint);
        break;
      }
      default: {
        binding.footer.setVisibility(View.GONE);
        binding.column5.setVisibility(View.GONE);
        binding.column4.setTextColor(getColor(R.color.theme_blue_text_color));
        binding.column4.setText(R.string.report_state_tips_1);
        break;
      }
    }
    // Reached only when a report exists. This stores the item that the row click hands to the
    // detail page.
    mData = data;
  }
}
