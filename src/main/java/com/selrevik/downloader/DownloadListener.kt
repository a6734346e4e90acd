package com.selrevik.downloader

import java.io.InputStream

interface DownloadListener {
    fun onFailed(exception: Exception)

    /** [inputStream] holds the body from [offset]; [total] is its length, or 0 when unknown. */
    fun onResponse(inputStream: InputStream, offset: Long, total: Long)

    fun onCanceled()
}
