package com.brinetec.android.plugin.location;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import app.channel.ApiUrls;

/**
 * The location plugin's settings: named values (LbsTime, the update interval in ms; none set, so
 * LocationService keeps its 1000), the page its location cookie is for (the pay center the plugin
 * serves), the preferences file it stores the coordinates in, and the cookie value's encoding.
 */
final class Config {
  private static final Map<String, String> values = new HashMap<>();

  private Config() {
  }

  static String getValue(String name) {
    return values.get(name);
  }

  static String getCookieUrl() {
    return ApiUrls.sdkPayUrl;
  }

  static String getPreferencesName() {
    return "brinetec_plugin";
  }

  /** The value as it may stand in a cookie (URL-encoded UTF-8: "121.47,31.23" -> "121.47%2C31.23"). */
  static String encode(String value) {
    try {
      return URLEncoder.encode(value, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      return value;
    }
  }
}
