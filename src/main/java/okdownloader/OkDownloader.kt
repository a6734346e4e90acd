package okdownloader

import com.selrevik.downloader.DownloadListener
import okhttp3.Call
import okhttp3.OkHttpClient
import java.util.concurrent.ConcurrentHashMap

/** Downloads over OkHttp; the running calls and their listeners are kept by url. */
class OkDownloader {
    val client = OkHttpClient()
    val calls = ConcurrentHashMap<String, Call>()
    val listeners = ConcurrentHashMap<String, DownloadListener>()
}
