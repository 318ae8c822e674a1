/*
 * Rows are mapped to parts of the project by position alone. Module rows index project.modules
 * with position - 1. The header and footer bind from the shared ProjectsRepository. A comment
 * posted from the footer is added locally and raises the project's comment count. Setting comments
 * also feeds their authors and the project's owners to the shared mention search.
 */
package com.telvono.beprojects.viewer.ui.adapters

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvono.behancefoundation.data.project.Module
import com.telvono.beprojects.databinding.BeProjectsViewHolderBlockedMatureContentBinding
import com.telvono.beprojects.databinding.BeProjectsViewHolderEmbedModuleBinding
import com.telvono.beprojects.databinding.BeProjectsViewHolderImageModuleBinding
import com.telvono.beprojects.databinding.BeProjectsViewHolderMediaCollectionModuleBinding
import com.telvono.beprojects.databinding.BeProjectsViewHolderTextModuleBinding
import com.telvono.beprojects.databinding.BeProjectsViewProjectDetailsCommentsBinding
import com.telvono.beprojects.databinding.BeProjectsViewProjectDetailsHeaderBinding
import com.telvono.beprojects.databinding.BeProjectsViewProjectDetailsInfoBinding
import com.telvono.beprojects.viewer.data.Comment
import com.telvono.beprojects.viewer.repositories.CommentMentionsRepository
import com.telvono.beprojects.viewer.repositories.ProjectsRepository
import com.telvono.beprojects.viewer.ui.ProjectViewListener
import com.telvono.beprojects.viewer.ui.viewholders.ProjectCommentsFooterViewHolder
import com.telvono.beprojects.viewer.ui.viewholders.ProjectEmbedModuleViewHolder
import com.telvono.beprojects.viewer.ui.viewholders.ProjectHeaderViewHolder
import com.telvono.beprojects.viewer.ui.viewholders.ProjectImageModuleViewHolder
import com.telvono.beprojects.viewer.ui.viewholders.ProjectMediaCollectionModuleViewHolder
import com.telvono.beprojects.viewer.ui.viewholders.ProjectModuleViewHolder
import com.telvono.beprojects.viewer.ui.viewholders.ProjectTextModuleViewHolder

/**
 * The rows of one project page: the header, its modules (or a notice while mature content is
 * blocked), its info and, last, the comments footer. While forAnim is set only the header is shown.
 */
