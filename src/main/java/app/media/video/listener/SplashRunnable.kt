/*
 * Moves from the splash screen to Home when posted.
 */
package app.media.video.listener

import com.selrevik.video.activity.HomeActivity
import com.selrevik.video.activity.SplashActivity

/** Leaves the splash for Home. */
class SplashRunnable(private val activity: SplashActivity) : Runnable {
    override fun run() {
        SplashActivity.navigate(activity, HomeActivity::class.java)
        // Finishing the splash keeps it off the back stack, so Back from Home does not return to
        // it.
        activity.finish()
    }
}
