/*
 * A bottom sheet lists the user's moodboards so that one item can be put into them or taken out of
 * them. launch stores the item id and its kind in the fragment arguments. onCreateView builds two
 * view models, one that loads the moodboard list and one that sends create, add and remove
 * requests, and then observes both. Each request result shows a toast and reloads the list, and
 * every list change is redrawn through a fresh adapter filtered by the search text.
 */
package com.telvono.beprojects.moodboard.ui

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telvono.becore.data.dto.UserMoodboard
import com.telvono.beprojects.ProjectsRestApi
import com.telvono.beprojects.R
import com.telvono.beprojects.databinding.FragmentAddToMoodboardBinding
import com.telvono.beprojects.databinding.ViewAddMoodboardBinding
import com.telvono.beprojects.databinding.ViewUserMoodboardBinding
import com.telvono.beprojects.moodboard.AddToMoodboardBottomSheetViewModel
import com.telvono.beprojects.moodboard.MoodboardDataRepository
import com.telvono.beprojects.moodboard.MoodboardRepository
import com.telvono.beprojects.moodboard.MoodboardViewModel
import com.telvono.beprojects.viewer.data.MoodboardEditResult

/**
 * Adds a project, module or grid item to the user's moodboards: the first row makes a new
 * moodboard holding it, the others add it to (or, when checked, remove it from) a moodboard.
 */
class AddToMoodboardBottomSheet : BottomSheetDialogFragment() {

    /**
     * typeId is the value carried in the arguments. typeToAdd maps it back with first, which
     * throws NoSuchElementException for an id not listed here.
     */
    enum class TypeToAdd(val typeId: Int) {
        PROJECT(0),
        MODULE(1),
        GRID_ITEM(2)
    }

    private lateinit var binding: FragmentAddToMoodboardBinding
    lateinit var sheetViewModel: AddToMoodboardBottomSheetViewModel
        private set
    lateinit var moodboardViewModel: MoodboardViewModel
        private set
    /**
     * Holds the search text last typed. An empty string matches every title, so the full list
     * shows.
     */
    private var filter = ""

