package jp.co.valvilio.sdtd.analytics;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Repeats failed uploads once per timer period. It gives up after the fourth run without success
 * and frees the scheduled flag in both outcomes.
 */
final class RetryTask extends TimerTask
{
  private int attempts = 0;
  private AnalyticsManager analytics;
  private Timer timer;

  RetryTask(AnalyticsManager analytics, Timer timer)
  {
    this.analytics = analytics;
    this.timer = timer;
  }

  @Override
  public void run()
  {
      analytics.retrying = true;

      // The count increases only while no success has been seen, so up to three uploads are
      // attempted.
      if (analytics.lastSyncSucceeded || ++attempts == 4)
      {
          // If previous data upload successful, or there are no more retries, terminate the timer
          timer.cancel();
          analytics.retrying = false;
          analytics.scheduled = false;
      }
      else
      {
          // If previous upload unsuccessful, try the upload again right away
          analytics.scheduled = false;
          analytics.scheduleUpload(TimeInterval.ZERO);
      }
  }
}
