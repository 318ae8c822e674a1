package com.telvono.beprojects.viewer.webservices;

import com.telvono.behancefoundation.data.moodboard.CollectionResponse;
import com.telvono.beprojects.viewer.data.CreateMoodboardResult;
import com.telvono.beprojects.viewer.data.MoodboardEditResult;

import java.util.HashMap;

import k.Metadata;
import k.s2.Continuation;

import q.c.a.NotNull;
import q.c.a.Nullable;

import r.b0.Body;
import r.b0.DELETE;
import r.b0.GET;
import r.b0.POST;
import r.b0.Path;
import r.b0.QueryMap;

@Metadata(bv = {1, 0, 3}, d1 = "\u00000\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\b\bf\u0018\u00002\u00020\u0001JC\u0010\b\u001a\u00020\u00072\b\b\u0001\u0010\u0003\u001a\u00020\u00022$\b\u0001\u0010\u0006\u001a\u001e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00020\u0004j\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u0002`\u0005H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\b\u0010\tJ'\u0010\u000b\u001a\u00020\u00072\b\b\u0001\u0010\u0003\u001a\u00020\u00022\b\b\u0001\u0010\n\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u000b\u0010\fJ9\u0010\u000e\u001a\u00020\r2$\b\u0001\u0010\u0006\u001a\u001e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00020\u0004j\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u0002`\u0005H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u000e\u0010\u000fJ9\u0010\u0011\u001a\u00020\u00102$\b\u0001\u0010\u0006\u001a\u001e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00020\u0004j\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u0002`\u0005H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u0011\u0010\u000fJ'\u0010\u0013\u001a\u00020\u00072\b\b\u0001\u0010\u0003\u001a\u00020\u00022\b\b\u0001\u0010\u0012\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u0013\u0010\fJ'\u0010\u0014\u001a\u00020\u00072\b\b\u0001\u0010\u0003\u001a\u00020\u00022\b\b\u0001\u0010\u0012\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u0014\u0010\fJ'\u0010\u0016\u001a\u00020\u00072\b\b\u0001\u0010\u0003\u001a\u00020\u00022\b\b\u0001\u0010\u0015\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u0016\u0010\fJ'\u0010\u0017\u001a\u00020\u00072\b\b\u0001\u0010\u0003\u001a\u00020\u00022\b\b\u0001\u0010\u0015\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u0017\u0010\f\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u0006\u0018", d2 = {"Lcom/telvono/beprojects/viewer/webservices/MoodboardWebService;",
        "", "", "collectionId", "Ljava/util/HashMap;", "Lkotlin/collections/HashMap;", "params",
        "Lcom/telvono/beprojects/viewer/data/MoodboardEditResult;", "addProjectsToMoodboard",
        "(Ljava/lang/String;Ljava/util/HashMap;Lk/s2/d;)Ljava/lang/Object;", "projectId", "removeProjectsFromMoodboard",
        "(Ljava/lang/String;Ljava/lang/String;Lk/s2/d;)Ljava/lang/Object;",
        "Lcom/telvono/beprojects/viewer/data/CreateMoodboardResult;", "createNewMoodboard",
        "(Ljava/util/HashMap;Lk/s2/d;)Ljava/lang/Object;",
        "Lcom/telvono/behancefoundation/data/moodboard/CollectionResponse;", "getCollections", "moduleId",
        "addModuleToMoodboard", "deleteModuleToMoodboard", "gridItemId", "addGridItemToMoodboard",
        "removeGridItemFromMoodboard", "beprojects_productionRelease"}, k = 1, mv = {1, 1, 15})
public interface MoodboardWebService {
    @POST("collections")
    @Nullable
    Object createNewMoodboard(@Body @NotNull HashMap<String, String> params,
            @NotNull Continuation<? super CreateMoodboardResult> continuation);

    @GET("collections")
    @Nullable
    Object getCollections(@QueryMap @NotNull HashMap<String, String> params,
            @NotNull Continuation<? super CollectionResponse> continuation);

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

    @DELETE("collections/{collection_id}/projects/{project_id}")
    @Nullable
    Object removeProjectsFromMoodboard(@Path("collection_id") @NotNull String collectionId,
            @Path("project_id") @NotNull String projectId,
            @NotNull Continuation<? super MoodboardEditResult> continuation);
}
