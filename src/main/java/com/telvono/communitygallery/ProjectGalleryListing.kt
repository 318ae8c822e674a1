package com.telvono.communitygallery

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.telvono.behancefoundation.data.NetworkState
import com.telvono.behancefoundation.data.project.Project

/** What the gallery screen observes and the two actions it can take on the loads. */
data class ProjectGalleryListing(
    val pagedList: LiveData<PagedList<Project>>,
    val networkState: LiveData<NetworkState>,
    val initialLoad: LiveData<NetworkState>,
    val refreshState: LiveData<NetworkState>,
    val refresh: () -> Unit,
    val retry: () -> Unit
)
