/*
 * Creates view holders for a group chat list by mapping view types 11 to 14 to one layout and one
 * holder class each: member item, blocked item, title, and no-data placeholder. Any other type
 * raises a checked Exception. The catch block rethrows it unchanged through sneakyThrow, so it
 * propagates even though the method declares no checked exceptions.
 */
package com.veltevio.chat_lib.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.ui.holder.GroupChatListBlockItemHolder;
import com.veltevio.chat_lib.ui.holder.GroupChatListItemHolder;
import com.veltevio.chat_lib.ui.holder.GroupChatListNoDataHolder;
import com.veltevio.chat_lib.ui.holder.GroupChatListTitleHolder;

public final class GroupChatListAdapter
  extends BaseQuickAdapter<ListItemBase, BaseViewHolder<?>>
{
  public static final Companion companion = new Companion();
  
  @Override
  public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType)
  {
    try
    {
      View itemView;
      // These numbers must match the view types the list items report; for example, type 13
      // inflates the title layout and wraps it in GroupChatListTitleHolder.
      switch (viewType)
      {
      case 11: 
        itemView = getItemView(R.layout.holder_group_chat_list_item, parent);
        return new GroupChatListItemHolder(itemView);
      case 12: 
        itemView = getItemView(R.layout.holder_block_group_list_item, parent);
        return new GroupChatListBlockItemHolder(itemView);
      case 13: 
        itemView = getItemView(R.layout.holder_group_chat_list_title, parent);
        return new GroupChatListTitleHolder(itemView);
      case 14: 
        itemView = getItemView(R.layout.holder_no_normal_group_chat_list, parent);
        return new GroupChatListNoDataHolder(itemView);
      default: 
        throw new Exception("error view type");
      }
    }
    catch (Throwable thrown)
    {
      // The catch also takes any failure from inflation or holder construction, not only the
      // default case, and rethrows the original object rather than wrapping it.
      throw sneakyThrow(thrown);
    }
  }
  
  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The cast to the type parameter is unchecked, so nothing is tested here. The declared
    // RuntimeException return type only lets callers write "throw sneakyThrow(...)"; the method
    // never returns normally.
    throw (T) thrown;
  }
  
  public static final class Companion
  {
    private Companion() {}
  }
}
