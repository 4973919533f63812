package io.flutter.plugin.common;

/**
 * Stand-in for Flutter's method channel (the Flutter embedding is not to be had here): hands each
 * call to its messenger, which keeps it; no answer comes back.
 */
public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void invokeMethod(String method, Object arguments) {
        messenger.send(name, method, arguments);
    }
}
