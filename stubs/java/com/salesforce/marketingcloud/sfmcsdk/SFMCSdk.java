package com.salesforce.marketingcloud.sfmcsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for sfmcsdk, the Marketing Cloud push and in-app service (the SDK is not served here;
 * its service is outside). configure keeps the config and reports success on the main thread;
 * requestSdk hands the SDK to its listener once configured (at once when it already is).
 */
public class SFMCSdk {
    private static SFMCSdk instance;
    private static final List<ReadyListener> waiting = new ArrayList<>();

    private final SFMCSdkModuleConfig config;
    private final Identity identity = new Identity();
    private final PushModuleInterface pushModule = new PushModuleInterface();

    private SFMCSdk(SFMCSdkModuleConfig config) {
        this.config = config;
    }

    public static void configure(Context context, SFMCSdkModuleConfig config, Function1<InitializationStatus, Unit> onInitialized) {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<ReadyListener> ready;
            SFMCSdk sdk;
            synchronized (SFMCSdk.class) {
                instance = new SFMCSdk(config);
                sdk = instance;
                ready = new ArrayList<>(waiting);
                waiting.clear();
            }
            // Always success, whatever the config; sfmcsdk can report failure.
            onInitialized.invoke(new InitializationStatus(InitializationStatus.SUCCESS));
            for (ReadyListener listener : ready) {
                listener.ready(sdk);
            }
        });
    }

    public static void requestSdk(ReadyListener listener) {
        SFMCSdk sdk;
        synchronized (SFMCSdk.class) {
            sdk = instance;
            if (sdk == null) {
                waiting.add(listener);
                return;
            }
        }
        listener.ready(sdk);
    }

    public SFMCSdkModuleConfig getConfig() {
        return config;
    }

    public Identity getIdentity() {
        return identity;
    }

    public void mp(PushModuleInterface.ReadyListener listener) {
        listener.ready(pushModule);
    }

    public interface ReadyListener {
        void ready(SFMCSdk sdk);
    }
}
