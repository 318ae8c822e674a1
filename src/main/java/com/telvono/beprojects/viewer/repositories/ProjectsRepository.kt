/*
 * Holds one Project for the viewer and sends its appreciate, follow, unpublish, clone and delete
 * requests through Retrofit. The picture list and its url-to-position map are built once, at
 * construction, from the project's modules, so later changes to the modules do not reach them.
 * Appreciate and follow calls go through resultCallback, which writes the new state into the
 * project only after a successful HTTP answer and otherwise runs a failure action. Unpublish,
 * clone and delete pass the raw result on to a caller's Callback through forward. Views observe
 * followingAllProjectOwners for the combined follow state.
 */
package com.telvono.beprojects.viewer.repositories

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.telvono.behancefoundation.BehanceFoundation
import com.telvono.behancefoundation.BehanceUserManager
import com.telvono.behancefoundation.data.BaseApiResponse
import com.telvono.behancefoundation.data.project.Module
import com.telvono.behancefoundation.data.project.Project
import com.telvono.behancefoundation.networking.FoundationRestApi
import com.telvono.beprojects.ProjectsRestApi
import com.telvono.beprojects.viewer.data.SimpleProjectImageData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** One project of the viewer and the server calls that change it. */
class ProjectsRepository(val project: Project) {

    private var itemPosition = 0

    /** Told when an unpublish request ends; unpublishProject does nothing until it is set. */
    @JvmField var unpublishCallback: Callback<BaseApiResponse?>? = null

    /**
     * Starts from the project's state at construction and is recomputed each time a follow or
     * unfollow call answers.
     */
    val followingAllProjectOwners = MutableLiveData(project.isFollowingAllOwners())

    /** Every picture of the project in reading order: image modules, then grid items in place. */
    val imageList: ArrayList<SimpleProjectImageData> = ArrayList<SimpleProjectImageData>().apply {
        // A module of any other type adds no entry.
        project.modules.forEach { module ->
            when (module.type) {
                Module.TYPE_IMAGE -> add(SimpleProjectImageData(module.src, module.id, false))
                // A media collection adds one entry per component, flagged as a grid item and
                // carrying the component's id rather than the module's id.
                Module.TYPE_MEDIA_COLLECTION -> module.getComponents().forEach { add(SimpleProjectImageData(it.src, it.id, true)) }
            }
        }
    }

    /** Position of each picture's url in imageList. */
    val imagePositionMap: Map<String, Int> = imageList.withIndex().associate { it.value.url to it.index }

    /** Visible for a signed-in user who owns none of the project. */
    val followButtonVisibility: Int
        get() {
            // Read on each access, so the value follows sign-in changes without a new repository.
            val user = BehanceUserManager.getInstance().userDTO
            // GONE when no one is signed in or when the user is one of the owners; for example, a
            // user with id 7 on a project owned by ids 3 and 7 sees no button.
            return if (user != null && project.owners.none { it.id == user.id }) View.VISIBLE else View.GONE
        }

    fun setItemPosition(position: Int) {
        itemPosition = position
    }

    fun setUnpublishCallBack(callback: Callback<BaseApiResponse?>) {
        unpublishCallback = callback
    }

    /** onFailure undoes the caller's optimistic change when the server refuses or is not reached. */
    fun appreciateProject(context: Context, onFailure: () -> Unit) {
        // The project's appreciated flag and the analytics event change only after a successful
        // (2xx) answer; an error status or a network failure runs onFailure instead.
        ProjectsRestApi.projectService().appreciateProject(project.id.toString()).enqueue(resultCallback(onFailure) {
            project.appreciated = 1
            BehanceFoundation.getAnalytics().projectAppreciated(project.id.toString())
        })
    }

    fun unappreciateProject(context: Context, onFailure: () -> Unit) {
        // Mirror of appreciateProject: on success the flag goes back to 0 and the unappreciate
        // event is sent.
        ProjectsRestApi.projectService().unappreciateProject(project.id.toString()).enqueue(resultCallback(onFailure) {
            project.appreciated = 0
            BehanceFoundation.getAnalytics().projectUnappreciated(project.id.toString())
        })
    }

    /**
     * Sends one follow request per owner; see setFollowing.
     */
    fun followAllProjectOwners(context: Context) = setFollowing(true)

    fun unfollowAllProjectOwners(context: Context) = setFollowing(false)

    private fun setFollowing(follow: Boolean) {
        val service = FoundationRestApi.userService()
        // Each owner gets its own request and callback, so answers can arrive in any order, and
        // some can fail while others succeed.
        project.owners.forEach { owner ->
            val call = if (follow) service.followUser(owner.id) else service.unfollowUser(owner.id)
            // On failure only the LiveData is recomputed and the owner's flag stays as it was. On
            // success the owner's flag is set first, so that project.isFollowingAllOwners()
            // already sees it. Retrofit's default Android executor runs these callbacks on the
            // main thread, where setting value is allowed.
            call.enqueue(resultCallback({ followingAllProjectOwners.value = project.isFollowingAllOwners() }) {
                owner.isCurrentUserFollowing = if (follow) 1 else 0
                followingAllProjectOwners.value = project.isFollowingAllOwners()
            })
        }
    }

    fun unpublishProject() {
        unpublishCallback?.let {
            // The request map sets "published" to "0"; the stored callback gets the raw answer,
            // successful or not.
            ProjectsRestApi.projectService().unpublishProject(project.id.toString(), hashMapOf("published" to "0")).enqueue(forward(it))
        }
    }

    /**
     * The caller gets every answer, 2xx or not, and has to check isSuccessful itself.
     */
    fun cloneProject(callback: Callback<BaseApiResponse?>) {
        ProjectsRestApi.projectService().cloneProject(project.id.toString()).enqueue(forward(callback))
    }

    /**
     * As with cloneProject, success and error statuses both reach callback.onResponse.
     */
    fun deleteProject(callback: Callback<BaseApiResponse?>) {
        ProjectsRestApi.projectService().deleteProject(project.id.toString()).enqueue(forward(callback))
    }

    /**
     * Adapts the caller's nullable-typed Callback to the non-null type the services return. The
     * casts change only the generic type, which is erased at run time, so nothing is converted.
     */
    private fun forward(callback: Callback<BaseApiResponse?>) = object : Callback<BaseApiResponse> {
        override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
            @Suppress("UNCHECKED_CAST")
            callback.onResponse(call as Call<BaseApiResponse?>, response as Response<BaseApiResponse?>)
        }

        override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
            @Suppress("UNCHECKED_CAST")
            callback.onFailure(call as Call<BaseApiResponse?>, t)
        }
    }

    /**
     * Reduces a call to success or failure: only an HTTP success runs onSuccess. An error status
     * and a network failure both run onFailure, and the response body is never read.
     */
    private fun resultCallback(onFailure: () -> Unit, onSuccess: () -> Unit) = object : Callback<BaseApiResponse> {
        override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
            if (response.isSuccessful) onSuccess() else onFailure()
        }

        override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) = onFailure()
    }
}
