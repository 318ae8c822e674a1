/*
 * Wraps a moodboard web service so callers can work with integer ids. Each method turns its ids
 * into strings and forwards them to exactly one web service call, returning that call's result
 * through the given coroutine continuation. Bulk project ids are joined with "|" into a "projects"
 * form field, both when adding to a moodboard and when creating one. The service reference is the
 * only state, and no call depends on an earlier call.
 */
package com.telvono.beprojects.moodboard;

import com.telvono.beprojects.viewer.data.CreateMoodboardResult;
import com.telvono.beprojects.viewer.data.MoodboardEditResult;
import com.telvono.beprojects.viewer.webservices.MoodboardWebService;

import java.util.HashMap;

import kotlin.collections.IntIterator;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.ArrayIteratorsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MoodboardRepository {
    public static final Companion Companion = new Companion(null);
    /**
     * Holds the same text as the literal "projects" keys written into the request maps below.
     */
    private static final String PROJECTS_MAP_KEY = "projects";
    @NotNull
    private final MoodboardWebService moodboardWebService;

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
        // The int array is walked with an iterator rather than an index so that hasNext() can
        // decide the separator.
        IntIterator iterator = ArrayIteratorsKt.iterator(projectIds);
        while (iterator.hasNext()) {
            builder.append(iterator.nextInt());
            // The separator is appended only when another id follows, so there is no trailing "|".
            // For example, [12, 7, 30] gives "12|7|30", [5] gives "5", and an empty array gives
            // "".
            if (iterator.hasNext()) {
                builder.append("|");
            }
        }
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "builder.toString()");
        return result;
    }

    /**
     * The Object returned is whatever the suspending web service call returns for this
     * continuation: either the edit result or the coroutine suspension marker.
     */
    public final Object addGridItemToMoodboard(int moodboardId, int gridItemId, @NotNull Continuation<? super MoodboardEditResult> continuation) {
        return this.moodboardWebService.addGridItemToMoodboard(String.valueOf(moodboardId), String.valueOf(gridItemId), continuation);
    }

    public final Object addModuleToMoodboard(int moodboardId, int moduleId, @NotNull Continuation<? super MoodboardEditResult> continuation) {
        return this.moodboardWebService.addModuleToMoodboard(String.valueOf(moodboardId), String.valueOf(moduleId), continuation);
    }

    public final Object addProjectsToMoodboard(int moodboardId, @NotNull int[] projectIds, @NotNull Continuation<? super MoodboardEditResult> continuation) {
        String selectedIdsForRequest = getSelectedIdsForRequest(projectIds);
        HashMap<String, String> hashMap = new HashMap<>();
        // The body is a one-entry map whose value is the joined id string, so [3, 9] is sent as
        // projects="3|9".
        hashMap.put("projects", selectedIdsForRequest);
        return this.moodboardWebService.addProjectsToMoodboard(String.valueOf(moodboardId), hashMap, continuation);
    }

    public final Object createMoodboardWithProjects(@NotNull String title, @NotNull int[] projectIds, @NotNull Continuation<? super CreateMoodboardResult> continuation) {
        HashMap<String, String> hashMap = new HashMap<>();
        // An empty array leaves the "projects" key out entirely, so the request carries only
        // "title" rather than an empty projects value.
        if (!(projectIds.length == 0)) {
            hashMap.put("projects", getSelectedIdsForRequest(projectIds));
        }
        hashMap.put("title", title);
        return this.moodboardWebService.createNewMoodboard(hashMap, continuation);
    }

    public final Object deleteGridItemFromMoodboard(int moodboardId, int gridItemId, @NotNull Continuation<? super MoodboardEditResult> continuation) {
        return this.moodboardWebService.removeGridItemFromMoodboard(String.valueOf(moodboardId), String.valueOf(gridItemId), continuation);
    }

    public final Object deleteModuleFromMoodboard(int moodboardId, int moduleId, @NotNull Continuation<? super MoodboardEditResult> continuation) {
        return this.moodboardWebService.deleteModuleToMoodboard(String.valueOf(moodboardId), String.valueOf(moduleId), continuation);
    }

    /**
     * Takes a single project id, sent as its decimal string, whereas the add path accepts and
     * joins many ids.
     */
    public final Object deleteProjectsFromMoodboard(int moodboardId, int projectId, @NotNull Continuation<? super MoodboardEditResult> continuation) {
        return this.moodboardWebService.removeProjectsFromMoodboard(String.valueOf(moodboardId), String.valueOf(projectId), continuation);
    }

    /**
     * Returns the same service instance that was passed to the constructor.
     */
    @NotNull
    public final MoodboardWebService getMoodboardWebService() {
        return this.moodboardWebService;
    }
}
