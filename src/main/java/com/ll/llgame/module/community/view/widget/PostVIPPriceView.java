/*
 * Builds a two-column table of VIP levels and recharge amounts from a price info object, capped at
 * maxItems rows, with a more area below. The constructor inflates the binding and caches its two
 * column layouts. setData then clears both columns, adds a header cell to each and one cell per
 * row, so each row's name and amount sit at the same position in their columns. The create methods
 * build the cells in code: a shared 42dp single-line base, bold name cells, padded content cells
 * and 32dp header cells.
 */
package com.ll.llgame.module.community.view.widget;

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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.databinding.ViewCommunityPostVipPriceBinding;
import com.ll.llgame.R;

import app.common.ScreenUtils;
import app.data.model.VipPriceInfo;
import app.data.model.VipPriceItem;

import java.util.Iterator;

public final class PostVIPPriceView
  extends FrameLayout
{
  /**
   * Kept from the constructor and used for colors, drawables and new TextViews.
   */
  public Context context;
  public ViewCommunityPostVipPriceBinding binding;
  public LinearLayout firstColumn;
  public LinearLayout secondColumn;
  /**
   * Upper limit on the rows setData adds, and the threshold for showing the more layout.
   */
  public int maxItems = 2;
  
  public PostVIPPriceView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.context = context;
    initViews();
  }
  
  /**
   * Base cell: its fixed 42dp height matches itemParams in setData. A non-null background drawable
   * replaces the solid color set just before, so the color shows only when no drawable is given.
   * Long text is cut to one line with a trailing ellipsis.
   */
  public final TextView createTextView(String text, int color, Drawable background)
  {
    TextView textView = new TextView(this.context);
    textView.setHeight(ScreenUtils.dipToPxInt(getContext(), 42.0F));
    textView.setBackgroundColor(color);
    if (background != null) {
      textView.setBackground(background);
    }
    textView.setGravity(Gravity.CENTER);
    textView.setMaxLines(1);
    textView.setEllipsize(TextUtils.TruncateAt.END);
    textView.setText(text);
    textView.setTextColor(this.context.getResources().getColor(R.color.tab_text_normal));
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
    return textView;
  }
  
  /**
   * Name cell: the base cell with bold text and 5dp padding on every side.
   */
  public final View createBoldItemView(String text, int color, Drawable background)
  {
    TextView textView = createTextView(text, color, background);
    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    textView.setPadding(ScreenUtils.dipToPxInt(getContext(), 5.0F), ScreenUtils.dipToPxInt(getContext(), 5.0F), ScreenUtils.dipToPxInt(getContext(), 5.0F), ScreenUtils.dipToPxInt(getContext(), 5.0F));
    return textView;
  }
  
  /**
   * Header cell, built apart from the base cell: 32dp tall to match titleParams, with larger bold
   * text and no ellipsis.
   */
  public final View createTitleView(String text, int color, Drawable background)
  {
    TextView textView = new TextView(this.context);
    textView.setHeight(ScreenUtils.dipToPxInt(getContext(), 32.0F));
    textView.setBackgroundColor(color);
    if (background != null) {
      textView.setBackground(background);
    }
    textView.setPadding(ScreenUtils.dipToPxInt(getContext(), 5.0F), ScreenUtils.dipToPxInt(getContext(), 5.0F), ScreenUtils.dipToPxInt(getContext(), 5.0F), ScreenUtils.dipToPxInt(getContext(), 5.0F));
    textView.setGravity(Gravity.CENTER);
    textView.setMaxLines(1);
    textView.setText(text);
    textView.setTextColor(this.context.getResources().getColor(R.color.vip_price_content_text));
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    return textView;
  }
  
  public final View createContentView(String text, int color, Drawable background)
  {
    TextView textView = createTextView(text, color, background);
    textView.setPadding(ScreenUtils.dipToPxInt(getContext(), 10.0F), ScreenUtils.dipToPxInt(getContext(), 5.0F), ScreenUtils.dipToPxInt(getContext(), 10.0F), ScreenUtils.dipToPxInt(getContext(), 5.0F));
    return textView;
  }
  
  public final void initViews()
  {
    ViewCommunityPostVipPriceBinding binding = ViewCommunityPostVipPriceBinding.inflate(LayoutInflater.from(getContext()), this, true);
    this.binding = binding;
    this.firstColumn = binding.firstColumn;
    this.secondColumn = this.binding.secondColumn;
  }
  
  public final void setData(VipPriceInfo info)
  {
    // An empty list hides the whole view and leaves the previous columns as they were.
    if (info.getItemCount() == 0)
    {
      this.binding.getRoot().setVisibility(View.GONE);
      return;
    }
    this.binding.getRoot().setVisibility(View.VISIBLE);
    // -1 is MATCH_PARENT width; the heights repeat the cell heights so rows line up across the two
    // columns.
    ViewGroup.LayoutParams itemParams = new ViewGroup.LayoutParams(-1, ScreenUtils.dipToPxInt(getContext(), 42.0F));
    ViewGroup.LayoutParams titleParams = new ViewGroup.LayoutParams(-1, ScreenUtils.dipToPxInt(getContext(), 32.0F));
    // Both columns are emptied first, so repeated calls replace the table instead of appending to
    // it.
    this.firstColumn.removeAllViewsInLayout();
    this.secondColumn.removeAllViewsInLayout();
    this.firstColumn.addView(createTitleView("VIP等级", this.context.getResources().getColor(R.color.vip_price_title_text), getResources().getDrawable(R.drawable.icon_vip_level_title)), titleParams);
    this.secondColumn.addView(createTitleView("充值金额(元)", this.context.getResources().getColor(R.color.vip_price_title_text), getResources().getDrawable(R.drawable.icon_vip_amount_title)), titleParams);
    int rowIndex = 0;
    Iterator iterator = info.getItemList().iterator();
    while (iterator.hasNext())
    {
      VipPriceItem item = (VipPriceItem)iterator.next();
      // nextIndex is taken before the break, so rows stop once maxItems (2) have been added. For example,
      // five items give two rows.
      int nextIndex = rowIndex + 1;
      if (rowIndex == this.maxItems) {
        break;
      }
      // Defaults for even rows (0, 2, …) are white and the plain cell drawables, which the odd-row
      // branch below overrides.
      int color = this.context.getResources().getColor(android.R.color.white);
      Drawable nameBackground = this.context.getResources().getDrawable(R.drawable.bg_vip_name_cell);
      Drawable contentBackground = this.context.getResources().getDrawable(R.drawable.bg_vip_content_cell);
      // Odd rows use the alternate color and backgrounds
      if (rowIndex % 2 != 0)
      {
        color = this.context.getResources().getColor(R.color.vip_price_highlight_text);
        nameBackground = this.context.getResources().getDrawable(R.drawable.bg_vip_name_cell_highlight);
        contentBackground = this.context.getResources().getDrawable(R.drawable.bg_vip_content_cell_highlight);
      }
      // Only the last item of the list gets the backgrounds
      if (rowIndex == info.getItemCount() - 1)
      {
        // Because rows stop at maxItems, this branch runs only when the list holds at most two
        // items. With two items the second row gets the backgrounds; with five items no row does.
        String name = item.getName();
        this.firstColumn.addView(createBoldItemView(name, color, nameBackground), itemParams);
        String content = item.getContent();
        this.secondColumn.addView(createContentView(content, color, contentBackground), itemParams);
      }
      else
      {
        String name = item.getName();
        this.firstColumn.addView(createBoldItemView(name, color, null), itemParams);
        String content = item.getContent();
        this.secondColumn.addView(createContentView(content, color, null), itemParams);
      }
      rowIndex = nextIndex;
    }
    // The more layout is hidden when the count is below maxItems, and shown otherwise.
    if (info.getItemCount() < this.maxItems)
    {
      // For example, one item hides the more layout, and two or more items show it.
      this.binding.moreLayout.setVisibility(View.GONE);
    }
    else
    {
      this.binding.moreLayout.setVisibility(View.VISIBLE);
    }
  }
}
