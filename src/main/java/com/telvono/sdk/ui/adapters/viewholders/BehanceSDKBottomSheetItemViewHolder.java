/*
 * Holds the thumbnail, title and content container views of one bottom-sheet row, looked up once
 * by id in the constructor so that binding code can reuse them.
 */
package com.telvono.sdk.ui.adapters.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvono.sdk.R;

public class BehanceSDKBottomSheetItemViewHolder extends RecyclerView.ViewHolder {

    public ImageView thumbnail;
    public TextView title;
    public View contentContainer; 

    public BehanceSDKBottomSheetItemViewHolder(View itemView) {
        super(itemView);

        thumbnail = (ImageView) itemView.findViewById(R.id.bsdk_bottom_sheet_item_thumbnail);
        title = (TextView) itemView.findViewById(R.id.bsdk_bottom_sheet_item_title);
        contentContainer = itemView.findViewById(R.id.bsdk_bottom_sheet_content_container);
        
        // Making the root clickable lets the row receive clicks and show pressed feedback even if
        // the layout does not set it.
        itemView.setClickable(true);
    }
}
