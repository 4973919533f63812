package jp.co.valvilio.pointpartner.partnersdk;

import android.os.SystemClock;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

class PointCache {

    /**
     * Entries are immutable and swapped whole, so a reader never sees the points from one fetch
     * paired with the timestamp of another.
     */
    private final AtomicReference<CacheEntry> entry;

    PointCache() {
        entry = new AtomicReference<>(new CacheEntry());
    }

    final CacheEntry getEntry() {
        return entry.get();
    }

    final void store(final int points) {
        entry.set(new CacheEntry(points));
    }

    final void clear() {
        entry.set(new CacheEntry());
    }

    static final class CacheEntry {
        private final long fetchedAt;
        private final int points;

        /**
         * The empty entry is never fresh, so no one is shown 0 points that were never fetched.
         */
        private CacheEntry() {
            points = 0;
            fetchedAt = Long.MIN_VALUE;
        }

        private CacheEntry(final int points) {
            this.points = points;
            // elapsedRealtime is immune to wall-clock changes, so adjusting the clock cannot
            // extend or cut short freshness.
            fetchedAt = SystemClock.elapsedRealtime();
        }

        final int getPoints() {
            return points;
        }

        final boolean isFresh() {
            // How long is cached data fresh for?
            final long cacheTime = 2 * 60 * 1000;
            // Points cache time is relative to boot time, not real time.
            return SystemClock.elapsedRealtime() < fetchedAt + cacheTime;
        }
    }

    static String formatPoints(final int points) {
        // The Japanese locale groups digits with commas, for example 12345 becomes "12,345".
        return NumberFormat.getInstance(Locale.JAPAN).format(points);
    }
}
