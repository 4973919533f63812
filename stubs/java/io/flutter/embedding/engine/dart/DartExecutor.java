package io.flutter.embedding.engine.dart;

import java.util.ArrayList;
import java.util.List;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * Stand-in for Flutter's Dart executor (the Flutter embedding and its Dart VM are not to be had
 * here): runs nothing; keeps the entry point and the messages sent to Dart.
 */
public class DartExecutor implements BinaryMessenger {
    private DartEntrypoint entrypoint;
    private final List<Object[]> sent = new ArrayList<>();

    public void executeDartEntrypoint(DartEntrypoint entrypoint) {
        this.entrypoint = entrypoint;
    }

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public synchronized void send(String channel, String method, Object arguments) {
        sent.add(new Object[]{channel, method, arguments});
    }

    public synchronized List<Object[]> getSent() {
        return new ArrayList<>(sent);
    }

    public static class DartEntrypoint {
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String dartEntrypointFunctionName) {
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("main");
        }
    }
}
