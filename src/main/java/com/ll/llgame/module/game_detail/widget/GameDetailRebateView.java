/*
 * Builds a two-column rebate table from a PostItem: names in the first column, content in the
 * second, each under a fixed header. bindData clears both columns and adds rows with alternating
 * backgrounds, up to showLimit rows. When there are more items than showLimit, the flag icon is
 * shown as plus or minus depending on DisplayType. The column containers come from the inflated
 * layout in initView, so bindData must run after construction. showLimit must be set before
 * bindData to affect the table.
 */
package com.ll.llgame.module.game_detail.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;

import app.model.PostItem;
import app.data.model.RebateItem;
import app.common.ScreenUtils;

public final class GameDetailRebateView extends LinearLayout {

  public LinearLayout firstColumn;
  public LinearLayout secondColumn;
  /**
   * Maximum number of rows drawn; the last row is added after the loop in bindData.
   */
  public int showLimit = 3;
  /**
   * Field initializers run after the super constructor returns, so getContext() is already
   * available here. Rows use 48dp and the headers use 32dp.
   */
  public final ViewGroup.LayoutParams nameParams = new ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ScreenUtils.dipToPxInt(getContext(), 48));
  public final ViewGroup.LayoutParams contentParams = new ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ScreenUtils.dipToPxInt(getContext(), 32));

  public Context context;

  public GameDetailRebateView(Context context,
      AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    initView();
  }

  /**
   * A non-null drawable replaces the plain background color set just before; the caller passes one
   * only for the final row.
   */
  public final View createNameView(String text, int color, Drawable drawable) {
    final TextView textView = new TextView(this.context);
    textView.setText(text);
    textView.setTextColor(this.context.getResources().getColor(R.color.color_444444));
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
    textView.setHeight(ScreenUtils.dipToPxInt(getContext(), 42));
    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    textView.setBackgroundColor(color);
    if (drawable != null) {
      textView.setBackground(drawable);
    }
    textView.setMaxLines(1);
    textView.setPadding(ScreenUtils.dipToPxInt(getContext(), 5),
        ScreenUtils.dipToPxInt(getContext(), 5),
        ScreenUtils.dipToPxInt(getContext(), 5),
        ScreenUtils.dipToPxInt(getContext(), 5));
    textView.setEllipsize(TextUtils.TruncateAt.END);
    textView.setGravity(Gravity.CENTER);
    textView.setLineSpacing(1, 1.2f);
    return textView;
  }

  public final View createColumnHeaderView(String text, int color, Drawable drawable) {
    final TextView textView = new TextView(this.context);
    textView.setText(text);
    textView.setTextColor(this.context.getResources().getColor(R.color.ffffff));
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
    textView.setHeight(ScreenUtils.dipToPxInt(getContext(), 32));
    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    textView.setBackgroundColor(color);
    if (drawable != null) {
      textView.setBackground(drawable);
    }
    textView.setMaxLines(1);
    textView.setPadding(ScreenUtils.dipToPxInt(getContext(), 5),
        ScreenUtils.dipToPxInt(getContext(), 5),
        ScreenUtils.dipToPxInt(getContext(), 5),
        ScreenUtils.dipToPxInt(getContext(), 5));
    textView.setGravity(Gravity.CENTER);
    return textView;
  }

  /**
   * Left-aligned, with wider side padding than the centered name cells, and ellipsized to one
   * line.
   */
  public final View createContentView(String text, int color, Drawable drawable) {
    final TextView textView = new TextView(this.context);
    textView.setText(text);
    textView.setTextColor(this.context.getResources().getColor(R.color.color_444444));
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
    textView.setBackgroundColor(color);
    textView.setHeight(ScreenUtils.dipToPxInt(getContext(), 42));
    textView.setMaxLines(1);
    if (drawable != null) {
      textView.setBackground(drawable);
    }
    textView.setPadding(ScreenUtils.dipToPxInt(getContext(), 10),
        ScreenUtils.dipToPxInt(getContext(), 5),
        ScreenUtils.dipToPxInt(getContext(), 10),
        ScreenUtils.dipToPxInt(getContext(), 5));
    textView.setEllipsize(TextUtils.TruncateAt.END);
    textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    textView.setLineSpacing(1, 1.2f);
    return textView;
  }

  public final void initView() {
    LayoutInflater.from(this.context).inflate(R.layout.module_game_detail_rebate_view, this);
    firstColumn = findViewById(R.id.first_column);
    secondColumn = findViewById(R.id.second_column);
  }

  /**
   * 绑定整套数据
   */
  public void bindData(PostItem info, DisplayType type) {
    // With no rebate items the whole view is hidden and the columns keep their old rows.
    if (info.getRebateItemsCount() == 0) {
      this.setVisibility(GONE);
      return;
    }

    //清空之前的view
    firstColumn.removeAllViewsInLayout();
    // Removing all rows first lets bindData be called again on the same view without stacking
    // rows.
    secondColumn.removeAllViewsInLayout();
    //第一列的title
    firstColumn.addView(
        createColumnHeaderView("返利项目", context.getResources().getColor(R.color.color_f59e43),
            getResources().getDrawable(R.drawable.bg_game_detail_rebate_left_column_header_tab)),
        this.contentParams);
    // 第二列的title
    secondColumn.addView(
        createColumnHeaderView("奖励摘要", context.getResources().getColor(R.color.color_f59e43),
            getResources().getDrawable(R.drawable.bg_game_detail_rebate_right_column_header_tab)),
        this.contentParams);

    int color = context.getResources().getColor(android.R.color.white);
    Drawable drawable = context.getResources().getDrawable(R.drawable.ll_shape_white);
    Drawable contentDrawable = context.getResources()
        .getDrawable(R.drawable.ll_shape_right_column_content_white);
    // i counts rows already added; odd rows get the odd background and even rows get white.
    int i = 0;
    for (final RebateItem item : info.getRebateItemsList()) {
      color = context.getResources().getColor(android.R.color.white);
      drawable = context.getResources().getDrawable(R.drawable.ll_shape_white);
      contentDrawable = context.getResources()
          .getDrawable(R.drawable.ll_shape_right_column_content_white);
      if (i % 2 != 0) {
        color = context.getResources().getColor(R.color.game_detail_rebate_odd_bg);
        drawable = context.getResources().getDrawable(R.drawable.ll_shape_rebate_odd);
        contentDrawable = context.getResources()
            .getDrawable(R.drawable.ll_shape_right_column_content);
      }

      // 到达显示上限了
      if (i >= this.showLimit - 1) {
        break;
      }

      // 显示全部了
      if (i == info.getRebateItemsCount() - 1) {
        firstColumn.addView(createNameView(item.getRebateName(), color, drawable), this.nameParams);
        secondColumn.addView(createContentView(item.getRebateContent(), color, contentDrawable), this.nameParams);
      } else {
        firstColumn.addView(createNameView(item.getRebateName(), color, null), this.nameParams);
        secondColumn.addView(createContentView(item.getRebateContent(), color, null), this.nameParams);
      }

      i++;
    }

    // 这个是展开收起的图标
    ImageView flag = (ImageView) this.findViewById(R.id.flag);
    // Example with showLimit 3: 2 items are both drawn in the loop and the flag is hidden. 3 items
    // draw item 2 below at normal height with the flag hidden. 5 items draw item 2 at 30dp with
    // the flag visible, and items 3 and 4 are not shown.
    if (info.getRebateItemsCount() < this.showLimit) {
      flag.setVisibility(GONE);
    } else {
      switch (type) {
        case TYPE_LIST:
          flag.setBackground(context.getResources().getDrawable(R.drawable.ll_plus_sign));
          break;
        case TYPE_DIALOG:
          flag.setBackground(context.getResources().getDrawable(R.drawable.ll_minus_sign));
          break;
        default:
          break;
      }

      // Index showLimit - 1 is the row the loop stopped at; the count is at least showLimit here,
      // so it exists.
      RebateItem item = info.getRebateItemsList().get(this.showLimit - 1);
      if (info.getRebateItemsCount() == this.showLimit) { // 刚好到达,所以就不要展开了
        flag.setVisibility(GONE);
        firstColumn.addView(createNameView(item.getRebateName(), color, drawable), this.nameParams);
        secondColumn.addView(createContentView(item.getRebateContent(), color, contentDrawable), this.nameParams);
      } else { // 大于最大上限
        flag.setVisibility(VISIBLE);
        ViewGroup.LayoutParams hideParams = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ScreenUtils.dipToPxInt(getContext(), 30));

        firstColumn.addView(createNameView(item.getRebateName(), color, drawable), hideParams);
        secondColumn.addView(createContentView(item.getRebateContent(), color, contentDrawable),
            hideParams);
      }
    }
    this.setVisibility(VISIBLE);
  }

  public int getShowLimit() {
    return showLimit;
  }

  public void setShowLimit(int showLimit) {
    this.showLimit = showLimit;
  }


  /**
   * Chooses the flag icon in bindData: TYPE_LIST shows the plus sign, TYPE_DIALOG the minus sign.
   */
  public enum DisplayType {
    /**
     * 列表展示样式
     */
    TYPE_LIST,
    /**
     * 弹出框展示样式
     */
    TYPE_DIALOG
  }
}
