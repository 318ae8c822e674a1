package com.telvono.beprojects.moodboard;

import com.telvono.beprojects.viewer.data.CreateMoodboardResult;
import com.telvono.beprojects.viewer.data.MoodboardEditResult;
import com.telvono.beprojects.viewer.webservices.MoodboardWebService;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.collections.IntIterator;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.ArrayIteratorsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = {"\u00004\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\u0015\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u000b\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\b\u0018\0 \u001f2\u00020\u0001:\u0001\u001fB\u000f\u0012\u0006\u0010\u0019\u001a\u00020\u0018\u00a2\u0006\u0004\b\u001d\u0010\u001eJ\u0017\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H\u0002\u00a2\u0006\u0004\b\u0005\u0010\u0006J'\u0010\n\u001a\u00020\t2\u0006\u0010\b\u001a\u00020\u00072\n\u0010\u0003\u001a\u00020\u0002\"\u00020\u0007H\u0086@\u00f8\u0001\0\u00a2\u0006\u0004\b\n\u0010\u000bJ#\u0010\r\u001a\u00020\t2\u0006\u0010\b\u001a\u00020\u00072\u0006\u0010\f\u001a\u00020\u0007H\u0086@\u00f8\u0001\0\u00a2\u0006\u0004\b\r\u0010\u000eJ#\u0010\u000f\u001a\u00020\t2\u0006\u0010\b\u001a\u00020\u00072\u0006\u0010\f\u001a\u00020\u0007H\u0086@\u00f8\u0001\0\u00a2\u0006\u0004\b\u000f\u0010\u000eJ#\u0010\u0011\u001a\u00020\t2\u0006\u0010\b\u001a\u00020\u00072\u0006\u0010\u0010\u001a\u00020\u0007H\u0086@\u00f8\u0001\0\u00a2\u0006\u0004\b\u0011\u0010\u000eJ#\u0010\u0012\u001a\u00020\t2\u0006\u0010\b\u001a\u00020\u00072\u0006\u0010\u0010\u001a\u00020\u0007H\u0086@\u00f8\u0001\0\u00a2\u0006\u0004\b\u0012\u0010\u000eJ#\u0010\u0013\u001a\u00020\t2\u0006\u0010\b\u001a\u00020\u00072\u0006\u0010\u0003\u001a\u00020\u0007H\u0086@\u00f8\u0001\0\u00a2\u0006\u0004\b\u0013\u0010\u000eJ'\u0010\u0016\u001a\u00020\u00152\u0006\u0010\u0014\u001a\u00020\u00042\n\u0010\u0003\u001a\u00020\u0002\"\u00020\u0007H\u0086@\u00f8\u0001\0\u00a2\u0006\u0004\b\u0016\u0010\u0017R\u0019\u0010\u0019\u001a\u00020\u00188\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u0019\u0010\u001a\u001a\u0004\b\u001b\u0010\u001c\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u0006 "}, d2 = {"Lcom/telvono/beprojects/moodboard/MoodboardRepository;", "", "", "projectId", "", "getSelectedIdsForRequest", "([I)Ljava/lang/String;", "", "moodboardId", "Lcom/telvono/beprojects/viewer/data/MoodboardEditResult;", "addProjectsToMoodboard", "(I[ILk/s2/d;)Ljava/lang/Object;", "moduleId", "addModuleToMoodboard", "(IILk/s2/d;)Ljava/lang/Object;", "deleteModuleFromMoodboard", "gridItemId", "addGridItemToMoodboard", "deleteGridItemFromMoodboard", "deleteProjectsFromMoodboard", "title", "Lcom/telvono/beprojects/viewer/data/CreateMoodboardResult;", "createMoodboardWithProjects", "(Ljava/lang/String;[ILk/s2/d;)Ljava/lang/Object;", "Lcom/telvono/beprojects/viewer/webservices/MoodboardWebService;", "moodboardWebService", "Lcom/telvono/beprojects/viewer/webservices/MoodboardWebService;", "getMoodboardWebService", "()Lcom/telvono/beprojects/viewer/webservices/MoodboardWebService;", "<init>", "(Lcom/telvono/beprojects/viewer/webservices/MoodboardWebService;)V", "Companion", "beprojects_productionRelease"}, k = 1, mv = {1, 1, 15})
public final class MoodboardRepository {
    public static final Companion Companion = new Companion(null);
    private static final String PROJECTS_MAP_KEY = "projects";
    @NotNull
    private final MoodboardWebService moodboardWebService;

