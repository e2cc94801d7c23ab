package com.veltevio.chat_lib.business.ait.selector;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevio.chat_lib.common.ui.recyclerview.decoration.DividerItemDecoration;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AitContactDecoration
  extends DividerItemDecoration
{
  private Set<Integer> excludedViewTypes;
  
  public AitContactDecoration(Context paramContext, int paramInt, List<Integer> paramList)
  {
    super(paramContext, paramInt);
    // A null list means every item is decorated. Copying into a set ignores later changes to the
    // list and drops duplicates.
    if (paramList != null) {
      this.excludedViewTypes = new HashSet<>(paramList);
    }
  }
  
  @Override
  protected boolean shouldDecorate(RecyclerView paramRecyclerView, int paramInt)
  {
    Set<Integer> localSet = this.excludedViewTypes;
    if (localSet != null)
    {
      // The RecyclerView must have an adapter once exclusions are set.
      int i = paramRecyclerView.getAdapter().getItemViewType(paramInt);
      if (this.excludedViewTypes.contains(Integer.valueOf(i))) {
        return false;
      }
    }
    return true;
  }
}
