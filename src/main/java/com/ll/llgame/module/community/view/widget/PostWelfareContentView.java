/*
 * Lays out a post's welfare entries as a vertical list of tag views within a width budget, and
 * shows a more area when entries are left over. setData drops empty strings, then createTagView
 * adds each tag's weight to usedWidth until maxWidth is reached. The last tag created is kept in
 * currentTagView, so a one-shot pre-draw listener can size the more area to it once it is
 * measured.
 */
package com.ll.llgame.module.community.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ll.llgame.databinding.ViewCommunityPostWelfareContentBinding;

import app.common.ScreenUtils;
import app.main.module.community.post.view.TagView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PostWelfareContentView
  extends FrameLayout
{
  public ViewCommunityPostWelfareContentBinding binding;
  /**
   * The budget that usedWidth is compared against; tags are added until the running total reaches
   * it.
   */
  public int maxWidth = 4;
  public Context context;
  /**
   * Running total of tag weights, reset at the start of each setData.
   */
  public int usedWidth;
  /**
   * itemParams adds a 10dp bottom gap between tags; lastItemParams has none and is used for the
   * final tag added.
   */
  public LinearLayout.LayoutParams itemParams;
  public LinearLayout.LayoutParams lastItemParams;
  public TagView currentTagView;
  
  public PostWelfareContentView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    ViewCommunityPostWelfareContentBinding binding = ViewCommunityPostWelfareContentBinding.inflate(LayoutInflater.from(getContext()), this, true);
    this.binding = binding;
    this.context = context;
    initLayoutParams();
  }
  
  public final TagView createTagView(String text)
  {
    Context context = this.context;
    Integer weight = null;
    TagView tagView;
    if (context == null) {
      tagView = null;
    } else {
      tagView = new TagView(context);
    }
    if (tagView != null) {
      weight = tagView.bindText(text);
    }
    // A null weight counts as 1; this includes the case where no context is set and no view is
    // made.
    this.usedWidth += weight == null ? 1 : weight.intValue();
    return tagView;
  }
  
  public final void initLayoutParams()
  {
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
    params.setMargins(0, 0, 0, ScreenUtils.dipToPxInt(this.context, 10.0F));
    this.itemParams = params;
    this.lastItemParams = new LinearLayout.LayoutParams(-1, -2);
  }
  
  public final void setData(List<String> texts)
  {
    this.binding.tagContainer.removeAllViews();
    this.binding.moreLayout.setVisibility(View.GONE);
    ArrayList<String> nonEmptyTexts = new ArrayList<>();
    for (String text : texts)
    {
      if (!TextUtils.isEmpty(text)) {
        nonEmptyTexts.add(text);
      }
    }
    this.usedWidth = 0;
    Iterator<String> iterator = nonEmptyTexts.iterator();
    int tagIndex = 0;
    while (iterator.hasNext())
    {
      String text = iterator.next();
      int nextIndex = tagIndex + 1;
      // The check runs before a tag is created, so the tag that reaches the budget is still added.
      // For example, weights 1, 2, 1, 1 add three tags with running totals 1, 3 and 4, and the
      // fourth entry shows the more area instead.
      if (this.usedWidth >= this.maxWidth)
      {
        this.binding.moreLayout.setVisibility(View.VISIBLE);
        break;
      }
      this.currentTagView = createTagView(text);
      if ((this.usedWidth < this.maxWidth) && (tagIndex != nonEmptyTexts.size() - 1)) {
        this.binding.tagContainer.addView(this.currentTagView, this.itemParams);
      } else {
        this.binding.tagContainer.addView(this.currentTagView, this.lastItemParams);
      }
      tagIndex = nextIndex;
    }
    this.binding.tagContainer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener()
    {
      @Override
      public boolean onPreDraw()
      {
        // The listener removes itself on its first call, so it runs once per setData after the new
        // tags are measured. Returning true lets that frame draw.
        PostWelfareContentView.this.binding.tagContainer.getViewTreeObserver().removeOnPreDrawListener(this);
        // Size the overflow view to the last tag's height plus a margin
        if (PostWelfareContentView.this.binding.moreLayout.getVisibility() == 0)
        {
          ViewGroup.LayoutParams layoutParams = PostWelfareContentView.this.binding.moreLayout.getLayoutParams();
          TagView tagView = PostWelfareContentView.this.currentTagView;
          Integer height;
          if (tagView == null) {
            height = null;
          } else {
            height = Integer.valueOf(tagView.getHeight());
          }
          layoutParams.height = (height.intValue() + ScreenUtils.dipToPxInt(PostWelfareContentView.this.getContext(), 15.0F));
          PostWelfareContentView.this.binding.moreLayout.setLayoutParams(layoutParams);
        }
        return true;
      }
    });
  }
}
