/*
 * Holds one process-wide Context; initialize must run before context is read, or the lateinit
 * access throws.
 */
package com.seldedex.bannerimageview

import android.content.Context

object BannerImageView {
  private lateinit var _context: Context
  val context get() = _context

  internal val invalidPlaceholderId = -1

  fun initialize(context: Context) {
    this._context = context
  }
}
