package framework.activity

import android.app.Activity
import android.content.pm.ActivityInfo

object ActivityHelper {
    /** Home screens stay upright; only the player turns. */
    fun setup(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
