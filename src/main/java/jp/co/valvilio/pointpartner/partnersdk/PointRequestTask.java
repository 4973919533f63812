/*
 * Fetches the user's total points off the main thread and reports them to a listener. The
 * background step returns the cached points if the cache entry is still fresh. Otherwise it queues
 * a point request, waits up to ten seconds and stores the result in the cache. The UI-thread step
 * calls onSuccess for a non-null result and onError for null, which comes from failure, timeout or
 * interruption.
 */
package jp.co.valvilio.pointpartner.partnersdk;

import android.os.AsyncTask;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.RequestFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import jp.co.valvilio.pointpartner.partnersdk.api.PointApi;
import jp.co.valvilio.pointpartner.partnersdk.api.model.GetPointResult;

final class PointRequestTask extends AsyncTask implements RPCPointRequest {

    private final PointApi api;
    private final RequestQueue requestQueue;
    private final PointCache cache;
    private final OnPointListener listener;

    PointRequestTask(final PointApi api, final RequestQueue requestQueue,
                     final PointCache cache, final OnPointListener listener) {
        this.api = api;
        this.requestQueue = requestQueue;
        this.cache = cache;
        this.listener = listener;
        // The task starts as soon as it is built, so callers only construct it, and cancel() is
        // the one later control.
        execute();
    }

    @Override protected final Object doInBackground(final Object[] params) {
        return fetchPoints();
    }

    private Integer fetchPoints() {

        if (cache != null) {

            final PointCache.CacheEntry entry = cache.getEntry();

            if (entry.isFresh()) {
                return entry.getPoints();
            }
        }

        final RequestFuture<GetPointResult> future = RequestFuture.newFuture();

        // The future is both the success and the error listener, so either outcome completes the
        // get below.
        final Request request = api.getPointRequest(future, future).queue(requestQueue);

        try {

            final GetPointResult result = future.get(10, TimeUnit.SECONDS);

            final int totalPoints = result.getTotalPoints();

            if (cache != null) {
                cache.store(totalPoints);
            }

            return totalPoints;

        } catch(InterruptedException ie) {

            // cancel(true) interrupts this thread, and the queued request is cancelled as well,
            // since nothing waits for it any more.
            request.cancel();

        } catch (ExecutionException | TimeoutException ete) {

            // Swallow exception; we'll end up calling onError() below.
        }

        return null;
    }

    @Override protected final void onPostExecute(final Object result) {
        final Integer integer = (Integer)result;
        if (integer != null) {
            listener.onSuccess(integer);
        } else {
            listener.onError();
        }
    }

    @Override public final void cancel() {
        super.cancel(true);
    }
}
