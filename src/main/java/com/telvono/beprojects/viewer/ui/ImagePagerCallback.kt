package com.telvono.beprojects.viewer.ui

/** Lets a lightbox page show, hide or toggle the controls over the images. */
interface ImagePagerCallback {
    fun showUI(showUI: Boolean)
    fun toggleShowUI()
}
