/*
 * Loads the user's moodboards for one item into LiveData for the add-to-moodboard bottom sheet,
 * and lets the sheet toggle each board's selection. loadMoodboards reads the item and type ids
 * from the SavedStateHandle, maps the type through the companion function and fetches the list
 * from the repository while networkLoading is true. toggleMoodboardWithId edits that same list, so
 * it does nothing until a load has set a value.
 */
package com.telvono.beprojects.moodboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telvono.becore.data.dto.UserMoodboard
import com.telvono.behancefoundation.type.MoodboardContainsType
import com.telvono.beprojects.moodboard.ui.AddToMoodboardBottomSheet

import com.apollographql.apollo.exception.ApolloException

import kotlinx.coroutines.launch

class AddToMoodboardBottomSheetViewModel(
    val repository: MoodboardDataRepository,
    val handle: SavedStateHandle
) : ViewModel() {

    /*-----------------------------------------------------------------------------------------------------------------
     * Public Methods
     *---------------------------------------------------------------------------------------------------------------*/

    fun loadMoodboards() {
        // Set before the coroutine starts so observers see loading at once; it is cleared only
        // after the fetch returns or fails with an ApolloException.
        _networkLoading.value = true
        viewModelScope.launch {
            val projectId = handle.get<Int?>("ARGS_EXTRA_KEY_ITEM_ID") ?: 0
            val typeId = handle.get<Int?>("ARGS_EXTRA_KEY_ENUM_ID") ?: 0
            val moodboardContainsType = getMoodboardContainsTypeFromTypeId(typeId)
            try {
                _userMoodboards.value =
                    repository.getUserMoodboards(projectId, moodboardContainsType)
            } catch (e: ApolloException) {
                // A failed request publishes an empty list rather than keeping the previous one.
                _userMoodboards.value = emptyList()
            }
            _networkLoading.value = false
        }
    }

    fun toggleMoodboardWithId(id: Int) {
        _userMoodboards.value?.let { moodboards ->
            val moodboard = moodboards.first { it.id == id }
            moodboard.isMoodboardSelected = !moodboard.isMoodboardSelected
            // The element was changed in place, so reassigning the same list is what makes
            // LiveData notify observers.
            _userMoodboards.value = _userMoodboards.value // Trigger update
        }
    }

    /*-----------------------------------------------------------------------------------------------------------------
     * Properties
     *---------------------------------------------------------------------------------------------------------------*/

    private val _userMoodboards = MutableLiveData<List<UserMoodboard>>()
    val userMoodboards: LiveData<List<UserMoodboard>> get() = _userMoodboards


    private val _networkLoading = MutableLiveData<Boolean>()
    val networkLoading: LiveData<Boolean> get() = _networkLoading

    companion object {
        fun getMoodboardContainsTypeFromTypeId(typeId: Int): MoodboardContainsType {
            return when (typeId) {
                AddToMoodboardBottomSheet.TypeToAdd.PROJECT.typeId -> {
                    MoodboardContainsType.PROJECT
                }
                AddToMoodboardBottomSheet.TypeToAdd.MODULE.typeId -> {
                    MoodboardContainsType.MODULE
                }
                AddToMoodboardBottomSheet.TypeToAdd.GRID_ITEM.typeId -> {
                    MoodboardContainsType.GRID_ITEM
                }
                else -> TODO("no moodboard type for provided ID!")
            }
        }
    }

}
