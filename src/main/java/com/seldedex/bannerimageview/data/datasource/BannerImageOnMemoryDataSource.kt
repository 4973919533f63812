/*
 * Caches decoded Bitmaps in a map keyed by StringHelper.encode of the URL, and stamps each entry
 * with its last access time. Before storing, entries are evicted when the bitmaps' total
 * allocation plus the new one would reach capacity. load refreshes the stamp, so recently read
 * images survive eviction.
 */
package com.seldedex.bannerimageview.data.datasource

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.seldedex.bannerimageview.helper.StringHelper

import java.util.Date

internal class BannerImageOnMemoryDataSource(
  context: Context,
  private val capacity: Int = 1024 * 1024 * 2
) {

  private var imageMap: MutableMap<String, CacheItem> = mutableMapOf()

  data class CacheItem(val bitmap: Bitmap, var lastAccessDate: Date)

  fun contains(urlString: String): Boolean {
    val key = StringHelper.encode(urlString)
    return imageMap.containsKey(key)
  }

  fun store(byteArray: ByteArray, urlString: String) {
    // Bytes that BitmapFactory cannot decode are dropped without storing anything.
    val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size) ?: return
    this.store(bitmap, urlString)
  }

  fun store(bitmap: Bitmap, urlString: String) {
    removeIfCapacityOver(bitmap)
    val key = StringHelper.encode(urlString)
    imageMap[key] = CacheItem(
      bitmap = bitmap,
      lastAccessDate = Date()
    )
  }

  fun load(urlString: String): Bitmap? {
    val key = StringHelper.encode(urlString)
    return if (contains(urlString)) {
      val item = imageMap[key]
      item?.lastAccessDate = Date()
      item?.bitmap
    } else null
  }

  fun removeAll() {
    imageMap.clear()
  }

  private fun removeIfCapacityOver(bitmap: Bitmap) {
    if (currentSize() + bitmap.allocationByteCount < capacity) return
    // キャッシュ削除
    var currentSize = 0
    // Copies the entries into a list before removing, so the map is not changed while it is
    // iterated. Keeps the most recently accessed bitmaps until their summed size reaches capacity,
    // then removes that entry and every older one.
    imageMap.map { Pair(it.key, it.value) }.sortedByDescending { it.second.lastAccessDate }.forEach {
      currentSize += it.second.bitmap.allocationByteCount
      if (currentSize >= capacity) {
        imageMap.remove(it.first)
      }
    }
  }

  fun currentSize(): Long {
    if (imageMap.isEmpty()) return 0L
    var result = 0L
    for (item in imageMap.values) {
      result += item.bitmap.allocationByteCount
    }
    return result
  }
}
