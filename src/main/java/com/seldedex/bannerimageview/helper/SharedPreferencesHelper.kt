/*
 * Returns the library's private preferences file, looked up anew on each read through
 * BannerImageView.context, which must already be set.
 */
package com.seldedex.bannerimageview.helper

import android.content.Context
import android.content.SharedPreferences
import com.seldedex.bannerimageview.BannerImageView

internal object SharedPreferencesHelper {

    val getSharedPreferences: SharedPreferences
        get() = BannerImageView.context.getSharedPreferences("com.seldedex.bannerimageview", Context.MODE_PRIVATE)

}
