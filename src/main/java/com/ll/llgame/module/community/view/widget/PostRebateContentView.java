/*
 * Shows up to two rebate name and content pairs for a post, and hides the whole inflated layout
 * when the post has none. The binding is inflated and attached in the constructor, so setData can
 * be called any time after construction. Each call rewrites every field that stays visible.
 */
package com.ll.llgame.module.community.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ll.llgame.databinding.ViewCommunityPostRebateContentBinding;

import app.model.PostItem;
import app.data.model.RebateItem;

public final class PostRebateContentView
  extends FrameLayout
{
  /**
   * Holds the inflated layout; it is set during construction and read by setData.
   */
  public ViewCommunityPostRebateContentBinding binding;
  
  public PostRebateContentView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initBinding();
  }
  
  public final void initBinding()
  {
    ViewCommunityPostRebateContentBinding binding = ViewCommunityPostRebateContentBinding.inflate(LayoutInflater.from(getContext()), this, true);
    this.binding = binding;
  }
  
  /**
   * Shows at most the first two rebates. Entries are read by index, so the list must hold at least
   * getRebateItemsCount() items.
   */
  public final void setData(PostItem data)
  {
    if (data.getRebateItemsCount() == 0)
    {
      this.binding.getRoot().setVisibility(View.GONE);
      return;
    }
    this.binding.getRoot().setVisibility(View.VISIBLE);
    this.binding.firstRebateName.setText((CharSequence)((RebateItem)data.getRebateItemsList().get(0)).getRebateName());
    this.binding.firstRebateContent.setText((CharSequence)((RebateItem)data.getRebateItemsList().get(0)).getRebateContent());
    // With exactly one rebate, the divider and second row are hidden. Text from an earlier call
    // with two rebates stays in the hidden row but is not shown.
    if (data.getRebateItemsCount() < 2)
    {
      this.binding.divider.setVisibility(View.GONE);
      this.binding.secondRebateLayout.setVisibility(View.GONE);
    }
    else
    {
      this.binding.divider.setVisibility(View.VISIBLE);
      this.binding.secondRebateLayout.setVisibility(View.VISIBLE);
      this.binding.secondRebateName.setText((CharSequence)((RebateItem)data.getRebateItemsList().get(1)).getRebateName());
      this.binding.secondRebateContent.setText((CharSequence)((RebateItem)data.getRebateItemsList().get(1)).getRebateContent());
    }
  }
}
