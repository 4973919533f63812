/*
 * Common contract: fetchIfNeeded reports through UpdateListener, and info holds the loaded items.
 */
package com.lv.imanara.yume.info.apiinfo

import com.lv.imanara.yume.info.CustomReNUInfo.UpdateListener

interface ReNuCouponInfo<T> {
    fun fetchIfNeeded(listener: UpdateListener)
    var info: MutableList<T>
}
