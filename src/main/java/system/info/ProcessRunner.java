/*
 * Runs a command as a child process and returns its output lines. runCommand reads all of stdout,
 * then all of stderr, into one list, closes the readers, and destroys the process if isRunning
 * says it has not exited. Errors are swallowed, so callers get whatever lines were read before the
 * failure, possibly none.
 */
package system.info;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public final class ProcessRunner {

  // exitValue() throws while the process has not terminated yet
  public static boolean isRunning(Process process) {
    try {
      process.exitValue();
      return false;
    } catch (IllegalThreadStateException e) {
      return true;
    }
  }

  public static List<String> runCommand(Context context, String[] command) {
    List<String> results = new ArrayList<String>();
    BufferedReader stdoutReader = null;
    Process process = null;
    try {
      process = Runtime.getRuntime().exec(command);
      stdoutReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
      String stdoutLine = null;
      try {
        // Stdout is drained fully before stderr is read, so the list holds every stdout line
        // followed by every stderr line, not interleaved output.
        while ((stdoutLine = stdoutReader.readLine()) != null) {
          results.add(stdoutLine);
        }
      } catch (Throwable ignored) {
      }

      BufferedReader stderrReader =
          new BufferedReader(new InputStreamReader(process.getErrorStream()));
      String stderrLine = null;
      try {
        while ((stderrLine = stderrReader.readLine()) != null) {
          results.add(stderrLine);
        }
      } catch (Throwable ignored) {
      }
      try {
        stdoutReader.close();
      } catch (IOException ignored) {
      }
      try {
        stderrReader.close();
      } catch (IOException ignored) {
      }

    } catch (Throwable ex) {
      ex.printStackTrace();
    } finally {
      // Closing stdout again here releases it when exec or reading throws before the close in the
      // try block.
      if (stdoutReader != null) {
        try {
          stdoutReader.close();
        } catch (IOException ignored) {
        }
      }
      try {
        // The process is only destroyed if exitValue still throws, meaning it has not terminated.
        if (process != null && isRunning(process)) {
          process.destroy();
        }
      } catch (Throwable ignored) {
      }
    }
    return results;
  }
}
