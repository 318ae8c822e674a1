/*
 * Holds the avatar, name, comment text and date views of one comment row in project detail, each
 * found by id when the holder is created.
 */
package com.telvono.sdk.ui.adapters.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvono.sdk.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class BehanceSDKProjectDetailCommentViewHolder extends RecyclerView.ViewHolder {

    /**
     * The avatar is a Fresco SimpleDraweeView, so its image is loaded through Fresco, for example
     * by URI, rather than set as a plain ImageView bitmap.
     */
    public SimpleDraweeView avatar;
    public TextView name;
    public TextView comment;
    public TextView date;

    public BehanceSDKProjectDetailCommentViewHolder(View itemView) {
        super(itemView);
        avatar = (SimpleDraweeView) itemView.findViewById(R.id.bsdk_card_project_comment_avatar);
        name = (TextView) itemView.findViewById(R.id.bsdk_card_project_comment_name);
        comment = (TextView) itemView.findViewById(R.id.bsdk_card_project_comment_comment);
        date = (TextView) itemView.findViewById(R.id.bsdk_card_project_comment_date);
    }
}
