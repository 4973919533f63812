package jp.lorlevik.fluctsdk.eventlogger;

import java.util.List;

/**
 * The EventLogger buffer some sequential events and deliver the buffered events to the callback
 * after few delay.
 *
 * @param <T> The Event by this Logger
 */
public class EventLogger<T> {

    private final InMemoryRecorder<T> recorder = new InMemoryRecorder<>();
    /**
     * Every recorded log kicks the debouncer, so delivery waits until logging pauses for the
     * delay.
     */
    private final InMemoryRecorder.IRecordedCallback<T> recordedCallback = new InMemoryRecorder.IRecordedCallback<T>() {
        @Override
        public void recorded(T log) {
            onRecorded();
        }
    };

    private final Debouncer debouncer;
    private final Debouncer.IDebounced delayedCallback = new Debouncer.IDebounced() {
        @Override
        public void debounced(InterruptedException e) {
            onDelayed(e);
        }
    };

    private final ICallback<T> callback;
    private final int bulkSendCount;

    /**
     * bulkSendCount caps how many logs one callback receives; delay is the quiet period before
     * delivery.
     */
    public EventLogger(long delay, ICallback<T> callback, int bulkSendCount) {
        this.debouncer = new Debouncer(delay, delayedCallback);
        this.callback = callback;
        this.bulkSendCount = bulkSendCount;
    }

    public void schedule(T log) {
        recorder.record(log, recordedCallback);
    }

    private void onRecorded() {
        debouncer.kick();
    }

    /**
     * The exception from the debouncer is ignored; a batch is taken regardless.
     */
    private void onDelayed(Exception exception) {
        recorder.takes(bulkSendCount, new InMemoryRecorder.ITookCallback<T>() {
            @Override
            public void took(List<T> logs, boolean more, InMemoryRecorder.IFinalizer<T> finalizer) {
                List<T> undelivered = callback.debounced(logs);
                // Undelivered logs go back to the head of the queue, keeping their order ahead of
                // newer ones.
                finalizer.takeBack(undelivered);
                // Another cycle is kicked when logs remain queued or any were undelivered, so
                // failing delivery retries after every delay.
                if (undelivered.size() <= 0 && !more) {
                    return;
                }
                debouncer.kick();
            }
        });
    }

    public interface ICallback<T> {
        // Return List of Undelivered logs to next cycle, or return an Empty List when all were delivered
        List<T> debounced(List<T> logs);
    }
}
