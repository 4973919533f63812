/*
 * Shows or hides a view; hiding uses GONE, which also frees its layout space.
 */
@file:JvmName("ViewExtKt")

package com.lv.imanara.yume.common

import android.view.View

fun View.isHidden(isHidden: Boolean) {
    this.visibility = if (isHidden) View.GONE else View.VISIBLE
}
