/*
 * Data-binding mapper for this module whose lookup tables are empty. tagRequirements and layoutIds
 * start empty, so every getDataBinder call returns null or throws, and every tag resolves to 0.
 * The only BR name is "_all" for id 0. collectDependencies supplies the androidx base-adapters
 * mapper as the single dependency.
 */
package com.veltevio.chat_lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl
  extends DataBinderMapper
{
  private static final SparseIntArray tagRequirements = new SparseIntArray(0);
  
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId)
  {
    // SparseIntArray.get returns 0 for an absent key, so with the empty table this returns null
    // for every layoutId before the tag is examined.
    if (tagRequirements.get(layoutId) <= 0) {
      return null;
    }
    if (view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
  
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId)
  {
    // A null or empty array returns null here, before views[0] is read.
    if ((views == null) || (views.length == 0)) {
      return null;
    }
    if (tagRequirements.get(layoutId) <= 0) {
      return null;
    }
    if (views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
  
  public int getLayoutId(String tag)
  {
    if (tag == null) {
      return 0;
    }
    // An unknown tag yields null from the map and becomes 0 below, the same value a null tag
    // gives.
    Integer layoutId = LayoutIdLookup.layoutIds.get(tag);
    if (layoutId == null) {
      return 0;
    }
    return layoutId;
  }
  
  public String convertBrIdToString(int localId)
  {
    // SparseArray.get returns null for any id other than 0, the one entry filled in BrIdLookup.
    return BrIdLookup.brNames.get(localId);
  }
  
  public List<DataBinderMapper> collectDependencies()
  {
    ArrayList<DataBinderMapper> result = new ArrayList<>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
  
  private static class BrIdLookup
  {
    static final SparseArray<String> brNames = new SparseArray<>(1);
    
    static
    {
      brNames.put(0, "_all");
    }
  }
  
  private static class LayoutIdLookup
  {
    static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
  }
}
