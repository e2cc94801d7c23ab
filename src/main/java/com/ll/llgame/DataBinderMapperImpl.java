package com.ll.llgame;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ll.llgame.databinding.FragmentMajiaSxMineBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's data-binding mapper: the layouts that use data binding, each to its binding class.
 * The root view of such a layout carries the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl
  extends DataBinderMapper
{
  private static final int LAYOUT_FRAGMENTMAJIASXMINE = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static
  {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_majia_sx_mine, LAYOUT_FRAGMENTMAJIASXMINE);
  }

  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId)
  {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId <= 0) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (localizedLayoutId == LAYOUT_FRAGMENTMAJIASXMINE) {
      if ("layout/fragment_majia_sx_mine_0".equals(tag)) {
        return new FragmentMajiaSxMineBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_majia_sx_mine is invalid. Received: " + tag);
    }
    return null;
  }

  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId)
  {
    // No layout of the app has a <merge> root, so none binds to several views.
    return null;
  }

  public int getLayoutId(String tag)
  {
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LayoutIdLookup.layoutIds.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  public String convertBrIdToString(int brId)
  {
    return BrIdLookup.brNames.get(brId);
  }

  public List<DataBinderMapper> collectDependencies()
  {
    ArrayList<DataBinderMapper> result = new ArrayList<>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.veltevio.chat_lib.DataBinderMapperImpl());
    return result;
  }

  private static class BrIdLookup
  {
    static final SparseArray<String> brNames = new SparseArray<>(2);

    static
    {
      brNames.put(0, "_all");
      brNames.put(1, "viewModel");
    }
  }

  private static class LayoutIdLookup
  {
    static final HashMap<String, Integer> layoutIds = new HashMap<>(1);

    static
    {
      layoutIds.put("layout/fragment_majia_sx_mine_0", R.layout.fragment_majia_sx_mine);
    }
  }
}
