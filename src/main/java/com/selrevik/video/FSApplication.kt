/*
 * Runs the app's process start-up: it publishes the application object to several global holders,
 * configures logging, builds and starts a staged init task graph, and then starts the statistics
 * agent. The order in onCreate matters because the logging setup and startup() both read
 * ContextUtil.app, which is assigned just before them. startup() chains BasicComponentsInitTask,
 * then SecondStageInitTask, then ThirdStageInitTask, and hands the graph to StartupManager.
 * initStatisticApi() then sends any events that EventKit queued before its agent existed.
 */
package com.selrevik.video

import android.app.Application
import android.util.Log

import androidx.multidex.MultiDexApplication

import com.flurry.android.FlurryAgent
import com.selrevik.video.util.startup.BasicComponentsInitTask
import com.selrevik.video.ifun.R

import lib.app.core.util.log.LogConfig
import lib.app.core.util.log.Logger
import lib.app.core.util.startup.ContextUtil
import lib.app.core.util.startup.SecondStageInitTask
import lib.app.core.util.startup.ThirdStageInitTask
import lib.app.core.util.stats.event.EventKit
import lib.boot.task.core.ManagerExecuteListener
import lib.boot.task.core.ProcessUtils
import lib.boot.task.core.Project
import lib.boot.task.core.StartupLog
import lib.boot.task.core.StartupManager
import lib.ui.kit.ContextProvider

class FSApplication : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()
        // Assigned first, so getApp() works for anything the later init steps trigger.
        app = this
        ContextUtil.app = this
        // The title bar height fields in FSBaseActivity and FSBaseFragment call contextGetter
        // while they are being constructed, so this must be set before any of them is created.
        ContextProvider.contextGetter = { this }
        val logBuilder = LogConfig.Builder()
        val context = ContextUtil.app
        logBuilder.context = context
        logBuilder.appName = context.getString(R.string.app_name)
        logBuilder.enabled = false
        logBuilder.level = 7
        logBuilder.version = "1.6"
        Logger.config = logBuilder.build()
        startup()
        initStatisticApi()
    }

    /**
     * Moving each task out of finishTask's predecessors and onto the next task turns the three
     * tasks into one chain, so the finish task is reached only through the last stage.
     */
    private fun startup() {
        val startManager = StartupManager.getInstance(ContextUtil.app)
        val builder = Project.Builder()
        builder.add(BasicComponentsInitTask)
        builder.add(SecondStageInitTask)
        // the task added last runs after BasicComponentsInitTask
        BasicComponentsInitTask.addSuccessor(builder.currentTask)
        builder.finishTask.predecessors.remove(BasicComponentsInitTask)
        builder.positionSet = true
        builder.add(ThirdStageInitTask)
        // the task added last runs after SecondStageInitTask
        SecondStageInitTask.addSuccessor(builder.currentTask)
        builder.finishTask.predecessors.remove(SecondStageInitTask)
        builder.positionSet = true
        val project = builder.create()
        // key 3 is the fallback project used in any process
        startManager.projectConfigs.put(3, project)

        // A project the manager already has wins over any stored config. Otherwise key 3, stored
        // just above, is used by a main process with no key 1 and by any other process with no key
        // 2.
        val currentProject = startManager.currentProject
        // key 1: main process, key 2: other processes, key 3: any process
        val startProject: Project? = if (currentProject != null) {
            currentProject
        } else if (ProcessUtils.isMainProcess(startManager.context) && startManager.projectConfigs.indexOfKey(1) >= 0) {
            startManager.projectConfigs.get(1)
        } else if (!ProcessUtils.isMainProcess(startManager.context) && startManager.projectConfigs.indexOfKey(2) >= 0) {
            startManager.projectConfigs.get(2)
        } else if (startManager.projectConfigs.indexOfKey(3) >= 0) {
            startManager.projectConfigs.get(3)
        } else {
            null
        }
        if (startProject != null) {
            // Listeners are attached before startTask.start(), so no execution or project callback
            // fires before they are in place.
            startProject.addExecuteListener(ManagerExecuteListener(startManager))
            startProject.projectListeners.add(startManager.projectListener)
            startProject.startTask.start()
        } else {
            StartupLog.prepare()
            Log.e("==ALPHA==", "No startup project for current process.")
        }
    }

    /**
     * Double-checked locking: the outer check skips the lock once the agent is up, and the inner
     * check stops two racing threads from both calling initAgent().
     */
    private fun initStatisticApi() {
        if (!EventKit.initialized) {
            synchronized(EventKit) {
                if (!EventKit.initialized) {
                    EventKit.initAgent()
                    // The flag is set before the queues are drained, so every queued event goes
                    // straight to FlurryAgent.logEvent.
                    EventKit.initialized = true
                    // flush the events queued before initialization
                    for (eventId in EventKit.pendingEvents) {
                        if (!EventKit.initialized) {
                            EventKit.pendingEvents.add(eventId)
                        } else {
                            FlurryAgent.logEvent(eventId)
                        }
                    }
                    for (event in EventKit.pendingParamEvents) {
                        val eventId = event.eventId
                        val params = event.params
                        if (!EventKit.initialized) {
                            EventKit.pendingParamEvents.add(EventKit.Event(eventId, params))
                        } else {
                            FlurryAgent.logEvent(eventId, params)
                        }
                    }
                    // Both queues are cleared after their loops end, not inside them, so neither
                    // list changes while it is being iterated.
                    EventKit.pendingEvents.clear()
                    EventKit.pendingParamEvents.clear()
                }
            }
        }
    }

    /**
     * Because app is lateinit, getApp() throws UninitializedPropertyAccessException if it is
     * called before onCreate has assigned it.
     */
    companion object {
        private lateinit var app: Application
        fun getApp(): Application {
            return app
        }
    }
}
