package lib.app.core.util.startup

import app.user.UserManager
import com.selrevik.video.util.SystemManager
import lib.boot.task.core.StartupLog
import lib.boot.task.core.Task

/** Restores the stored device identity and tells whether a user is stored. */
object ThirdStageInitTask : Task("ThirdStageInitTask") {
    override fun run() {
        SystemManager.load()
        StartupLog.d("identity valid: ${SystemManager.getIdentity().isValid()}, user: ${UserManager.currentUser()?.userId}")
    }
}
