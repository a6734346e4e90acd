package lib.boot.task.core

/** A graph of tasks between a start task and a finish task. */
class Project private constructor() {
    private val executeListeners = ArrayList<ExecuteListener>()
    val projectListeners = ArrayList<ExecuteListener>()
    val startTask: Task = Marker("start") {}
    val finishTask: Task = Marker("finish") { listeners().forEach { it.onProjectFinish() } }

    fun addExecuteListener(listener: ExecuteListener) {
        executeListeners.add(listener)
    }

    private fun listeners() = executeListeners + projectListeners

    private class Marker(name: String, private val action: () -> Unit) : Task(name) {
        override fun run() = action()
    }

    class Builder {
        private val project = Project()
        val finishTask get() = project.finishTask
        /** The task added last. */
        lateinit var currentTask: Task
            private set
        /** True once the task added last has been placed after another; else it hangs off the start task. */
        var positionSet = false

        fun add(task: Task): Builder {
            addToStartIfNeeded()
            task.reset()
            currentTask = task
            positionSet = false
            task.finishListeners.add { finished -> project.listeners().forEach { it.onTaskFinish(finished) } }
            task.addSuccessor(finishTask)
            return this
        }

        fun create(): Project {
            addToStartIfNeeded()
            return project
        }

        private fun addToStartIfNeeded() {
            if (!positionSet && ::currentTask.isInitialized) project.startTask.addSuccessor(currentTask)
        }
    }
}
