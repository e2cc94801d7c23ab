package com.brinetec.android.plugin.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Looks up the plugin's resources by name, so the plugin does not depend on the host app's R class.
 */
public final class ResourceUtil {

  private ResourceUtil() {
  }

  /** The id of the resource named name of the given type ("drawable", "id", "layout"), or 0 if none. */
  public static int getResourceId(Context context, String name, String type) {
    return context.getResources().getIdentifier(name, type, context.getPackageName());
  }

  public static View findView(View view, Context context, String viewId) {
    return view.findViewById(getResourceId(context, viewId, "id"));
  }

  public static View inflate(Context context, String layoutName) {
    return LayoutInflater.from(context).inflate(getResourceId(context, layoutName, "layout"), null);
  }

  public static void saveValue(Context context, String preferencesName, String key, String value) {
    SharedPreferences preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    preferences.edit().putString(key, value).apply();
  }
}
