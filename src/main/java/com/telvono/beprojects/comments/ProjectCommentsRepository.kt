/*
 * Wraps the project web service's comment calls so each returns a new LiveData that gets one
 * ResultState, set from the retrofit callback. The private call helper enqueues the request, maps
 * a successful non-null body through the given function, and turns HTTP errors or transport
 * failures into Failure messages. Project and comment ids go out as strings.
 */
package com.telvono.beprojects.comments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telvono.behancefoundation.BehanceFoundation
import com.telvono.becore.data.ResultState
import com.telvono.beprojects.ProjectsRestApi
import com.telvono.beprojects.viewer.data.Comment
import com.telvono.beprojects.viewer.data.CommentsResponse
import com.telvono.beprojects.viewer.data.ProjectCommentResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Reads, posts and deletes a project's comments; each call answers once through its LiveData. */
class ProjectCommentsRepository {

    fun getComments(projectId: Int): LiveData<ResultState<List<Comment>>> =
        call(ProjectsRestApi.projectService().getProjectComments(projectId.toString())) { it.comments }

    fun postComment(projectId: Int, text: String): LiveData<ResultState<Comment>> {
        // The comment is sent as a raw text/plain body, not a form field.
        val body = text.toRequestBody("text/plain".toMediaType())
        // Analytics is recorded only after a successful response; if the body has no comment
        // object, a local Comment holding just the posted text is returned so the list can still
        // show it.
        return call(ProjectsRestApi.projectService().postProjectComment(projectId.toString(), body)) { response ->
            BehanceFoundation.getAnalytics().commentPosted(text)
            response.comment ?: Comment(comment = text)
        }
    }

    /**
     * Success carries the deleted comment's id as a string, not anything from the response body.
     */
    fun deleteComment(projectId: Int, commentId: Int): LiveData<ResultState<String>> =
        call<ProjectCommentResponse, String>(ProjectsRestApi.projectService().deleteProjectComment(projectId.toString(), commentId.toString())) {
            commentId.toString()
        }

    private fun <R, T> call(call: Call<R>, result: (R) -> T): LiveData<ResultState<T>> {
        val state = MutableLiveData<ResultState<T>>()
        call.enqueue(object : Callback<R> {
            override fun onResponse(call: Call<R>, response: Response<R>) {
                val body = response.body()
                // A 2xx status with a null body still counts as failure; for a 204 the message
                // reads "Error 204: " followed by the server's reason phrase.
                state.value = if (response.isSuccessful && body != null) ResultState.Success(result(body))
                else ResultState.Failure("Error ${response.code()}: ${response.message()}")
            }

            override fun onFailure(call: Call<R>, t: Throwable) {
                state.value = ResultState.Failure(t.message ?: t.toString())
            }
        })
        return state
    }
}
