/*
 * Shows a list of failed upload items in a dialog with a white background whose top corners are
 * rounded. The caller hands over the list with setErrors before the view is created. onCreateView
 * then attaches an ErrorAdapter, whose getCount and getItem read that list through getErrors
 * instead of the ArrayAdapter's own storage. Each row shows the item's location and a thumbnail
 * loaded through a callback from ThumbnailCache2, and that cache is reset when the dialog is
 * destroyed.
 */
package app.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

import app.resources.ResourceIds;
import app.sdk.callback.CompletionCallback;

public class ErrorListDialog extends DialogFragment{

    /**
     * Public key constant; nothing in this class reads it.
     */
    public static String ERROR_LIST_KEY = "errorlist_key";
    private ListView listView;
    /**
     * Set only through setErrors; if it is still null when the view is created, no adapter is
     * attached and the list stays empty.
     */
    private ArrayList<UploadItem> errors;

    public ErrorListDialog() {
    }

    /**
     * Static accessor the inner adapter uses to reach the outer dialog's list; it returns the
     * field itself, so the adapter always reads the current list.
     */
    public static ArrayList getErrors(ErrorListDialog dialog) {
        return dialog.errors;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog's title area, and theme 0 keeps the default theme for
        // that style.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View root = inflater.inflate(ResourceIds.Layouts.error_list_dialog, container, false);

        // only the top corners are rounded
        float radius = getResources().getDimension(ResourceIds.DimenRes.error_list_corner_radius);
        // RoundRectShape takes x/y radius pairs clockwise from the top-left, so the first four
        // values round the top-left and top-right corners and the four zeros leave the bottom
        // corners square.
        float[] radii = {radius,radius,radius,radius,0,0,0,0};
        final ShapeDrawable result = new ShapeDrawable(new RoundRectShape(radii, null, null));
        result.getPaint().setColor(Color.WHITE);
        root.setBackground(result);

        listView = (ListView) root.findViewById(ResourceIds.Ids.error_list);

        // getActivity is checked because the adapter needs a Context; the layout id passed to the
        // adapter is not used for rows, since getView inflates them itself.
        if (errors != null && getActivity() != null) {
            ErrorAdapter adapter = new ErrorAdapter(getActivity(), ResourceIds.Layouts.error_list_item);

            listView.setAdapter(adapter);
        }
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ThumbnailCache2.reset();
    }

    public void setErrors(ArrayList<UploadItem> errors) {
        this.errors = errors;
    }

    public class ErrorAdapter extends ArrayAdapter<UploadItem> {

        public ErrorAdapter(Context context, int resource) {
            super(context, resource);
        }

        @Override
        public UploadItem getItem(int position) {
            // A missing list or an out-of-range position yields null rather than an exception.
            if(getErrors(ErrorListDialog.this) == null || position < 0 || position >= getErrors(ErrorListDialog.this).size()){
                return null;
            }else {
                return (UploadItem) getErrors(ErrorListDialog.this).get(position);
            }
        }

        @Override
        public int getCount() {
            // With no list the adapter reports zero rows, so the ListView asks for none.
            if(getErrors(ErrorListDialog.this) == null) {
                return 0;
            }
            return getErrors(ErrorListDialog.this).size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            TextView title;
            final ImageView thumbnailView;
            LayoutInflater inflater = getLayoutInflater(null);

            // A recycled row carries the ErrorViewHolder set on it below, so its views are reused
            // without another findViewById; holder.position keeps the position the row was first
            // built for and is not updated here.
            if(convertView != null) {
                ErrorViewHolder holder = (ErrorViewHolder) convertView.getTag();
                title = holder.title;
                thumbnailView = holder.icon;
                view = convertView;
            } else {
                view = inflater.inflate(ResourceIds.Layouts.error_list_item, parent, false);
                title = (TextView) view.findViewById(ResourceIds.Ids.error_item_title);
                thumbnailView = (ImageView) view.findViewById(ResourceIds.Ids.error_item_icon);
                ErrorViewHolder holder = new ErrorViewHolder();

                holder.icon = thumbnailView;
                holder.position = position;
                holder.title = title;
                view.setTag(holder);
            }

            UploadItem item = getItem(position);

            title.setText(item.location);
            // The bitmap is cleared first so a recycled row does not keep showing the previous
            // item's thumbnail while the new one loads.
            thumbnailView.setImageBitmap(null);

            ThumbnailCache2.getInstance().loadCached(item, new CompletionCallback<Bitmap>(){
                @Override
                public void onCompletion(Bitmap result) {
                    // A null result leaves the row without a thumbnail.
                    if (result != null) {
                        thumbnailView.setImageBitmap(result);
                    }
                }
            });
            return view;
        }

        public class ErrorViewHolder {
            /**
             * -1 until a row is inflated; it is set once, when the holder is created.
             */
            public int position = -1;
            public TextView title;
            public ImageView icon;
        }
    }

}
