/*
 * Holds the two text views of the project info and share row; the layout must declare both ids as
 * TextView, or the constructor's casts throw.
 */
package com.telvono.sdk.ui.adapters.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvono.sdk.R;

public class BehanceSDKProjectDetailInfoShareViewHolder extends RecyclerView.ViewHolder {

    public TextView infoView;
    public TextView shareText;

    public BehanceSDKProjectDetailInfoShareViewHolder(View itemView) {
        super(itemView);

        infoView = (TextView) itemView.findViewById(R.id.bsdk_userDetailsMoreInfoContainer);
        shareText = (TextView) itemView.findViewById(R.id.bsdk_shareProjectContainer);
    }
}
