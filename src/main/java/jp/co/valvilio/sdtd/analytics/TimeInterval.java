/*
 * Wraps a whole number of seconds behind an abstract accessor; the private factory supplies the
 * ZERO (0 s) and ONE_MINUTE (60 s) constants.
 */
package jp.co.valvilio.sdtd.analytics;

public abstract class TimeInterval {
    private static TimeInterval of(int seconds) {
        return new TimeInterval() {
            @Override
            public int seconds() {
                return seconds;
            }
        };
    }
    public abstract int seconds();

    static final TimeInterval ZERO = TimeInterval.of(0);
    static final TimeInterval ONE_MINUTE = TimeInterval.of(60);
}
