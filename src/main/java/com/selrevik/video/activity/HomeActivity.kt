/*
 * Runs the two-tab home screen and an in-app upgrade flow. onCreate connects a ViewPager2 holding
 * RecommendFragment and MineFragment to the tab layout, opens the page named by the "tab" extra,
 * and starts a version check whose LiveData result is observed by VersionObserver. When
 * onVersionResponse finds a newer versionCode with a non-blank url, a ConfirmDialog calls update.
 * update downloads the APK on a background coroutine, copies it into the external cache and starts
 * the system installer. The okDownloader calls and listeners maps, keyed by url, track the
 * download in flight, so a repeated update for the same url cancels the earlier one first.
 */
package com.selrevik.video.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.VideoTabsBindingBase
import app.core.config.AppConfig
import app.coroutine.AppDispatchers
import app.home.HomeNetworkObserver
import app.home.HomeTabFactory
import app.home.VersionObserver
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selrevik.downloader.DownloadListener
import com.selrevik.downloader.exception.ConnectFailureException
import com.selrevik.downloader.exception.EmptyBodyException
import com.selrevik.downloader.exception.InvalidHeaderExeption
import com.selrevik.video.FSBaseActivity
import com.selrevik.video.fragment.home.ProfileFragment as MineFragment
import com.selrevik.video.fragment.home.RecommendFragment
import com.selrevik.video.http.response.VersionResponse
import com.selrevik.video.ifun.R
import com.selrevik.video.view.dialog.ConfirmDialog
import com.selrevik.video.viewmodel.home.HomeViewModel
import com.tencent.mars.xlog.Log
import framework.Framework
import framework.activity.ActivityHelper
import framework.toast.postToast
import framework.toast.showToast
import kotlinx.coroutines.launch
import okdownloader.OkDownloader
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class HomeActivity : FSBaseActivity() {

    /**
     * Inflated on first access, which happens in onCreate before the pager and tabs are set up.
     */
    val binding: VideoTabsBindingBase by lazy { inflateBinding(R.layout.activity_home) }

    /**
     * Shows nothing when entity is null, the url is blank, or versionCode is not above the
     * installed one. For example, a server value of 12 against an installed 12 is ignored, while
     * 13 shows the dialog. Its confirm action calls update with the entity url.
     */
    fun onVersionResponse(response: VersionResponse) {
        val entity = response.entity
        if (entity != null && entity.url.isNotBlank()) {
            if (entity.versionCode > AppConfig.config.versionCode) {
                val dialog = ConfirmDialog(
                    entity.content,
                    getString(R.string.res_upgradable),
                    Framework.context.getString(R.string.cancel)
                ) { update(entity.url) }
                // The dialog can be dismissed only when updateType equals 2; any other value
                // leaves it non-cancelable.
                dialog.isCancelable = entity.updateType == 2
                dialog.show(supportFragmentManager, null)
            }
        }
    }

    /**
     * Only the toast runs on the calling thread. All network and file work runs on
     * AppDispatchers.background inside lifecycleScope.
     */
    private fun update(url: String) {
        showToast(R.string.upgrading_top)
        lifecycleScope.launch(AppDispatchers.background) {
            // cancel a download of the same url that is still running
            val runningCall = okDownloader.calls[url]
            // The earlier listener is told onCanceled, and both map entries are cleared before the
            // new listener is registered below.
            if (runningCall != null) {
                runningCall.cancel()
                okDownloader.listeners[url]?.onCanceled()
                okDownloader.calls.remove(url)
                okDownloader.listeners.remove(url)
            }

            val listener = object : DownloadListener {
                override fun onFailed(exception: Exception) {
                    exception.printStackTrace()
                    postToast(R.string.res_download_error)
                }

                // Copies the body in 4096-byte chunks and counts the bytes. The copy counts as
                // complete only when total is unknown (0 or less) or the count matches it. For
                // example, total 5000 read as 4096 then 904 gives 5000, so the file is kept. Any
                // exception leaves copied false.
                override fun onResponse(inputStream: InputStream, offset: Long, total: Long) {
                    // externalCacheDir is force-unwrapped, so an unavailable external cache throws
                    // here. FileOutputStream truncates any earlier update.apk.
                    val update = File(externalCacheDir!!, "update.apk")
                    var output: FileOutputStream? = null
                    var written = 0L
                    var copied = false
                    try {
                        output = FileOutputStream(update)
                        val buffer = ByteArray(4096)
                        while (true) {
                            val read = inputStream.read(buffer)
                            if (read == -1) {
                                break
                            }
                            output.write(buffer, 0, read)
                            written += read
                        }
                        output.flush()
                        copied = total <= 0L || written == total
                    } catch (e: Throwable) {
                        // a failed copy leaves the file incomplete, it is discarded below
                    } finally {
                        // Both streams are closed whatever the outcome, and close errors are
                        // ignored so they cannot change the copy result.
                        try {
                            inputStream.close()
                        } catch (e: Exception) {
                        }
                        try {
                            output?.close()
                        } catch (e: Exception) {
                        }
                    }

                    // An incomplete file is deleted and the installer is never launched.
                    if (!copied) {
                        update.delete()
                        postToast(R.string.res_download_error)
                        return
                    }

                    // hand the downloaded apk to the system installer
                    val context: Context = this@HomeActivity
                    if (update.exists()) {
                        val installIntent = Intent(Intent.ACTION_VIEW)
                        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            FileProvider.getUriForFile(context, context.packageName, update)
                        } else {
                            Uri.fromFile(update)
                        }
                        installIntent.setDataAndType(uri, "application/vnd.android.package-archive")
                        // A failure to start the installer is only logged; the user sees no toast.
                        try {
                            context.startActivity(installIntent)
                        } catch (e: Exception) {
                            Log.e("PackageManager", "installApk failed: $e")
                        }
                    }
                }

                override fun onCanceled() {}
            }
            // Registered before the request, so a later update for the same url can reach this
            // listener through onCanceled.
            okDownloader.listeners[url] = listener

            val builder = Request.Builder()
            // A malformed url makes builder.url throw. The error is reported through onFailed and
            // the coroutine ends before any call exists.
            try {
                builder.url(url)
            } catch (e: Exception) {
                android.util.Log.e("OkDownloader", "build doownload url failed: $e")
                listener.onFailed(e)
                return@launch
            }
            val request = builder.build()
            val call = okDownloader.client.newCall(request)
            okDownloader.calls[url] = call
            // Blocks this background thread until headers arrive. An IOException, including one
            // raised by cancelling the call, is wrapped in ConnectFailureException.
            val response = try {
                call.execute()
            } catch (e: IOException) {
                android.util.Log.e("OkDownloader", "execute download request failed: ${e.message}")
                listener.onFailed(ConnectFailureException(url, e))
                return@launch
            }
            // Once headers arrive, both entries are dropped, so a later update for the same url no
            // longer cancels this body copy.
            okDownloader.calls.remove(url)
            okDownloader.listeners.remove(url)

            val body = response.body()
            if (body == null) {
                listener.onFailed(EmptyBodyException("response has no body!"))
            } else {
                val headers = response.headers()
                val headerMap = HashMap<String, String?>()
                for (name in headers.names()) {
                    headerMap[name] = headers[name]
                }
                val lengthHeader = headers["Content-Length"]
                // A missing Content-Length becomes 0, which the size check below treats as
                // unknown.
                val contentLength = if (lengthHeader == null) 0L else lengthHeader.toLong()
                try {
                    val chunked = "chunked".equals(headerMap["Transfer-Encoding"], ignoreCase = true)
                    // A download is refused when it has no positive length and is not chunked. A
                    // chunked response passes with total 0, so onResponse then accepts any byte
                    // count.
                    if (contentLength <= 0L && !chunked) {
                        throw InvalidHeaderExeption("can't know size of download, giving up")
                    }
                } catch (e: InvalidHeaderExeption) {
                    body.close()
                    listener.onFailed(e)
                    return@launch
                }
                // onResponse runs on this same background thread, always with offset 0.
                listener.onResponse(body.source().inputStream(), 0L, contentLength)
            }
        }
    }

    /**
     * Only logs the result; no request code is acted on here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(
            "ShareHelper",
            "onActivityResult() called with: requestCode = $requestCode, resultCode = $resultCode, data = $data"
        )
        Log.d(
            TAG, "onActivityResult: [requestCode: $requestCode], [resultCode: $resultCode], [data: $data]"
        )
    }
    
    /**
     * Back sends the user to the launcher instead of finishing. super is not called, so this
     * activity stays alive.
     */
    override fun onBackPressed() {
        val homeIntent = Intent(Intent.ACTION_MAIN).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            addCategory(Intent.CATEGORY_HOME)
        }
        try {
            startActivity(homeIntent)
        } catch (e: Throwable) {
            Log.e(TAG, "onBackPressed to home failed: $e")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityHelper.setup(this)

        // The "tab" extra picks the starting page and defaults to 0.
        val firstTabIndex = intent.getIntExtra("tab", 0)

        // setup main content
        binding.viewPager.adapter = HomeTabsAdapter(this)
        binding.viewPager.setCurrentItem(firstTabIndex)
        // Swiping is disabled, so pages change only through the tabs or setCurrentItem.
        binding.viewPager.isUserInputEnabled = false
        TabLayoutMediator(binding.tabLayout, binding.viewPager, HomeTabFactory(this)).attach()

        // listen to network changing
        LiveEventBus.get("network-changed", Pair::class.java).observe(this, HomeNetworkObserver)

        // updateCheck fills this LiveData from the view model scope on the main dispatcher. The
        // observer is tied to this activity's lifecycle, so a result is delivered only while the
        // activity is active.
        val homeCheckVersionData = MutableLiveData<VersionResponse?>()
        viewModel.viewModelScope.launch(AppDispatchers.main) {
            viewModel.updateCheck(homeCheckVersionData)
        }
        homeCheckVersionData.observe(this, VersionObserver(this))
    }

    /**
     * Reapplies the "tab" extra for an activity that is already running, using page 0 when the
     * extra or the intent is missing.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val index = intent?.getIntExtra("tab", 0) ?: 0
        binding.viewPager.setCurrentItem(index)
    }

    /**
     * Created lazily and shared by every update call in this activity, which is what lets one call
     * see another call's running download.
     */
    private val okDownloader by lazy { OkDownloader() }

    private val viewModel: HomeViewModel by viewModels()

    /**
     * The page count follows tabTitles.size (2), but createFragment maps only positions 0 and 1.
     * Adding a title without a matching branch makes createFragment throw.
     */
    class HomeTabsAdapter(activity: HomeActivity) : FragmentStateAdapter(activity) {

        override fun getItemCount(): Int {
            return tabTitles.size
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> RecommendFragment()
                1 -> MineFragment()
                else -> throw IllegalArgumentException("illegal index: $position")
            }
        }
    }

    companion object {
        @JvmField
        val tabTitles = intArrayOf(
            R.string.home_tab_recommend, R.string.home_tab_profile,
        )
        @JvmField
        val tabIcons = intArrayOf(
            R.drawable.ic_home_black_24dp, R.drawable.ic_profile_black_24dp,
        )
    }
}
