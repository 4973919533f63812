package io.flutter.embedding.engine;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Flutter's engine cache (the Flutter embedding is not to be had here): engines by
 * id.
 */
public class FlutterEngineCache {
    private static final FlutterEngineCache INSTANCE = new FlutterEngineCache();

    private final Map<String, FlutterEngine> engines = new HashMap<>();

    public static FlutterEngineCache getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String engineId, FlutterEngine engine) {
        engines.put(engineId, engine);
    }

    public synchronized FlutterEngine get(String engineId) {
        return engines.get(engineId);
    }
}
