/*
 * A tool's id and title, handed to onToolClicked of ProjectViewListener.
 */
package com.telvono.beprojects.viewer.data

data class ProjectToolModel(val id: Int, val title: String)
