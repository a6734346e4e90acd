package lib.boot.task.core

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.os.SystemClock
import android.util.Log
import android.util.SparseArray

/** Holds the start-up projects by process kind (1 main, 2 others, 3 any) and what they have run. */
class StartupManager private constructor(val context: Context) {
    val projectConfigs = SparseArray<Project>()
    var currentProject: Project? = null
    /** The names of the finished tasks, in the order they finished. */
    val finishedTasks: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())
    @Volatile
    var isStartupFinished = false
    val projectListener = object : ExecuteListener {
        override fun onProjectFinish() {
            isStartupFinished = true
            StartupLog.d("startup finished: $finishedTasks")
        }
    }

    companion object {
        private var instance: StartupManager? = null

        /** One manager per application context. */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): StartupManager =
            instance?.takeIf { it.context === context } ?: StartupManager(context).also { instance = it }
    }
}

class ManagerExecuteListener(private val manager: StartupManager) : ExecuteListener {
    override fun onTaskFinish(task: Task) {
        manager.finishedTasks.add(task.name)
        StartupLog.d("${task.name} finished")
    }
}

object ProcessUtils {
    fun isMainProcess(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val name = manager.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
        return name == null || name == context.packageName
    }
}

object StartupLog {
    private var startTime = SystemClock.uptimeMillis()

    /** Restarts the clock the log's times count from. */
    fun prepare() {
        startTime = SystemClock.uptimeMillis()
    }

    fun d(message: String) {
        Log.d("==ALPHA==", "$message (+${SystemClock.uptimeMillis() - startTime} ms)")
    }
}
