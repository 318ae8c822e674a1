package com.telvono.beprojects.utils

/** The projects the user removed (unpublished or deleted) in this session; their pages show a notice. */
class RecommendationController {

    val removedProjects: MutableSet<Int> = mutableSetOf()

    companion object {
        private val instance = RecommendationController()

        @JvmStatic
        fun getInstance() = instance
    }
}
