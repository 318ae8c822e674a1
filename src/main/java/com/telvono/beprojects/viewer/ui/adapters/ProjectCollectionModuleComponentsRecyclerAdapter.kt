/*
 * Binds each component of a media collection to a cell of a GridLayoutManager grid. Each cell
 * takes its size and margins from the params entry at the same index. The count comes from
 * components alone, so params needs at least as many entries, or binding throws. Tapping an image
 * hands its src url to the image click listener.
 */
package com.telvono.beprojects.viewer.ui.adapters

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telvono.behancefoundation.data.project.ModuleComponent
import com.telvono.beprojects.databinding.BeProjectsViewHolderCollectionModuleComponentBinding
import com.telvono.beprojects.viewer.data.CollectionGridParams
import com.telvono.beprojects.viewer.ui.viewholders.ProjectModuleViewHolder

/** The pictures of a media-collection module, each sized by its grid params. */
class ProjectCollectionModuleComponentsRecyclerAdapter(
    private val context: Context,
    private val components: List<ModuleComponent>,
    private val params: List<CollectionGridParams>,
    private val imageClickListener: ProjectModuleViewHolder.ImageClickListener
) : RecyclerView.Adapter<ProjectCollectionModuleComponentsRecyclerAdapter.ComponentViewHolder>() {

    class ComponentViewHolder(val binding: BeProjectsViewHolderCollectionModuleComponentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = components.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ComponentViewHolder(BeProjectsViewHolderCollectionModuleComponentBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ComponentViewHolder, position: Int) {
        val component = components[position]
        val param = params[position]
        // The span count is used directly as the pixel width, since one span is one pixel. For
        // example, widthSpanCount 300 and height 200 give a cell 300 by 200 before its left and
        // right margins.
        holder.itemView.layoutParams = GridLayoutManager.LayoutParams(param.widthSpanCount, param.height).apply {
            leftMargin = param.marginLeft
            rightMargin = param.marginRight
        }
        // The src url doubles as the content description.
        holder.binding.componentImage.contentDescription = component.src
        // Glide is bound to the adapter's context, so the request follows that context rather than
        // the row view.
        Glide.with(context).load(Uri.parse(component.src)).into(holder.binding.componentImage)
        holder.binding.componentImage.setOnClickListener { imageClickListener.onImageClicked(component.src) }
    }
}
