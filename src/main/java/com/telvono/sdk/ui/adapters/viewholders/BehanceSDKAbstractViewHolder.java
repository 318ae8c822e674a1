/*
 * Wraps a row whose root view must be a CardView, since the constructor casts itemView and throws
 * otherwise.
 */
package com.telvono.sdk.ui.adapters.viewholders;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public class BehanceSDKAbstractViewHolder extends RecyclerView.ViewHolder {
    
    public CardView card;

    public BehanceSDKAbstractViewHolder(View itemView) {
        super(itemView);
        card = (CardView) itemView;
    }
}
