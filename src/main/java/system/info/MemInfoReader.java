/*
 * Reads /proc/meminfo into a MemInfo holder of byte counts. readMemInfo scans the file line by
 * line, passes each recognized line to parseMemValue, and stops early once enough fields are
 * known. getMemInfo just delegates to readMemInfo. A read or parse failure is printed, and the
 * affected fields stay at zero.
 */
package system.info;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public final class MemInfoReader {

  public static MemInfo getMemInfo() {
    return readMemInfo();
  }

  /**
   * Splits once on the first colon and the whitespace after it, removes the kB unit and shifts
   * left by ten to get bytes, so "MemTotal:   2048 kB" gives 2048 << 10 = 2097152. The type
   * argument is not read. A malformed line prints its stack trace and yields 0.
   */
  public static long parseMemValue(String meminfoLine, String type) {
    long ret = 0;
    try {
      String[] parts = meminfoLine.split(":\\s+", 2);
      String value = parts[1].toLowerCase().replace("kb", "").trim();
      // kB to bytes
      ret = Long.parseLong(value) << 10;
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return ret;
  }

  public static MemInfo readMemInfo() {
    MemInfo memInfo = new MemInfo();
    BufferedReader reader = null;
    try {
      reader = new BufferedReader(new FileReader("/proc/meminfo"));

      String line;
      // Stop once the total and either the available memory or free, buffers and cached are known
      while ((memInfo.memTotal == 0
          || (memInfo.memAvailable == 0
          && (memInfo.memFree == 0 || memInfo.buffers == 0 || memInfo.cached == 0)))
          && (line = reader.readLine()) != null) {
        // Zero counts as "not read yet" in the loop condition, so a field whose real value is 0
        // keeps the loop reading until the end of the file.
        String trimmedLine = line.trim();
        if (trimmedLine.length() == 0) {
          continue;
        }
        if (trimmedLine.startsWith("MemTotal")) {
          memInfo.memTotal = parseMemValue(trimmedLine, "MemTotal");

        } else if (trimmedLine.startsWith("MemFree")) {
          memInfo.memFree = parseMemValue(trimmedLine, "MemFree");

        } else if (trimmedLine.startsWith("MemAvailable")) {
          memInfo.memAvailable = parseMemValue(trimmedLine, "MemAvailable");

        } else if (trimmedLine.startsWith("Buffers")) {
          memInfo.buffers = parseMemValue(trimmedLine, "Buffers");

        } else if (trimmedLine.startsWith("Cached")) {
          memInfo.cached = parseMemValue(trimmedLine, "Cached");
        }
      }

    } catch (Throwable ex) {
      ex.printStackTrace();

    } finally {
      // The reader is closed in finally so the file is released even when reading throws. A
      // failure while closing is ignored.
      if (reader != null) {
        try {
          reader.close();
        } catch (IOException ignored) {

        }
      }
    }
    return memInfo;
  }

  /**
   * Each field holds bytes, and 0 means the line was not seen or did not parse.
   */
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