    @Metadata(bv = {1, 0, 3}, d1 = {"\0\u0010\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\u000e\n\u0002\b\u0005\b\u0086\u0003\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0005\u0010\u0006R\u0016\u0010\u0003\u001a\u00020\u00028\u0002@\u0002X\u0082T\u00a2\u0006\u0006\n\u0004\b\u0003\u0010\u0004\u00a8\u0006\u0007"}, d2 = {"Lcom/telvono/beprojects/moodboard/MoodboardRepository$Companion;", "", "", "PROJECTS_MAP_KEY", "Ljava/lang/String;", "<init>", "()V", "beprojects_productionRelease"}, k = 1, mv = {1, 1, 15})
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public MoodboardRepository(@NotNull MoodboardWebService moodboardWebService) {
        Intrinsics.checkNotNullParameter(moodboardWebService, "moodboardWebService");
        this.moodboardWebService = moodboardWebService;
    }

    // Joins the ids with "|" for the request body.
    private final String getSelectedIdsForRequest(int[] projectIds) {
        StringBuilder builder = new StringBuilder();
        IntIterator iterator = ArrayIteratorsKt.iterator(projectIds);
        while (iterator.hasNext()) {
            builder.append(iterator.nextInt());
            if (iterator.hasNext()) {
                builder.append("|");
            }
        }
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "builder.toString()");
        return result;
    }

    @Nullable
    public final Object addGridItemToMoodboard(int moodboardId, int gridItemId, @NotNull Continuation<? super MoodboardEditResult> continuation) {
        return this.moodboardWebService.addGridItemToMoodboard(String.valueOf(moodboardId), String.valueOf(gridItemId), continuation);
    }

    @Nullable
    public final Object addModuleToMoodboard(int moodboardId, int moduleId, @NotNull Continuation<? super MoodboardEditResult> continuation) {
        return this.moodboardWebService.addModuleToMoodboard(String.valueOf(moodboardId), String.valueOf(moduleId), continuation);
    }

    @Nullable
    public final Object addProjectsToMoodboard(int moodboardId, @NotNull int[] projectIds, @NotNull Continuation<? super MoodboardEditResult> continuation) {
        String selectedIdsForRequest = getSelectedIdsForRequest(projectIds);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("projects", selectedIdsForRequest);
        return this.moodboardWebService.addProjectsToMoodboard(String.valueOf(moodboardId), hashMap, continuation);
    }

    @Nullable
    public final Object createMoodboardWithProjects(@NotNull String title, @NotNull int[] projectIds, @NotNull Continuation<? super CreateMoodboardResult> continuation) {
        HashMap<String, String> hashMap = new HashMap<>();
        if (!(projectIds.length == 0)) {
            hashMap.put("projects", getSelectedIdsForRequest(projectIds));
        }
        hashMap.put("title", title);
        return this.moodboardWebService.createNewMoodboard(hashMap, continuation);
    }

    @Nullable
    public final Object deleteGridItemFromMoodboard(int moodboardId, int gridItemId, @NotNull Continuation<? super MoodboardEditResult> continuation) {
        return this.moodboardWebService.removeGridItemFromMoodboard(String.valueOf(moodboardId), String.valueOf(gridItemId), continuation);
    }

    @Nullable
    public final Object deleteModuleFromMoodboard(int moodboardId, int moduleId, @NotNull Continuation<? super MoodboardEditResult> continuation) {
        return this.moodboardWebService.deleteModuleToMoodboard(String.valueOf(moodboardId), String.valueOf(moduleId), continuation);
    }

    @Nullable
    public final Object deleteProjectsFromMoodboard(int moodboardId, int projectId, @NotNull Continuation<? super MoodboardEditResult> continuation) {
        return this.moodboardWebService.removeProjectsFromMoodboard(String.valueOf(moodboardId), String.valueOf(projectId), continuation);
    }

    @NotNull
    public final MoodboardWebService getMoodboardWebService() {
        return this.moodboardWebService;
    }
}
