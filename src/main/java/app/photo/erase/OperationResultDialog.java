/*
 * Shows operation results in a dialog with a white background rounded at the top, one row per
 * OperationResult with its name and an icon. setItems hands in the items and ResultAdapter reads
 * them directly, so they must be set before the view is created. Rows for located results load a
 * 30 by 30 PNG rendition asynchronously; other rows show a folder icon.
 */
package app.photo.erase;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import adobe.photo.error.AssetError;
import adobe.photo.error.ElementCollection;
import adobe.photo.error.FloatPoint;
import adobe.photo.error.RenditionType;

import app.photo.erase.sdk.res.ResourceIds;

import java.util.List;

public class OperationResultDialog extends DialogFragment {

    private List<OperationResult> items;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(1, 0);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceIds.Layouts.operation_result_dialog, container, false);
        float dimension = getResources().getDimension(ResourceIds.DimenRes.dialog_corner_radius);
        // only the top corners are rounded
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{dimension, dimension, dimension, dimension, 0, 0, 0, 0}, null, null));
        // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        shapeDrawable.getPaint().setColor(-1);
        // setBackground exists from API 16; older versions use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            view.setBackground(shapeDrawable);
        } else {
            view.setBackgroundDrawable(shapeDrawable);
        }
        ListView resultList = (ListView) view.findViewById(ResourceIds.Ids.result_list);
        // The adapter is attached only if items were set before this point and an activity is
        // available; otherwise the list stays empty.
        if (this.items != null && getActivity() != null) {
            resultList.setAdapter(new ResultAdapter(getActivity(), ResourceIds.Layouts.operation_result_item));
        }
        return view;
    }

    public void setItems(List<OperationResult> items) {
        this.items = items;
    }

    /**
     * Built with no backing array; getCount and getItem are overridden so that the rows come from
     * the dialog's items list.
     */
    public class ResultAdapter extends ArrayAdapter<OperationResult> {


        public ResultAdapter(Context context, int res) {
            super(context, res);
        }

        @Override
        public int getCount() {
            // Null items give an empty list.
            return OperationResultDialog.this.items == null ? 0 : OperationResultDialog.this.items.size();
        }

        @Override
        public OperationResult getItem(int position) {
            OperationResult result;
            // Out-of-range positions give null, and getView then leaves the row's previous
            // contents in place.
            if (OperationResultDialog.this.items == null || position < 0 || position >= OperationResultDialog.this.items.size()) {
                result = null;
            } else {
                result = OperationResultDialog.this.items.get(position);
            }
            return result;
        }

        @Override
        @NonNull
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            TextView titleView;
            ImageView iconView;
            LayoutInflater inflater = OperationResultDialog.this.getLayoutInflater(null);
            // Recycled rows reuse the views cached in their ResultViewHolder; new rows are
            // inflated and get a fresh holder.
            if (convertView != null) {
                ResultViewHolder viewHolder = (ResultViewHolder) convertView.getTag();
                titleView = viewHolder.getTitle();
                iconView = viewHolder.getIcon();
            } else {
                convertView = inflater.inflate(ResourceIds.Layouts.operation_result_item, parent, false);
                titleView = (TextView) convertView.findViewById(ResourceIds.Ids.result_item_title);
                iconView = (ImageView) convertView.findViewById(ResourceIds.Ids.result_item_icon);
                ResultViewHolder viewHolder = new ResultViewHolder();
                viewHolder.setIcon(iconView);
                // The position is stored only when the row is created, so a recycled row's holder
                // keeps its first position.
                viewHolder.setPosition(position);
                viewHolder.setTitle(titleView);
                convertView.setTag(viewHolder);
            }
            final OperationResult item = getItem(position);
            if (item != null) {
                titleView.setText(item.name);
                // Tagging the icon with its item lets the async rendition callback check that the
                // row still shows the same item before setting the bitmap.
                iconView.setTag(item);
                if (!item.located) {
                    iconView.setImageResource(ResourceIds.DrawableIds.ic_folder);
                } else {
                    final ImageView targetView = iconView;
                    // Cleared first so that a recycled row does not show the previous item's
                    // thumbnail while the new one loads.
                    targetView.setImageDrawable(null);
                    item.location.getRendition(RenditionType.ADOBE_ASSET_FILE_RENDITION_TYPE_PNG, new FloatPoint(30.0f, 30.0f), new ElementCollection<byte[], AssetError>() {
                        @Override public void onCancelled() {
                        }

                        @Override public void onCompletion(byte[] data) {
                            Bitmap result = BitmapFactory.decodeByteArray(data, 0, data.length);
                            // Compared by reference: if the row was reused for another item in the
                            // meantime, the decoded bitmap is discarded.
                            if (targetView.getTag() == item) {
                                targetView.setImageBitmap(result);
                            }
                        }

                        // Cancel, error and progress are ignored, so a failed load leaves the icon
                        // empty.
                        @Override public void onError(AssetError error) {
                        }

                        @Override public void onProgress(double progress) {
                        }
                    });
                }
            }
            return convertView;
        }

        /**
         * Caches a row's icon and title views so that recycled rows skip findViewById.
         */
        public class ResultViewHolder {
            private ImageView icon;
            private TextView title;
            private int position = -1;

            private ResultViewHolder() {
            }

            public ImageView getIcon() {
                return this.icon;
            }

            public int getPosition() {
                return this.position;
            }

            public TextView getTitle() {
                return this.title;
            }

            public void setIcon(ImageView icon) {
                this.icon = icon;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public void setTitle(TextView title) {
                this.title = title;
            }
        }
    }
}
