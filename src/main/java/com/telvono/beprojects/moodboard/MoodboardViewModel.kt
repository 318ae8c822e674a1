/*
 * Runs moodboard add, remove and create requests through MoodboardRepository on viewModelScope and
 * publishes each outcome as LiveData for a UI to observe. Every request method follows the same
 * path. It sets the shared loading flag true on the calling thread and launches a coroutine. The
 * coroutine posts the repository result, or an invalid result when an IOException or HttpException
 * is caught, to the matching LiveData. It then clears the loading flag in finally. Add calls and
 * the grid-item and module create flows report into the add result, removals into the remove
 * result, and project creation into the create result.
 */
package com.telvono.beprojects.moodboard

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telvono.beprojects.viewer.data.CreateMoodboardResult
import com.telvono.beprojects.viewer.data.MoodboardEditResult
import java.io.IOException
import kotlinx.coroutines.launch
import retrofit2.HttpException

class MoodboardViewModel(
    val repository: MoodboardRepository
) : ViewModel() {
    /**
     * Receives the outcome of every add call and of both two-step create flows, so one observer
     * sees all of them in the order they complete.
     */
    private val addToMoodboardResult = MutableLiveData<MoodboardEditResult>()

    private val removeFromMoodboardResult = MutableLiveData<MoodboardEditResult>()

    private val createNewMoodboardResult = MutableLiveData<CreateMoodboardResult>()

    /**
     * A single flag is shared by every request: each sets it true before launching and false in
     * its finally block, so while two requests overlap, the first one to finish sets it false.
     */
    private val networkLoading = MutableLiveData<Boolean>()

    /**
     * Set only by markObserversConfigured and never cleared in this class, so once true it stays
     * true for the life of this ViewModel instance.
     */
    var observersConfigured = false
        private set

    /**
     * The getters hand out the mutable fields typed as read-only LiveData, so only this class can
     * post values to them.
     */
    fun getAddToMoodboardResult(): LiveData<MoodboardEditResult> {
        return addToMoodboardResult
    }

    fun getRemoveFromMoodboardResult(): LiveData<MoodboardEditResult> {
        return removeFromMoodboardResult
    }

    fun getCreateNewMoodboardResult(): LiveData<CreateMoodboardResult> {
        return createNewMoodboardResult
    }

    fun getNetworkLoading(): LiveData<Boolean> {
        return networkLoading
    }

    fun addGridItemToMoodboard(name: String, gridItemId: Int, moodboardId: Int) {
        // Set on the caller's thread before the coroutine starts; assigning value this way
        // requires the main thread.
        networkLoading.value = true
        // viewModelScope dispatches on the main thread and is cancelled when the ViewModel is
        // cleared, so the value assignments inside run on the main thread.
        viewModelScope.launch {
            try {
                // The repository result is passed through moodboardName with the caller-supplied
                // name before it is posted.
                addToMoodboardResult.value = repository.addGridItemToMoodboard(moodboardId, gridItemId).moodboardName(name)
            } catch (e: IOException) {
                Log.e(TAG, "failed to reach the backend")
                addToMoodboardResult.value = MoodboardEditResult.invalidResult()
            } catch (e: HttpException) {
                Log.e(TAG, e.message())
                addToMoodboardResult.value = MoodboardEditResult.invalidResult()
            } finally {
                networkLoading.value = false
            }
        }
    }

    fun addModuleToMoodboard(name: String, moduleId: Int, moodboardId: Int) {
        networkLoading.value = true
        viewModelScope.launch {
            try {
                addToMoodboardResult.value = repository.addModuleToMoodboard(moodboardId, moduleId).moodboardName(name)
            } catch (e: IOException) {
                Log.e(TAG, "failed to reach the backend")
                addToMoodboardResult.value = MoodboardEditResult.invalidResult()
            } catch (e: HttpException) {
                Log.e(TAG, e.message())
                addToMoodboardResult.value = MoodboardEditResult.invalidResult()
            } finally {
                networkLoading.value = false
            }
        }
    }

    fun addProjectToMoodboard(name: String, projectId: Int, moodboardId: Int) {
        networkLoading.value = true
        viewModelScope.launch {
            try {
                // The single project id is wrapped in a one-element array, for example projectId 7
                // becomes [7].
                addToMoodboardResult.value = repository.addProjectsToMoodboard(moodboardId, intArrayOf(projectId)).moodboardName(name)
            } catch (e: IOException) {
                Log.e(TAG, "failed to reach the backend")
                addToMoodboardResult.value = MoodboardEditResult.invalidResult()
            } catch (e: HttpException) {
                Log.e(TAG, e.message())
                addToMoodboardResult.value = MoodboardEditResult.invalidResult()
            } finally {
                networkLoading.value = false
            }
        }
    }

    fun createNewMoodboardWithGridItem(title: String, gridItemId: Int) {
        networkLoading.value = true
        viewModelScope.launch {
            try {
                // Create an empty moodboard first, then add the grid item to it
                val result = repository.createMoodboardWithProjects(title, intArrayOf())
                // The second request is made only when valid is 1; for any other value nothing is
                // posted to the add result and only the loading flag changes.
                if (result.valid == 1) {
                    // The id and title come from the create response rather than from the title
                    // argument, so the posted name is the title returned by the create call.
                    addToMoodboardResult.value = repository.addGridItemToMoodboard(result.moodboard.id, gridItemId)
                        .moodboardName(result.moodboard.title)
                }
            } catch (e: IOException) {
                addToMoodboardResult.value = MoodboardEditResult.invalidResult()
            } catch (e: HttpException) {
                Log.e(TAG, e.message())
                addToMoodboardResult.value = MoodboardEditResult.invalidResult()
            } finally {
                networkLoading.value = false
            }
        }
    }

    fun createNewMoodboardWithModule(title: String, moduleId: Int) {
        networkLoading.value = true
        viewModelScope.launch {
            try {
                // Create an empty moodboard first, then add the module to it
                val result = repository.createMoodboardWithProjects(title, intArrayOf())
                // Same two-step flow as the grid-item version: the module is added only when the
                // create response has valid equal to 1, using the returned id and title.
                if (result.valid == 1) {
                    addToMoodboardResult.value = repository.addModuleToMoodboard(result.moodboard.id, moduleId)
                        .moodboardName(result.moodboard.title)
                }
            } catch (e: IOException) {
                addToMoodboardResult.value = MoodboardEditResult.invalidResult()
            } catch (e: HttpException) {
                Log.e(TAG, e.message())
                addToMoodboardResult.value = MoodboardEditResult.invalidResult()
            } finally {
                networkLoading.value = false
            }
        }
    }

    fun createNewMoodboardWithProject(title: String, projectId: Int) {
        networkLoading.value = true
        viewModelScope.launch {
            try {
                // The project goes into the create request itself, so one call suffices, and the
                // response is posted to the create result instead of the add result.
                createNewMoodboardResult.value = repository.createMoodboardWithProjects(title, intArrayOf(projectId))
            } catch (e: IOException) {
                Log.e(TAG, "failed to reach the backend")
                addToMoodboardResult.value = MoodboardEditResult.invalidResult()
            } catch (e: HttpException) {
                Log.e(TAG, e.message())
                addToMoodboardResult.value = MoodboardEditResult.invalidResult()
            } finally {
                networkLoading.value = false
            }
        }
    }

    fun removeGridItemFromMoodboard(moodboardName: String, gridItemId: Int, moodboardId: Int) {
        networkLoading.value = true
        viewModelScope.launch {
            try {
                // Removal outcomes go to the separate remove result, tagged with the moodboard
                // name the caller passed in.
                removeFromMoodboardResult.value = repository.deleteGridItemFromMoodboard(moodboardId, gridItemId).moodboardName(moodboardName)
            } catch (e: IOException) {
                Log.e(TAG, "failed to reach the backend")
                removeFromMoodboardResult.value = MoodboardEditResult.invalidResult()
            } catch (e: HttpException) {
                Log.e(TAG, e.message())
                removeFromMoodboardResult.value = MoodboardEditResult.invalidResult()
            } finally {
                networkLoading.value = false
            }
        }
    }

    fun removeModuleFromMoodboard(moodboardName: String, moduleId: Int, moodboardId: Int) {
        networkLoading.value = true
        viewModelScope.launch {
            try {
                removeFromMoodboardResult.value = repository.deleteModuleFromMoodboard(moodboardId, moduleId).moodboardName(moodboardName)
            } catch (e: IOException) {
                Log.e(TAG, "failed to reach the backend")
                removeFromMoodboardResult.value = MoodboardEditResult.invalidResult()
            } catch (e: HttpException) {
                Log.e(TAG, e.message())
                removeFromMoodboardResult.value = MoodboardEditResult.invalidResult()
            } finally {
                networkLoading.value = false
            }
        }
    }

    fun removeProjectFromMoodboard(moodboardName: String, projectId: Int, moodboardId: Int) {
        networkLoading.value = true
        viewModelScope.launch {
            try {
                // Unlike the add path, the project id is passed as a single Int rather than
                // wrapped in an array.
                removeFromMoodboardResult.value = repository.deleteProjectsFromMoodboard(moodboardId, projectId).moodboardName(moodboardName)
            } catch (e: IOException) {
                Log.e(TAG, "failed to reach the backend")
                removeFromMoodboardResult.value = MoodboardEditResult.invalidResult()
            } catch (e: HttpException) {
                Log.e(TAG, e.message())
                removeFromMoodboardResult.value = MoodboardEditResult.invalidResult()
            } finally {
                networkLoading.value = false
            }
        }
    }

    /**
     * Intended to be called once observers are registered; nothing in this class resets the flag
     * afterwards.
     */
    fun markObserversConfigured() {
        observersConfigured = true
    }

    companion object {
        private const val TAG = "MoodboardViewModel"

        /**
         * Because it lives in the companion object, one value is shared by every instance and
         * outlives any single ViewModel; nothing in this class reads or writes it.
         */
        var doNeedRefreshMoodboards = false
    }
}