class ProjectModulesRecyclerAdapter(
    private val context: Context,
    private val repository: ProjectsRepository,
    private val imageClickListener: ProjectModuleViewHolder.ImageClickListener,
    private val forAnim: Boolean,
    private val recyclerView: RecyclerView,
    private val communityGallery: Boolean,
    private val listener: ProjectViewListener?,
    private val overrideAllowMatureContent: Boolean,
    private val headerListener: OnProjectHeaderListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced whole by setComments or grown by the footer; it starts empty, so the footer may
     * first bind with no comments.
     */
    private var comments: List<Comment> = emptyList()
    private val project = repository.project
    /**
     * Fixed at construction, so a later change to the project's flag or to the override does not
     * reach this adapter.
     */
    private val blocked = project.matureContent == 1 && !overrideAllowMatureContent

    fun setComments(comments: List<Comment>) {
        // No row is notified here; the footer shows the new list only on its next bind.
        this.comments = comments
        // CommentMentionsRepository keys users by id, so calling this again with the same people
        // adds no duplicates.
        CommentMentionsRepository.getInstance().addKnownUsers(comments.map { it.user } + project.owners)
    }

    /**
     * A blocked project counts as one notice row, whatever its number of modules.
     */
    private val moduleCount get() = if (blocked) 1 else project.modules.size

    /**
     * Three fixed rows surround the modules. For example, 4 modules give 7 rows: 0 is the header,
     * 1 to 4 are modules, 5 is info and 6 is comments.
     */
    override fun getItemCount() = if (forAnim) 1 else moduleCount + 3

    override fun getItemViewType(position: Int): Int = when {
        // The header test comes first. With forAnim the count is 1, so position 0 would also match
        // the comments test.
        position == 0 -> TYPE_HEADER
        position == itemCount - 1 -> TYPE_COMMENTS
        position == itemCount - 2 -> TYPE_INFO
        // Blocked is tested after the fixed rows, so only position 1 gets it; its 4 rows are
        // header, blocked, info and comments.
        blocked -> TYPE_BLOCKED
        else -> when (project.modules[position - 1].type) {
            Module.TYPE_IMAGE -> TYPE_IMAGE
            Module.TYPE_MEDIA_COLLECTION -> TYPE_MEDIA_COLLECTION
            Module.TYPE_EMBED -> TYPE_EMBED
            else -> TYPE_TEXT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER -> ProjectHeaderViewHolder(BeProjectsViewProjectDetailsHeaderBinding.inflate(inflater, parent, false))
            // The lambda gets a newly posted comment. It goes to the front of the list, the
            // project's comment count rises by one, and only the footer row, still the last
            // position, is rebound.
            TYPE_COMMENTS -> ProjectCommentsFooterViewHolder(BeProjectsViewProjectDetailsCommentsBinding.inflate(inflater, parent, false)) {
                comments = listOf(it) + comments
                project.stats.comments++
                notifyItemChanged(itemCount - 1)
            }
            // The info and blocked rows have no holder class of their own; onBindViewHolder sends
            // them to bindInfoOrBlocked.
            TYPE_INFO -> object : RecyclerView.ViewHolder(BeProjectsViewProjectDetailsInfoBinding.inflate(inflater, parent, false).root) {}
            TYPE_BLOCKED -> object : RecyclerView.ViewHolder(BeProjectsViewHolderBlockedMatureContentBinding.inflate(inflater, parent, false).root) {}
            TYPE_IMAGE -> ProjectImageModuleViewHolder(BeProjectsViewHolderImageModuleBinding.inflate(inflater, parent, false))
            TYPE_MEDIA_COLLECTION -> ProjectMediaCollectionModuleViewHolder(BeProjectsViewHolderMediaCollectionModuleBinding.inflate(inflater, parent, false))
            TYPE_EMBED -> ProjectEmbedModuleViewHolder(BeProjectsViewHolderEmbedModuleBinding.inflate(inflater, parent, false))
            else -> ProjectTextModuleViewHolder(BeProjectsViewHolderTextModuleBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class, not the position, picks the bind. Module holders get position - 1 as
        // both list index and module index, so the header has to stay at position 0.
        when (holder) {
            is ProjectHeaderViewHolder -> holder.bind(repository, headerListener)
            is ProjectCommentsFooterViewHolder -> holder.bind(repository, comments, listener)
            is ProjectModuleViewHolder -> holder.bind(project.modules[position - 1], project.projectStyles, position - 1, imageClickListener)
            else -> bindInfoOrBlocked(holder)
        }
    }

    /** The info and blocked rows keep their binding as the row's tag. */
    private fun bindInfoOrBlocked(holder: RecyclerView.ViewHolder) {
        when (val binding = holder.itemView.tag) {
            is BeProjectsViewHolderBlockedMatureContentBinding ->
                binding.showMatureContentButton.setOnClickListener { listener?.onMatureContentSettingsChanged() }
            is BeProjectsViewProjectDetailsInfoBinding -> {
                binding.projectTitle.text = project.name
                binding.appreciationCount.text = project.stats.appreciations.toString()
                binding.viewCount.text = project.stats.views.toString()
                // publishedOn is multiplied by 1000, so it is treated as seconds for DateUtils,
                // which takes milliseconds; for example, 1000000 becomes 1000000000.
                binding.createdOn.text = DateUtils.formatDateTime(context, project.publishedOn * 1000, DateUtils.FORMAT_SHOW_DATE)
                binding.projectDescription.text = project.description
                // listener is nullable; with none set, the buttons on these rows do nothing.
                binding.viewProjectInfo.setOnClickListener { listener?.onViewProjectInfo(project) }
            }
        }
    }

    /**
     * View type ids are private and used only by getItemViewType and onCreateViewHolder, so they
     * need only be distinct.
     */
    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_TEXT = 1
        private const val TYPE_IMAGE = 2
        private const val TYPE_MEDIA_COLLECTION = 3
        private const val TYPE_EMBED = 4
        private const val TYPE_BLOCKED = 5
        private const val TYPE_INFO = 6
        private const val TYPE_COMMENTS = 7
    }
}
