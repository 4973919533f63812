/*
 * Extension that switches a view between GONE and VISIBLE from one boolean.
 */
package com.lv.imanara.custom.common

import android.view.View

fun View.setHidden(isHidden: Boolean) {
    visibility = if (isHidden) {
        View.GONE
    } else {
        View.VISIBLE
    }
}
