package system.info;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public final class MemInfoReader {

  public static MemInfo getMemInfo() {
    return readMemInfo();
  }

  /**
   * Returns bytes, or 0 if the line has no value after the colon or the value is not a number.
   */
  public static long parseMemValue(String meminfoLine, String type) {
    long ret = 0;
    try {
      String[] parts = meminfoLine.split(":\\s+", 2);
      // For example, "MemTotal:  2048 kB" gives 2048 << 10 = 2097152 bytes.
      String val = parts[1].toLowerCase().replace("kb", "").trim();
      // kB to bytes
      ret = Long.parseLong(val) << 10;
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return ret;
  }

  /**
   * Any field not found, or not read because of an error, stays 0. Because the loop treats 0 as
   * not yet known, a genuinely zero field keeps it reading.
   */
  public static MemInfo readMemInfo() {
    MemInfo minfo = new MemInfo();
    BufferedReader reader = null;
    try {
      reader = new BufferedReader(new FileReader("/proc/meminfo"));

      String line;
      // Stop once the total and either the available memory or free, buffers and cached are known
      while ((minfo.memTotal == 0
          || (minfo.memAvailable == 0
          && (minfo.memFree == 0 || minfo.buffers == 0 || minfo.cached == 0)))
          && (line = reader.readLine()) != null) {
        String mline = line.trim();
        // Blank lines are skipped.
        if (mline.length() == 0) {
          continue;
        }
        if (mline.startsWith("MemTotal")) {
          minfo.memTotal = parseMemValue(mline, "MemTotal");

        } else if (mline.startsWith("MemFree")) {
          minfo.memFree = parseMemValue(mline, "MemFree");

        } else if (mline.startsWith("MemAvailable")) {
          minfo.memAvailable = parseMemValue(mline, "MemAvailable");

        } else if (mline.startsWith("Buffers")) {
          minfo.buffers = parseMemValue(mline, "Buffers");

        } else if (mline.startsWith("Cached")) {
          minfo.cached = parseMemValue(mline, "Cached");
        }
      }

    } catch (Throwable ex) {
      ex.printStackTrace();

    } finally {
      if (reader != null) {
        try {
          reader.close();
        } catch (IOException ignored) {

        }
      }
    }
    return minfo;
  }

  public static class MemInfo {

    public long memTotal = 0;
    public long memAvailable = 0;
    public long memFree = 0;
    public long buffers = 0;
    public long cached = 0;

    @Override
    public String toString() {
      return "MemInfo{" +
          "memTotal=" + memTotal +
          ", memAvailable=" + memAvailable +
          ", memFree=" + memFree +
          ", buffers=" + buffers +
          ", cached=" + cached +
          '}';
    }
  }
}
