/*
 * Keeps a single PagedList without diffing: it listens for that list's changes and redraws
 * everything on any of them. Adapter positions are list indexes shifted by one for the header row.
 */
package com.telvono.communitygallery.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import com.telvono.behancefoundation.data.project.Project
import com.telvono.communitygallery.databinding.BrowseProjectItemBinding
import com.telvono.communitygallery.databinding.ComGalleryHeaderItemBinding
import com.telvono.communitygallery.ui.HeaderConfig
import com.telvono.communitygallery.ui.viewholders.HeaderVH
import com.telvono.communitygallery.ui.viewholders.ProjectVH

/**
 * The gallery grid: the header row, then at most maxProjects project cards. Binding a card asks
 * the paged list to load around it; a tap hands the card's list position to onProjectClick.
 */
class ProjectGalleryAdapter(
    private val headerConfig: HeaderConfig,
    private val maxProjects: Int,
    private val onProjectClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var pagedList: PagedList<Project>? = null
        private set

    /**
     * Any change redraws the whole grid, which keeps the header offset and the cap right without
     * mapping positions.
     */
    private val callback = object : PagedList.Callback() {
        override fun onChanged(position: Int, count: Int) = notifyDataSetChanged()
        override fun onInserted(position: Int, count: Int) = notifyDataSetChanged()
        override fun onRemoved(position: Int, count: Int) = notifyDataSetChanged()
    }

    fun submitList(list: PagedList<Project>?) {
        // The previous list is detached first, so its later loads no longer redraw this grid.
        pagedList?.removeWeakCallback(callback)
        pagedList = list
        // The list holds the callback only weakly; this adapter keeps it alive as a field.
        list?.addWeakCallback(null, callback)
        notifyDataSetChanged()
    }

    /**
     * For example, 40 loaded projects with maxProjects 12 give 12 cards, or 13 items with the
     * header.
     */
    val projectCount: Int get() = minOf(pagedList?.size ?: 0, maxProjects)

    override fun getItemCount() = projectCount + 1

    override fun getItemViewType(position: Int) = if (position == 0) TYPE_HEADER else TYPE_PROJECT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_HEADER) HeaderVH(ComGalleryHeaderItemBinding.inflate(inflater, parent, false), headerConfig)
        else ProjectVH(BrowseProjectItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderVH -> holder.bind()
            is ProjectVH -> {
                // Adapter position 1 is list index 0.
                val index = position - 1
                val list = pagedList ?: return
                // Touching an index lets the list load pages near it, so scrolling toward the end
                // fetches more.
                list.loadAround(index)
                // An item not loaded yet is null and its card stays unbound, though its tap is
                // still wired.
                list[index]?.let { holder.bind(it, index) }
                holder.binding.galleryCard.setOnClickListener { onProjectClick(index) }
            }
        }
    }

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_PROJECT = 1
    }
}
