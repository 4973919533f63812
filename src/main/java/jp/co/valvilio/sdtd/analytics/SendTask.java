/*
 * Runnable that, on an executor thread, parses a serialized event back into a JSONObject and
 * passes it to AnalyticsManager.enqueueEvent for storage and upload; a parse failure is only
 * logged.
 */
package jp.co.valvilio.sdtd.analytics;

import org.json.JSONException;
import org.json.JSONObject;

import jp.co.valvilio.sdtd.device.Logger;

final class SendTask implements Runnable
{
  private String json;
  private AnalyticsManager analytics;

  SendTask(AnalyticsManager analytics, String json)
  {
    this.analytics = analytics;
    this.json = json;
  }

  @Override
  public final void run() {
      try {
          analytics.enqueueEvent(new JSONObject(json));
      } catch (JSONException e) {
          Logger.error(getClass(), "Data sending failed: " + e);
      }
  }
}
