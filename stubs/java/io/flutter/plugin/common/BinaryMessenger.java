package io.flutter.plugin.common;

/**
 * Stand-in for Flutter's messenger to Dart (the Flutter embedding is not to be had here).
 */
public interface BinaryMessenger {
    /**
     * Flutter's send takes a channel and a ByteBuffer, not a method and arguments.
     */
    void send(String channel, String method, Object arguments);
}
