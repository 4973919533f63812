package jp.lorlevik.fluctsdk.eventlogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/*
 * The InMemoryRecorder: the EventLogger dealing with the InMemory Events and its Event Callbacks.
 *
 * The Callback is running in other Thread, then the EventLogger should be Thread Safe.
 */
class InMemoryRecorder<T> {
    /**
     * Touched only on the single-thread recorder executor, which serializes every read and write
     * without locks.
     */
    private final List<T> queue = new ArrayList<>();

    private final ExecutorService recorder = Executors.newSingleThreadExecutor();
    /**
     * Recorded callbacks run on a separate pool so they never block the recorder thread.
     */
    private final ExecutorService recordCallbacks = Executors.newCachedThreadPool();
    private final IFinalizer<T> finalizer = new IFinalizer<T>() {
        @Override
        public void takeBack(final List<T> logs) {
            recorder.execute(new Runnable() {
                @Override
                public void run() {
                    if (logs.size() > 0) {
                        // Inserting at index 0 puts returned logs back before newer records.
                        queue.addAll(0, logs);
                    }
                }
            });
        }
    };

    void record(final T log, final IRecordedCallback<T> callback) {
        recorder.execute(new Runnable() {
            @Override
            public void run() {
                queue.add(log);
                recordCallbacks.execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.recorded(log);
                    }
                });
            }
        });
    }

    void takes(final int count, final ITookCallback<T> tookCallback) {
        recorder.execute(new Runnable() {
            @Override
            public void run() {
                // For a count of 2 and 5 queued, two are taken and more is true.
                int limit = Math.min(queue.size(), count);

                ArrayList<T> logs = new ArrayList<>(queue.subList(0, limit));
                // Clearing the taken range removes only those entries, so equal logs later in the
                // queue stay.
                queue.subList(0, limit).clear();

                // The callback runs on the recorder thread, so takeBack only takes effect after it
                // returns.
                tookCallback.took(logs, !queue.isEmpty(), finalizer);
            }
        });
    }

    interface IFinalizer<T> {
        void takeBack(List<T> logs);
    }

    interface IRecordedCallback<T> {
        void recorded(T log);
    }

    interface ITookCallback<T> {
        void took(List<T> logs, boolean more, IFinalizer<T> finalizer);
    }
}
