/*
 * Acts as a splash screen that waits for a valid identity before moving on. A valid cached
 * identity is used directly; otherwise the view model fetches one. The identity observer then
 * either schedules SplashRunnable after a delay or shows an error dialog that back and outside
 * taps can't dismiss. Pending handler callbacks are removed in onDestroy.
 */
package com.selrevik.video.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.selrevik.video.BaseActivity
import com.selrevik.video.ifun.R
import com.selrevik.video.util.SystemManager
import com.selrevik.video.view.dialog.ConfirmDialog
import lib.ui.kit.util.StatusBarUtils
import app.core.config.AppConfig
import app.media.video.listener.SplashRunnable
import app.media.video.viewmodel.SplashViewModel

class SplashActivity : BaseActivity() {
    private val viewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.apply(this)
        // When the app's existing task is brought to the front, the splash closes at once instead
        // of running again.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN

        // Seeding the LiveData with the cached identity lets the observer below handle both paths
        // the same way.
        if (SystemManager.getIdentity().isValid()) {
            viewModel.identity.value = SystemManager.getIdentity()
        } else {
            viewModel.getIdentity()
        }
        viewModel.identity.observe(this) {
            if (it.isValid()) {
                handler.postDelayed(SplashRunnable(this), splashDelay)
            } else {
                val dialog = ConfirmDialog(R.string.identity_verify_error, R.string.confirm, SplashDialogListener(this))
                dialog.isCancelable = false
                dialog.show(supportFragmentManager, null)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the delayed runnable if the screen is destroyed before the delay ends.
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        /**
         * The delay is 1000 ms in debug builds and 2000 ms otherwise.
         */
        private val splashDelay = if (AppConfig.isDebug()) 1000L else 2000L

        fun navigate(activity: SplashActivity, clz: Class<*>) {
            val intent = Intent(activity, clz)
            activity.startActivity(intent)
        }
    }
}
