/*
 * Looks up Android system properties by running getprop once through the shell. Every parsed key
 * and value is cached in a static map, and later lookups read only that map.
 */
package system.info;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SystemProperties {

  public static Map<String, String> propertyCache = null;

  public static String getProp(Context ctx, final String propName) {
    // A null or blank name returns null without filling the cache.
    if (propName == null || propName.trim().equals("")) {
      return null;
    }

    // The cache is built only on the first lookup. If getprop yields nothing, the map stays empty
    // and every later lookup returns null.
    if (propertyCache == null) {
      propertyCache = new HashMap<String, String>();
      List<String> results =
          ProcessRunner.runCommand(ctx, new String[]{"/system/bin/sh", "-c", "getprop"});
      if (results != null && results.size() > 0) {
        // getprop prints lines like "[key]: [value]"
        Pattern pattern = Pattern.compile("\\[(.+)\\]: \\[(.*)\\]");
        for (String result : results) {
          // Lines that do not match are skipped. "[a.b]: [c]" stores key a.b with value c, and
          // "[x]: []" stores x with an empty value.
          Matcher matcher = pattern.matcher(result);
          if (matcher.find()) {
            propertyCache.put(matcher.group(1), matcher.group(2));
          }
        }
      }
    }

    if (propertyCache.containsKey(propName)) {
      return propertyCache.get(propName);
    } else {
      return null;
    }
  }
}
