/*
 * Contract for tracking an event with its accompanying EventInfo.
 */
package jp.co.valvilio.sdtd.analytics;

public interface EventTracker
{
  boolean track(Analytics.Event event, Analytics.EventInfo info);
}
