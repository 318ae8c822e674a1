/*
 * Retrofit interface for creating, listing and editing collections (moodboards), with paths
 * relative to the base URL of the Retrofit instance that builds it. Each method is a Kotlin
 * suspend function seen from Java: it takes a trailing Continuation and returns Object, which is
 * either the result or the coroutine suspension marker. Add and remove pairs share one path and
 * differ only by HTTP method.
 */
package com.telvono.beprojects.viewer.webservices;

import com.telvono.behancefoundation.data.moodboard.CollectionResponse;
import com.telvono.beprojects.viewer.data.CreateMoodboardResult;
import com.telvono.beprojects.viewer.data.MoodboardEditResult;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface MoodboardWebService {
    /**
     * The map is serialized as the request body by the converter configured on the Retrofit
     * instance.
     */
    @POST("collections")
    @Nullable
    Object createNewMoodboard(@Body @NotNull HashMap<String, String> params,
            @NotNull Continuation<? super CreateMoodboardResult> continuation);

    /**
     * Each map entry becomes one query parameter on the GET request.
     */
    @GET("collections")
    @Nullable
    Object getCollections(@QueryMap @NotNull HashMap<String, String> params,
            @NotNull Continuation<? super CollectionResponse> continuation);

    /**
     * Both ids are substituted into the path; POST adds the module and the DELETE below removes
     * it.
     */
    @POST("collections/{collectionId}/modules/{moduleId}")
    @Nullable
    Object addModuleToMoodboard(@Path("collectionId") @NotNull String collectionId,
            @Path("moduleId") @NotNull String moduleId,
            @NotNull Continuation<? super MoodboardEditResult> continuation);

    @DELETE("collections/{collectionId}/modules/{moduleId}")
    @Nullable
    Object deleteModuleToMoodboard(@Path("collectionId") @NotNull String collectionId,
            @Path("moduleId") @NotNull String moduleId,
            @NotNull Continuation<? super MoodboardEditResult> continuation);

    /**
     * Same pattern as modules, with POST adding and DELETE removing a grid item.
     */
    @POST("collections/{collectionId}/griditems/{gridItemId}")
    @Nullable
    Object addGridItemToMoodboard(@Path("collectionId") @NotNull String collectionId,
            @Path("gridItemId") @NotNull String gridItemId,
            @NotNull Continuation<? super MoodboardEditResult> continuation);

    @DELETE("collections/{collectionId}/griditems/{gridItemId}")
    @Nullable
    Object removeGridItemFromMoodboard(@Path("collectionId") @NotNull String collectionId,
            @Path("gridItemId") @NotNull String gridItemId,
            @NotNull Continuation<? super MoodboardEditResult> continuation);

    @POST("collections/{collection_id}/projects")
    @Nullable
    Object addProjectsToMoodboard(@Path("collection_id") @NotNull String collectionId,
            @Body @NotNull HashMap<String, String> params,
            @NotNull Continuation<? super MoodboardEditResult> continuation);

    /**
     * Removes one project, named by its path id, from the collection.
     */
    @DELETE("collections/{collection_id}/projects/{project_id}")
    @Nullable
    Object removeProjectsFromMoodboard(@Path("collection_id") @NotNull String collectionId,
            @Path("project_id") @NotNull String projectId,
            @NotNull Continuation<? super MoodboardEditResult> continuation);
}
