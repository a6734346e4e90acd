/*
 * Robolectric tests of HomeActivity's upgrade flow, run against the stub service and hand-made
 * loopback servers. A newer version opens a confirm dialog, downloads the apk into the external
 * cache and starts the installer through a FileProvider uri; an equal version shows nothing. An
 * unreachable url, a body with no size, and a body shorter than its declared size all end in the
 * error toast, with no file and no installer.
 */
package com.selrevik.video.activity

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.core.content.FileProvider
import app.core.config.AppConfig
import app.result.Success
import com.selrevik.video.StubServer
import com.selrevik.video.waitFor
import com.selrevik.video.http.Api
import com.selrevik.video.http.ApiService
import com.selrevik.video.http.response.VersionResponse
import com.selrevik.video.ifun.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URL
import java.time.Duration
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeUpgradeTest {
    /**
     * Captured before any test changes it, so tearDown restores it for the next test.
     */
    private val baseUrl = Api.baseUrl

    @Before
    fun setUp() = StubServer.ensureRunning()

    @After
    fun tearDown() {
        Api.baseUrl = baseUrl
    }

    /**
     * Runs 100 ms of main-looper time between polls so posted UI work, such as dialogs and toasts,
     * gets to run.
     */
    private fun <T> waitFor(value: () -> T?): T = waitFor(Duration.ofMillis(100), value)

    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    private fun HomeActivity.apk() = File(externalCacheDir, "update.apk")

    private fun confirm(message: String) {
        // Only a dialog that is showing counts.
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals(message, dialog.findViewById<TextView>(R.id.tv_msg)!!.text.toString())
        dialog.findViewById<TextView>(R.id.tv_confirm)!!.performClick()
    }

    /** Offers a newer version with this apk url, confirms, and expects the failure toast, no file, no installer. */
    private fun HomeActivity.failsToDownload(url: String) {
        // versionCode + 1 makes the offer newer than the installed app, so the confirm dialog
        // shows the given content.
        onVersionResponse(VersionResponse(VersionResponse.Entity(AppConfig.config.versionCode + 1, url, "newer")))
        confirm("newer")
        val error = getString(R.string.res_download_error)
        // Waits until the latest toast is exactly the download error text.
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == error } }
        assertFalse(apk().exists())
        assertNull(shadowOf(this).nextStartedActivity)
    }

    /** One answer from a loopback socket: the head as given, the body, then close. */
    private fun serveOnce(head: String, body: ByteArray): String {
        // Port 0 takes any free port; a backlog of 1 suffices for the single client.
        val server = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        thread(isDaemon = true) {
            server.use { s ->
                s.accept().use {
                    val input = it.getInputStream().bufferedReader()
                    // Reads and discards the request head up to its blank line before answering.
                    while (!input.readLine().isNullOrEmpty()) Unit
                    // The raw head and body are written before the socket closes, so the test
                    // controls Content-Length and truncation.
                    it.getOutputStream().run { write(head.toByteArray()); write(body); flush() }
                }
            }
        }
        return "http://127.0.0.1:${server.localPort}/app.apk"
    }

    @Test
    fun newerVersionDownloadsAndInstalls() {
        // Asks the stub service directly for the version it offers, to learn the expected message
        // and apk url.
        val served = runBlocking { (ApiService.version() as Success<*>).data as VersionResponse }.entity!!
        val home = home()
        // The home screen checks for updates on start, so the dialog appears with no further call.
        confirm(served.content)
        val intent = waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/vnd.android.package-archive", intent.type)
        // The installer receives the saved apk as a FileProvider uri whose authority is the
        // package name.
        assertEquals(FileProvider.getUriForFile(home, home.packageName, home.apk()), intent.data)
        // The saved file must match the bytes served at the offered url byte for byte.
        assertArrayEquals(URL(served.url).readBytes(), home.apk().readBytes())
    }

    @Test
    fun sameVersionShowsNothingAndUnreachableApkFails() {
        // Nothing is expected to listen on this loopback port, so the activity's own version check
        // fails and only offers made by hand show.
        Api.baseUrl = "http://127.0.0.1:9/"
        val home = home()
        // An equal versionCode is not newer, so no dialog may appear within 500 ms of looper time.
        home.onVersionResponse(VersionResponse(VersionResponse.Entity(AppConfig.config.versionCode, "http://127.0.0.1:9/app.apk", "same")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertNull(ShadowDialog.getLatestDialog())
        home.failsToDownload("http://127.0.0.1:9/app.apk")
    }

    @Test
    fun downloadWithoutSizeOrWithShortBodyFails() {
        Api.baseUrl = "http://127.0.0.1:9/"
        val home = home()
        // HTTP/1.0 with no Content-Length: the body ends only at close and its size is unknown,
        // which must fail.
        home.failsToDownload(serveOnce("HTTP/1.0 200 OK\r\n\r\n", ByteArray(4096) { 1 }))
        // Declares 4096 bytes but sends 100 and closes; the short body must fail too.
        home.failsToDownload(serveOnce("HTTP/1.1 200 OK\r\nContent-Length: 4096\r\nConnection: close\r\n\r\n", ByteArray(100) { 1 }))
    }
}
