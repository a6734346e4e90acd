package com.selrevik.video.activity

/** The identity-error dialog's confirm: without an identity the app cannot go on, so the splash closes. */
class SplashDialogListener(private val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
