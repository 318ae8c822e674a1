package com.telvono.beprojects.utils

/** Tells the screens that animate a project's opening and closing when a drag on it ends. */
class ProjectTransitionController {

    interface DragReleaseListener {
        fun onDragReleased()
    }

    private val listeners = mutableSetOf<DragReleaseListener>()

    fun addListener(listener: DragReleaseListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: DragReleaseListener) {
        listeners.remove(listener)
    }

    fun notifyOnDragReleased() {
        listeners.toList().forEach { it.onDragReleased() }
    }

    companion object {
        private val instance = ProjectTransitionController()

        @JvmStatic
        fun getInstance() = instance
    }
}
