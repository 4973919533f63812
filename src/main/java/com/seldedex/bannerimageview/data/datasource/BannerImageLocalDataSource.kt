/*
 * Keeps downloaded image bytes as files in a subdirectory of the app cache, one file per URL,
 * named by StringHelper.encode. store writes bytes and load decodes them into a Bitmap. Both reach
 * the file through getFile, which recreates the directory if it is gone. Cache size is the sum of
 * the file lengths. When a new write would reach capacity, older files are deleted first, and the
 * same check also runs once at construction.
 */
package com.seldedex.bannerimageview.data.datasource

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log

import com.seldedex.bannerimageview.helper.StringHelper

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

internal class BannerImageLocalDataSource(
  private val context: Context,
  private val imageCacheDirectoryName: String = "banner_images",
  private val capacity: Int = 1024 * 1024 * 10
) {

  init {
    // キャッシュディレクトリを作成
    if (!imageCacheDir.exists()) {
      imageCacheDir.mkdir()
    }

    // 容量を超えていたらクリア
    removeIfCapacityOver(0)
  }

  fun contains(urlString: String): Boolean {
    val file = getFile(urlString)
    return file.exists()
  }

  fun store(byteArray: ByteArray, urlString: String) {
    // Evicts before writing and passes the incoming size, so the new bytes count toward the
    // capacity check.
    removeIfCapacityOver(byteArray.size.toLong())
    val inputStream = ByteArrayInputStream(byteArray)
    val file = getFile(urlString)
    val outputStream = FileOutputStream(file)
    try {
      val buffer = ByteArray(4096)
      var length = 0
      while (inputStream.read(buffer).also { length = it } != -1) {
        outputStream.write(buffer, 0, length)
        outputStream.flush()
      }
    } catch (e: IOException) {
      Log.e("ImageRepo", "Failed to store data")
    } finally {
      inputStream.close()
      outputStream.close()
    }
  }

  fun load(urlString: String): Bitmap? {
    if (!contains(urlString)) return null
    val file = getFile(urlString)
    val fileInputStream = FileInputStream(file)
    return BitmapFactory.decodeStream(fileInputStream)
  }

  fun removeAll() {
    val cacheDirectoryFiles = imageCacheDir.listFiles() ?: return
    for (file in cacheDirectoryFiles) {
      file.delete()
    }
    // Removes the emptied directory as well; getFile recreates it on next use.
    imageCacheDir.delete()
  }

  private fun removeIfCapacityOver(contentLength: Long) {
    val cacheDirectoryFiles = imageCacheDir.listFiles() ?: return
    if (currentSize() + contentLength < capacity) return
    // キャッシュ削除
    var currentSize = 0L
    // Walks the files newest first and deletes each one from the point where the running total
    // reaches capacity. With a 10 MB cap and files of 4, 4 and 3 MB, the totals are 4, 8 and 11,
    // so only the oldest file is deleted.
    cacheDirectoryFiles.sortedByDescending { it.lastModified() }.forEach {
      currentSize += it.length()
      if (currentSize >= capacity) {
        Log.i("Image", "Delete: " + it.name)
        it.delete()
      }
    }
  }

  fun currentSize(): Long {
    var result = 0L
    val cacheDirectoryFiles = imageCacheDir.listFiles() ?: return 0L
    for (file in cacheDirectoryFiles) {
      result += file.length()
    }
    return result
  }

  // Private
  private val imageCacheDir: File
    get() = File(context.cacheDir, imageCacheDirectoryName)

  private fun getFile(urlString: String): File {
    val name = StringHelper.encode(urlString)
    if (!imageCacheDir.exists()) {
      imageCacheDir.mkdir()
    }
    return File(imageCacheDir, name)
  }
}
