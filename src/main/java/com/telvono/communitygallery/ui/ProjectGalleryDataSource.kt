/*
 * Pages the projects of one tool category into a Paging list in two network steps. A gallery query
 * returns the entity ids for a window of positions, and a second query fetches the full project
 * records for those ids. loadInitial and loadRange run both calls synchronously with execute() and
 * pass the results to success and failure helpers. The helpers post LOADING, LOADED or error
 * states to networkState, and also to initialLoad for the first page. On failure they store a
 * closure that repeats the same load, which retryAllFailed later runs on a shared thread pool.
 */
package com.telvono.communitygallery.ui

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.paging.PositionalDataSource
import com.telvono.behancefoundation.data.NetworkState
import com.telvono.behancefoundation.data.project.Project
import com.telvono.beprojects.ProjectsRestApi
import com.telvono.beprojects.viewer.data.ToolGalleryResponse
import com.telvono.beprojects.viewer.webservices.GalleryWebService
import com.telvono.beprojects.viewer.webservices.ProjectWebService
import java.io.IOException
import java.util.concurrent.Executors

class ProjectGalleryDataSource(private val toolCategoryId: Int) : PositionalDataSource<Project>(){
    companion object {
        private const val perPageKey = "per_page"
        private const val ordinalKey = "ordinal"

        private val galleryService: GalleryWebService = ProjectsRestApi.galleryService()

        private val projectService: ProjectWebService = ProjectsRestApi.projectService()

        // Used to execute retries in parallel
        private val retryExecutor = Executors.newFixedThreadPool(5)
    }

    /**
     * Receives the state of every load. The code uses postValue, so loads can report from
     * background threads.
     */
    val networkState: MutableLiveData<NetworkState> = MutableLiveData()

    /**
     * Tracks only the first page, so the UI can tell an initial load apart from appending pages.
     */
    val initialLoad: MutableLiveData<NetworkState> = MutableLiveData()

    /**
     * Holds only the most recent failed load; a later failure overwrites an earlier one.
     */
    private var retry: (() -> Any)? = null

    /**
     * For example, startPosition 40 and loadSize 20 give per_page=20, ordinal=40 and card=0.
     */
    private fun buildFilterMap(startPosition: Int, loadSize: Int): HashMap<String, String> =
        HashMap<String, String>().apply {
            put("card", "0")
            put(perPageKey, loadSize.toString())
            put(ordinalKey, startPosition.toString())
        }

    /**
     * Joins the ids with "|" and adds no separator after the last one. For example, ids 12, 7 and
     * 9 give "12|7|9", and an empty list gives an empty string.
     */
    private fun getSelectedIdsForRequest(projectList: List<Project>): String {
        val idString = StringBuilder()
        projectList.forEachIndexed { index, galleryProject ->
            idString.append(galleryProject.id)
            if (index != projectList.size - 1) {
                idString.append("|")
            }
        }
        return idString.toString()
    }

    private fun onInitialLoadFailure(params: LoadInitialParams, callback: LoadInitialCallback<Project>, message: String?) {
        // Save the retry logic
        retry = {
            loadInitial(params, callback)
        }

        // A null message falls back to "unknown error", so the error state always carries text.
        val error = NetworkState.error(message ?: "unknown error")
        networkState.postValue(error)
        initialLoad.postValue(error)
    }

    private fun onInitialLoadSuccess(response: ToolGalleryResponse, params: LoadInitialParams, callback: LoadInitialCallback<Project>) {
        // Fetch the full project data for the ids returned by the gallery
        val projectsCall = projectService.getProjectsForFeed(
            getSelectedIdsForRequest(response.entities))
        val projectsResponse = projectsCall.execute()
        if (projectsResponse.isSuccessful && projectsResponse.body() != null) {
            networkState.postValue(NetworkState.LOADED)
            initialLoad.postValue(NetworkState.LOADED)
            // Reports the first page as starting at position 0 and gives no total count.
            callback.onResult(projectsResponse.body()!!.projects, 0)
        } else {
            // The stored retry repeats the whole loadInitial, so both the gallery request and the
            // project request run again.
            onInitialLoadFailure(params, callback, projectsResponse.message())
        }
    }

    private fun onLoadRangeFailure(params: LoadRangeParams, callback: LoadRangeCallback<Project>, message: String?) {
        // Save the retry logic
        retry = {
            loadRange(params, callback)
        }

        networkState.postValue((NetworkState.error(message ?: "unknown error")))
    }

    private fun onLoadRangeSuccess(response: ToolGalleryResponse, params: LoadRangeParams, callback: LoadRangeCallback<Project>) {
        // An empty gallery window ends paging with an empty result and skips the second request.
        if (response.entities.size == 0) {
            networkState.postValue(NetworkState.LOADED)
            callback.onResult(emptyList())
            return
        }

        // Fetch the full project data for the ids returned by the gallery
        val projectsCall = projectService.getProjectsForFeed(
            getSelectedIdsForRequest(response.entities))
        val projectsResponse = projectsCall.execute()
        if (projectsResponse.isSuccessful && projectsResponse.body() != null) {
            networkState.postValue(NetworkState.LOADED)
            callback.onResult(projectsResponse.body()!!.projects)
        } else {
            onLoadRangeFailure(params, callback, projectsResponse.message())
        }
    }

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<Project>) {
        val filterParams = buildFilterMap(0, params.requestedLoadSize)

        val projectsCall = galleryService.getProjectsByToolId(toolCategoryId.toString(), filterParams)
        // The success helpers run inside this try, so an IOException from either the gallery
        // request or the project request goes to the failure path. Other exceptions are not caught
        // here.
        try {
            networkState.postValue(NetworkState.LOADING)
            initialLoad.postValue(NetworkState.LOADING)

            val response = projectsCall.execute()

            when {
                response.isSuccessful && (response.body() != null) -> {
                    onInitialLoadSuccess(response.body()!!, params, callback)
                }
                else -> onInitialLoadFailure(params, callback, response.message())
            }

        } catch (e: IOException) {
            Log.e(ProjectGalleryDataSource.javaClass.simpleName, "IOException when loading initial projects")
            onInitialLoadFailure(params, callback, e.message)
        }
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<Project>) {
        val filterParams = buildFilterMap(params.startPosition, params.loadSize)

        val projectsCall = galleryService.getProjectsByToolId(toolCategoryId.toString(), filterParams)
        try {
            networkState.postValue(NetworkState.LOADING)

            val response = projectsCall.execute()

            when {
                response.isSuccessful && (response.body() != null) -> {
                    onLoadRangeSuccess(response.body()!!, params, callback)
                }
                else -> onLoadRangeFailure(params, callback, response.message())
            }

        } catch (e: IOException) {
            Log.e(ProjectGalleryDataSource.javaClass.simpleName, "IOException when loading projects")
            onLoadRangeFailure(params, callback, e.message)
        }
    }

    /**
     * Clears retry before scheduling it, so a second call does not run the same load twice. A
     * retried load that fails again stores a new retry.
     */
    fun retryAllFailed() {
        val prevRetry = retry
        retry = null

        prevRetry?.let {
            retryExecutor.execute {
                it.invoke()
            }
        }
    }
}
