/*
 * Data binding adapters for android:enabled on Buttons and android:checked on Switches; a null
 * bound Boolean is treated as false.
 */
package com.lv.imanara.custom.member.common

import android.widget.Button
import android.widget.Switch
import androidx.databinding.BindingAdapter

@BindingAdapter("android:enabled")
fun setEnabled(view: Button, isEnabled: Boolean?) {
    view.isEnabled = isEnabled ?: false
}

@BindingAdapter( "android:checked")
fun setChecked(view: Switch, isChecked: Boolean?) {
    view.isChecked = isChecked ?: false
}
