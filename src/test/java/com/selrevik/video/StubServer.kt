package com.selrevik.video

import android.os.Looper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.net.InetSocketAddress
import java.net.Socket
import java.time.Duration

/**
 * The host's part for tests and the start example: the stub service (stubs/server) runs on this
 * machine, and Robolectric's MediaPlayer knows every source as a playable 60 s video.
 */
object StubServer {
    const val PORT = 8377
    private var process: Process? = null

    fun ensureRunning() {
        if (!isUp()) {
            synchronized(this) {
                if (!isUp()) start()
            }
        }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
    }

    fun stop() {
        process?.destroy()
        process?.waitFor()
        process = null
    }

    private fun start() {
        val script = File("stubs/server/server.py").absoluteFile
        process = ProcessBuilder("python3", script.path, "--port", PORT.toString())
            .redirectErrorStream(true)
            .redirectOutput(File(System.getProperty("java.io.tmpdir"), "stub-server.log"))
            .start()
        Runtime.getRuntime().addShutdownHook(Thread { process?.destroy() })
        repeat(100) {
            if (isUp()) return
            Thread.sleep(100)
        }
        error("stub server did not start")
    }

    private fun isUp(): Boolean = try {
        Socket().use { it.connect(InetSocketAddress("127.0.0.1", PORT), 200) }
        true
    } catch (e: Exception) {
        false
    }
}

/** Polls [value] until it gives non-null, letting the main looper run [step] of its clock between tries. */
fun <T> waitFor(step: Duration = Duration.ZERO, value: () -> T?): T {
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idleFor(step)
        value()?.let { return it }
        Thread.sleep(50)
    }
    error("timed out")
}

/** What a user's pull does: the spinner shows and the layout's own refresh listener runs. */
fun pullToRefresh(s: SwipeRefreshLayout) {
    s.isRefreshing = true
    (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        .get(s) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}
