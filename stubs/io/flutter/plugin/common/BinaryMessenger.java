// Stand-in for the Flutter engine and embedding (io.flutter, not served): plain stand-in that lets the code run; no Dart code runs.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/** Carries encoded messages to the Dart side on a named channel. */
public interface BinaryMessenger {
    void send(String channel, ByteBuffer message);
}
