/*
 * Caches the comments header title and its container. The layout must declare the container id as
 * a LinearLayout, or the cast in the constructor throws.
 */
package com.telvono.sdk.ui.adapters.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvono.sdk.R;

public class BehanceSDKProjectDetailCommentsHeaderViewHolder extends RecyclerView.ViewHolder {

    public TextView commentsHeader;
    public LinearLayout commentHeaderContainer;

    public BehanceSDKProjectDetailCommentsHeaderViewHolder(View itemView) {
        super(itemView);
        commentsHeader = (TextView) itemView.findViewById(R.id.bsdk_comments_view_header_title);
        commentHeaderContainer = (LinearLayout) itemView.findViewById(R.id.bsdk_comments_view_header_title_container);

    }
}
