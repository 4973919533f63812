package jp.lorlevik.fluctsdk.eventlogger;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Calls back once no kick has come for the delay (ms); each kick restarts the wait.
 */
class Debouncer {
    private final long delay;
    private final IDebounced callback;
    /**
     * A daemon thread, so a wait still pending never keeps the JVM from exiting.
     */
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "Debouncer");
        t.setDaemon(true);
        return t;
    });
    private ScheduledFuture<?> pending;

    Debouncer(long delay, IDebounced callback) {
        this.delay = delay;
        this.callback = callback;
    }

    /**
     * Synchronized so two kicks cannot both leave a call scheduled. cancel(false) lets a callback
     * already running finish.
     */
    synchronized void kick() {
        if (pending != null) {
            pending.cancel(false);
        }
        pending = timer.schedule(() -> callback.debounced(null), delay, TimeUnit.MILLISECONDS);
    }

    interface IDebounced {
        // e is set when the wait was interrupted
        void debounced(InterruptedException e);
    }
}
