/*
 * Wraps either a Material Snackbar or a platform Toast behind a single makeText/show API. makeText
 * first prefers a Snackbar on an explicitly given parent view. Next it tries the snackbar parent
 * reported by an MAActivity context, and otherwise it falls back to a Toast. Each constructor sets
 * exactly one of the two fields.
 */
package com.lv.imanara.core.base.logic;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.dortalor.R;

public class MAToast {
    /**
     * Only LENGTH_SHORT is tested; any other value, for example 0 or 2, gives the long duration.
     */
    public static final int LENGTH_SHORT = 1;
    public static final int LENGTH_LONG = 2;

    private final Snackbar mSnackbar;
    private final Toast mToast;

    private MAToast(final Snackbar snackbar) {
        mSnackbar = snackbar;
        mToast = null;
    }

    private MAToast(final Toast toast) {
        mSnackbar = null;
        mToast = toast;
    }

    public static MAToast makeText(final Context context,
                                   final CharSequence text,
                                   final int duration) {
        return makeText(context, text, duration, null);
    }

    public static MAToast makeText(final Context context,
                                   final CharSequence text,
                                   final int duration,
                                   final View snackbarParent) {

        if (snackbarParent != null) {
            if (LENGTH_SHORT == duration) {
                return new MAToast(Snackbar.make(snackbarParent, text, Snackbar.LENGTH_SHORT));
            } else {
                return new MAToast(Snackbar.make(snackbarParent, text, Snackbar.LENGTH_LONG));
            }
        }

        // A null context throws only when no snackbarParent was given, because that branch returns
        // earlier.
        if (context == null) {
            throw new RuntimeException();
        }
        if (context instanceof MAActivity) {
            MAActivity activity = (MAActivity) context;
            if (activity.getSnackBarParent() != null) {
                if (LENGTH_SHORT == duration) {
                    return new MAToast(Snackbar.make(activity.getSnackBarParent(), text, Snackbar.LENGTH_SHORT));
                } else {
                    return new MAToast(Snackbar.make(activity.getSnackBarParent(), text, Snackbar.LENGTH_LONG));
                }
            }
        }

        if (LENGTH_SHORT == duration) {
            return new MAToast(Toast.makeText(context, text, Toast.LENGTH_SHORT));
        } else {
            return new MAToast(Toast.makeText(context, text, Toast.LENGTH_LONG));
        }
    }

    /**
     * Removes the line limit and ellipsizing from the Snackbar text so long messages wrap. A
     * Toast-backed instance is returned unchanged, so calls can be chained either way.
     */
    public MAToast toMultipleLineSnackbar() {
        if (mSnackbar != null) {
            View snackView = mSnackbar.getView();
            TextView textView =  snackView.findViewById(R.id.snackbar_text);
            textView.setMaxLines(Integer.MAX_VALUE);
            textView.setEllipsize(null);
        }

        return this;
    }

    public void show() {
        if (mSnackbar != null) {
            mSnackbar.show();
        } else if (mToast != null) {
            mToast.show();
        }
    }
}
