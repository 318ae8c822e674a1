/*
 * Shows the users it was given, each with display name, user name and a circle-cropped avatar. The
 * list is held as passed in, and no method here replaces it. Without a listener, taps do nothing.
 */
package com.telvono.beprojects.viewer.ui.adapters

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.telvono.behancefoundation.data.user.BehanceUser
import com.telvono.beprojects.databinding.BeProjectsViewSearchUsersItemBinding
import com.telvono.beprojects.viewer.repositories.CommentMentionsRepository

/** The users matching an @mention; tapping one hands its user name to the listener. */
class SearchUsersRecyclerAdapter(
    private val users: List<BehanceUser>,
    private val listener: CommentMentionsRepository.UserSearchMentionClickListener? = null
) : RecyclerView.Adapter<SearchUsersRecyclerAdapter.UserViewHolder>() {

    class UserViewHolder(val binding: BeProjectsViewSearchUsersItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = users.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        UserViewHolder(BeProjectsViewSearchUsersItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val user = users[position]
        holder.binding.displayName.text = user.displayName
        holder.binding.userName.text = user.username
        // Loads the avatar url for size 50 and crops it to a circle.
        Glide.with(holder.itemView.context).load(Uri.parse(user.images.getImageUrlForSize(50)))
            .apply(RequestOptions.circleCropTransform()).into(holder.binding.avatar)
        // Hands back the user name, one of the two fields the mention search matches.
        holder.itemView.setOnClickListener { listener?.onUserClicked(user.username) }
    }
}
