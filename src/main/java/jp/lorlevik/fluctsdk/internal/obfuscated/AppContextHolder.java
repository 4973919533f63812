/*
 * Keeps only the application context of the given context, so holding this object does not keep an
 * activity that was passed in alive.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.content.Context;

import androidx.annotation.NonNull;

public class AppContextHolder {
    final private Context appContext;

    public AppContextHolder(@NonNull Context context) {
        this.appContext = context.getApplicationContext();
    }

}
