package lib.boot.task.core

/** One start-up step: it runs once every predecessor has finished, then its successors may run. */
abstract class Task(val name: String) {
    val predecessors: MutableSet<Task> = LinkedHashSet()
    private val successors = ArrayList<Task>()
    internal val finishListeners = ArrayList<(Task) -> Unit>()

    abstract fun run()

    fun addSuccessor(task: Task) {
        task.predecessors.add(this)
        successors.add(task)
    }

    /** The tasks are objects, so a new project (a new application) starts them from a clean graph. */
    internal fun reset() {
        predecessors.clear()
        successors.clear()
        finishListeners.clear()
    }

    fun start() {
        run()
        finishListeners.forEach { it(this) }
        successors.toList().forEach { it.onPredecessorFinished(this) }
    }

    @Synchronized
    private fun onPredecessorFinished(task: Task) {
        if (predecessors.remove(task) && predecessors.isEmpty()) start()
    }
}

interface ExecuteListener {
    fun onTaskFinish(task: Task) {}
    fun onProjectFinish() {}
}
