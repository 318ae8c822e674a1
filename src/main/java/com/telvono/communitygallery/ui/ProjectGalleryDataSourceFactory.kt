package com.telvono.communitygallery.ui

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.telvono.behancefoundation.data.project.Project

/** Makes a data source for the tool's gallery on every (re)load, and publishes the newest one. */
class ProjectGalleryDataSourceFactory(private val galleryId: Int) : DataSource.Factory<Int, Project>() {

    val galleryDataSource = MutableLiveData<ProjectGalleryDataSource>()

    override fun create(): DataSource<Int, Project> =
        ProjectGalleryDataSource(galleryId).also { galleryDataSource.postValue(it) }
}
