/*
 * A divider decoration that skips rows whose adapter view type is in a set fixed at construction.
 * When the list passed in is null, every position gets decorated.
 */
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
  
  public AitContactDecoration(Context context, int orientation, List<Integer> excludedViewTypes)
  {
    super(context, orientation);
    if (excludedViewTypes != null) {
      // Copied into a HashSet, so later changes to the caller's list have no effect and duplicate
      // entries collapse.
      this.excludedViewTypes = new HashSet<>(excludedViewTypes);
    }
  }
  
  @Override
  protected boolean shouldDecorate(RecyclerView parent, int position)
  {
    if (this.excludedViewTypes != null)
    {
      // Requires an adapter to be attached to parent when decoration runs.
      int viewType = parent.getAdapter().getItemViewType(position);
      if (this.excludedViewTypes.contains(viewType)) {
        return false;
      }
    }
    return true;
  }
}
