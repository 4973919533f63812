package com.salesforce.marketingcloud;

import android.app.PendingIntent;
import android.content.Context;

/**
 * Stand-in for the Marketing Cloud SDK's URL handler (the SDK is not served here): turns a
 * message's URL (and its type) into the intent to open.
 */
public interface UrlHandler {
    PendingIntent handleUrl(Context context, String url, String urlSource);
}
