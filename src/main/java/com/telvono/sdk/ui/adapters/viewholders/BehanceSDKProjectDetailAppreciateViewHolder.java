/*
 * Caches the appreciate image, its thumbnail and the thank-you text of a project-detail row, each
 * found by id once for each holder.
 */
package com.telvono.sdk.ui.adapters.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvono.sdk.R;

public class BehanceSDKProjectDetailAppreciateViewHolder extends RecyclerView.ViewHolder {

    public ImageView appreciateView;
    public ImageView appreciateThumb;
    /**
     * Kept as a plain View, so only generic View operations such as visibility changes apply
     * without a cast.
     */
    public View thankYouText;


    public BehanceSDKProjectDetailAppreciateViewHolder(View itemView) {
        super(itemView);

        appreciateView = (ImageView) itemView.findViewById(R.id.bsdk_card_project_appreciate);
        appreciateThumb = (ImageView) itemView.findViewById(R.id.bsdk_card_project_appreciate_thumb);
        thankYouText = itemView.findViewById(R.id.bsdk_card_project_appreciate_thank_you_text);
    }
}
