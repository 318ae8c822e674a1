/*
 * Turns the fetched clouds into picker rows showing each cloud's name. When the host is a
 * CloudPickerActivity asking for it, the row of the default cloud gets a visible indicator and its
 * position is reported back to that activity.
 */
package app.sdk.callback.internal.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.adobe.creativesdk.foundation.internal.settings.CloudPickerActivity;

import app.cloud.CloudException;
import app.cloud.CloudManager;
import app.dcx.cloud.Account;
import app.sdk.callback.res.ResourceIds;

import java.util.List;

/**
 * The cloud picker's rows: each cloud by name, the default one checked when the picker indicates
 * it (the picker then knows that row as selected).
 */
public class CloudListAdapter extends ArrayAdapter<Account> {

    public CloudListAdapter(Context context, List<Account> clouds) {
        super(context, ResourceIds.Layouts.cloudPickerItem, android.R.id.text1, clouds);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(ResourceIds.Layouts.cloudPickerItem, parent, false);
        Account cloud = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(cloud.getCloud());
        boolean isDefault = false;
        // Any other host, or the flag turned off, leaves every indicator hidden and reports no
        // position.
        if (getContext() instanceof CloudPickerActivity && ((CloudPickerActivity) getContext()).indicateDefaultCloud) {
            try {
                // This is an identity check, not equals: a row matches only when the manager
                // returns this same Account object.
                isDefault = cloud == CloudManager.getInstance().getDefaultCloud();
            } catch (CloudException e) {
                isDefault = false;
            }
            if (isDefault) {
                ((CloudPickerActivity) getContext()).setSelectedPosition(position);
            }
        }
        // The visibility is set on every call, because a recycled row still carries the visibility
        // it had for its previous cloud.
        row.findViewById(ResourceIds.Ids.selectedIndicator).setVisibility(isDefault ? View.VISIBLE : View.INVISIBLE);
        return row;
    }
}
