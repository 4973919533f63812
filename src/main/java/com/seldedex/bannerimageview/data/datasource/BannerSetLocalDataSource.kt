/*
 * Persists one BannerSet in shared preferences as Moshi JSON, along with its last-modified and
 * expiry dates stored as ISO 8601 strings. The three entries are written together in one editor
 * and removed together by clear, using the Keys enum names as preference keys. Reads decode on
 * demand. load returns null when nothing is stored or when parsing the JSON throws IOException,
 * and hasValidBannerSet builds on load.
 */
package com.seldedex.bannerimageview.data.datasource

import com.seldedex.bannerimageview.domain.entity.BannerSet
import com.seldedex.bannerimageview.helper.DateStringHelper
import com.seldedex.bannerimageview.helper.SharedPreferencesHelper
import com.squareup.moshi.Moshi

import java.io.IOException
import java.util.Date

internal class BannerSetLocalDataSource(private val moshi: Moshi) {
  enum class Keys {
    BANNER_SET,
    LAST_MODIFIED_DATE,
    EXPIRE_DATE
  }

  fun hasBannerSet(): Boolean {
    val sharedPreferences = SharedPreferencesHelper.getSharedPreferences
    return sharedPreferences.contains(Keys.BANNER_SET.name)
  }

  fun hasValidBannerSet(): Boolean {
    val set = this.load()
    return set?.isValid ?: false
  }

  fun isExpired(): Boolean {
    // With no stored set, or with an empty expiry string, the set counts as not expired; otherwise
    // it is expired once the current time is after the stored date.
    if (!this.hasBannerSet()) return false
    val sharedPreferences = SharedPreferencesHelper.getSharedPreferences
    val expireDate = sharedPreferences.getString(Keys.EXPIRE_DATE.name, "") ?: ""
    return if (expireDate.isEmpty()) false
    else Date().after(DateStringHelper.fromISO8601String(expireDate))
  }

  fun store(bannerSet: BannerSet, lastModifiedDate: Date, expireDate: Date) {
    val bannerSetJson = moshi.adapter(BannerSet::class.java).toJson(bannerSet)
    val lastModifiedDateString = DateStringHelper.toISO8601String(lastModifiedDate)
    val expireDateString = DateStringHelper.toISO8601String(expireDate)
    // apply writes in the background without blocking, and all three values go in through the same
    // editor.
    SharedPreferencesHelper.getSharedPreferences.edit()
      .putString(Keys.BANNER_SET.name, bannerSetJson)
      .putString(Keys.LAST_MODIFIED_DATE.name, lastModifiedDateString)
      .putString(Keys.EXPIRE_DATE.name, expireDateString).apply()
  }

  fun load(): BannerSet? {
    val sharedPreferences = SharedPreferencesHelper.getSharedPreferences
    val bannerSetJson = sharedPreferences.getString(Keys.BANNER_SET.name, null) ?: return null
    val adapter = moshi.adapter(BannerSet::class.java)
    return try {
      adapter.fromJson(bannerSetJson)
    } catch (_: IOException) {
      null
    }
  }

  fun loadLastModifiedDate(): Date? = loadDate(Keys.LAST_MODIFIED_DATE.name)
  fun loadExpireDate(): Date? = loadDate(Keys.EXPIRE_DATE.name)

  private fun loadDate(key: String): Date? {
    val sharedPreferences = SharedPreferencesHelper.getSharedPreferences
    // A missing key returns null without any parsing.
    val dateString = sharedPreferences.getString(key, null) ?: return null
    return DateStringHelper.fromISO8601String(dateString)
  }

  fun clear() {
    val editor = SharedPreferencesHelper.getSharedPreferences.edit()
    Keys.values().forEach { editor.remove(it.name) }
    editor.apply()
  }
}