    private val itemId get() = requireArguments().getInt(ARGS_EXTRA_KEY_ITEM_ID)
    /**
     * Both getters read the arguments on each use, so they work only while arguments are set, as
     * launch does. requireArguments throws when there are none, and a missing key reads as 0.
     */
    private val typeToAdd get() = TypeToAdd.values().first { it.typeId == requireArguments().getInt(ARGS_EXTRA_KEY_ENUM_ID) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAddToMoodboardBinding.inflate(inflater, container, false)
        // The factory passes the arguments as the SavedStateHandle defaults, so the sheet view
        // model also sees the item id and type keys.
        sheetViewModel = ViewModelProvider(this, object : AbstractSavedStateViewModelFactory(this, arguments) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                AddToMoodboardBottomSheetViewModel(MoodboardDataRepository(), handle) as T
        }).get(AddToMoodboardBottomSheetViewModel::class.java)
        moodboardViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                MoodboardViewModel(MoodboardRepository(ProjectsRestApi.moodboardService())) as T
        }).get(MoodboardViewModel::class.java)

        binding.moodboardsRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.filterUserMoodboards.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Each edit rebuilds the list from the last loaded value. Before the first load
                // that value is null, so the list holds only the create row.
                filter = s?.toString() ?: ""
                showMoodboards(sheetViewModel.userMoodboards.value.orEmpty())
            }
        })
        binding.clearSearchField.setOnClickListener { binding.filterUserMoodboards.setText("") }

        sheetViewModel.userMoodboards.observe(viewLifecycleOwner) { showMoodboards(it) }
        sheetViewModel.networkLoading.observe(viewLifecycleOwner) {
            binding.listLoadingIndicator.visibility = if (it) View.VISIBLE else View.GONE
        }
        moodboardViewModel.getNetworkLoading().observe(viewLifecycleOwner) {
            binding.loadingIndicator.visibility = if (it) View.VISIBLE else View.GONE
        }
        moodboardViewModel.getAddToMoodboardResult().observe(viewLifecycleOwner) { report(it, true) }
        moodboardViewModel.getRemoveFromMoodboardResult().observe(viewLifecycleOwner) { report(it, false) }
        moodboardViewModel.getCreateNewMoodboardResult().observe(viewLifecycleOwner) { result ->
            if (result.valid == 1) {
                // Only a valid value of 1 counts as success; the list is reloaded either way.
                Toast.makeText(requireContext(), getString(R.string.beproject_added_to_moodboard, result.moodboard.title), Toast.LENGTH_SHORT).show()
            }
            sheetViewModel.loadMoodboards()
        }
        // Called only after the four MoodboardViewModel observers above are in place.
        moodboardViewModel.markObserversConfigured()
        // The first load starts here, after the observers exist, so its result reaches the list.
        sheetViewModel.loadMoodboards()
        return binding.root
    }

    /**
     * added picks the message. A valid add names the moodboard the item went into, a valid remove
     * shows result.name alone, and any invalid result shows the failure text. The list is then
     * reloaded so the check marks are refreshed.
     */
    private fun report(result: MoodboardEditResult, added: Boolean) {
        val text = if (result.isValid && added) getString(R.string.beproject_added_to_moodboard, result.name)
        else if (result.isValid) result.name else getString(R.string.beproject_moodboard_failed)
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
        sheetViewModel.loadMoodboards()
    }

    private fun showMoodboards(moodboards: List<UserMoodboard>) {
        // Each call installs a new adapter over the filtered copy. contains with ignoreCase true
        // makes "art" match "Street Art".
        binding.moodboardsRecyclerview.adapter = MoodboardsAdapter(moodboards.filter { it.title.contains(filter, true) })
    }

    /**
     * Passes the typed name to the create call for the item's kind. The result comes back through
     * the create observer.
     */
    private fun createMoodboard(name: String) {
        when (typeToAdd) {
            TypeToAdd.PROJECT -> moodboardViewModel.createNewMoodboardWithProject(name, itemId)
            TypeToAdd.MODULE -> moodboardViewModel.createNewMoodboardWithModule(name, itemId)
            TypeToAdd.GRID_ITEM -> moodboardViewModel.createNewMoodboardWithGridItem(name, itemId)
        }
    }

    /** Adds the item to the moodboard, or removes it when the moodboard already holds it. */
    private fun toggle(moodboard: UserMoodboard) {
        // selected is read before the toggle, so a checked row leads to a remove and an unchecked
        // row to an add.
        val selected = moodboard.isMoodboardSelected
        when (typeToAdd) {
            TypeToAdd.PROJECT -> if (selected) moodboardViewModel.removeProjectFromMoodboard(moodboard.title, itemId, moodboard.id)
                else moodboardViewModel.addProjectToMoodboard(moodboard.title, itemId, moodboard.id)
            TypeToAdd.MODULE -> if (selected) moodboardViewModel.removeModuleFromMoodboard(moodboard.title, itemId, moodboard.id)
                else moodboardViewModel.addModuleToMoodboard(moodboard.title, itemId, moodboard.id)
            TypeToAdd.GRID_ITEM -> if (selected) moodboardViewModel.removeGridItemFromMoodboard(moodboard.title, itemId, moodboard.id)
                else moodboardViewModel.addGridItemToMoodboard(moodboard.title, itemId, moodboard.id)
        }
        // The sheet view model is told of the toggle right away, without waiting for the request's
        // result. The result observer then reloads the list.
        sheetViewModel.toggleMoodboardWithId(moodboard.id)
    }

    private inner class MoodboardsAdapter(val moodboards: List<UserMoodboard>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The extra row is the create row at the top. An empty list still shows it, so the count
         * is never below 1.
         */
        override fun getItemCount() = moodboards.size + 1

        /**
         * Type 0 is the create row at position 0 and type 1 is every moodboard row;
         * onCreateViewHolder branches on these values.
         */
        override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == 0) AddNewMoodboardViewHolder(ViewAddMoodboardBinding.inflate(inflater, parent, false)) { createMoodboard(it) }
            else object : RecyclerView.ViewHolder(ViewUserMoodboardBinding.inflate(inflater, parent, false).root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is AddNewMoodboardViewHolder) {
                holder.bind()
                return
            }
            // Positions are shifted by one for the create row: position 1 shows moodboards[0], and
            // position 3 shows moodboards[2].
            val moodboard = moodboards[position - 1]
            val row = holder.itemView.tag as ViewUserMoodboardBinding
            row.moodboardTitle.text = moodboard.title
            row.checkMark.visibility = if (moodboard.isMoodboardSelected) View.VISIBLE else View.GONE
            moodboard.thumbnailUrl?.let { Glide.with(row.root.context).load(Uri.parse(it)).into(row.moodboardThumbnail) }
            // The listener captures this row's moodboard, so a tap toggles the moodboard that was
            // shown when the row was bound.
            row.userMoodboardClickView.setOnClickListener { toggle(moodboard) }
        }
    }

    companion object {
        const val FRAGMENT_TAG = "FRAGMENT_TAG_ADD_TO_MOODBOARD"
        private const val ARGS_EXTRA_KEY_ITEM_ID = "ARGS_EXTRA_KEY_ITEM_ID"
        private const val ARGS_EXTRA_KEY_ENUM_ID = "ARGS_EXTRA_KEY_ENUM_ID"

        fun launchAddProjectToMoodboardDialog(projectId: Int, fragmentManager: FragmentManager) =
            launch(projectId, TypeToAdd.PROJECT, fragmentManager)

        fun launchAddModuleToMoodboardDialog(moduleId: Int, fragmentManager: FragmentManager) =
            launch(moduleId, TypeToAdd.MODULE, fragmentManager)

        fun launchAddGridItemToMoodboardDialog(gridItemId: Int, fragmentManager: FragmentManager) =
            launch(gridItemId, TypeToAdd.GRID_ITEM, fragmentManager)

        /**
         * The arguments are set before show, so the getters find both keys when the view is
         * created.
         */
        private fun launch(itemId: Int, type: TypeToAdd, fragmentManager: FragmentManager) {
            AddToMoodboardBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt(ARGS_EXTRA_KEY_ITEM_ID, itemId)
                    putInt(ARGS_EXTRA_KEY_ENUM_ID, type.typeId)
                }
            }.show(fragmentManager, FRAGMENT_TAG)
        }
    }
}
