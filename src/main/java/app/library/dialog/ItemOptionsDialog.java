/*
 * Confirmation dialog for deleting a library item or collection. setItem must be called before the
 * view is created, because onCreateView reads the item and its cached collection flag to pick the
 * title, the button texts and the delete operation. The cancel button only dismisses. The confirm
 * button marks editor state as pending, creates and executes a named editor for the item's id, and
 * dismisses at once without waiting for it. When the editor runs its callback, an edit-completed
 * action carrying the item id is dispatched through the listener registry.
 */
package app.library.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.assets.ui.grid.ListenerRegistry;
import adobe.photo.error.CollaborationType;
import adobe.photo.error.CompositeDocument;
import app.sdk.callback.res.ResourceIds;
import assets.browser.events.BrowserAction;

public class ItemOptionsDialog extends DialogFragment {
    private View primaryButton;
    private View secondaryButton;
    private CompositeDocument item;
    private boolean isCollectionItem;
    private TextView titleText;

    /**
     * Reads the item field at call time, so the callback sends whatever item the dialog holds when
     * the editor invokes it.
     */
    private static CompositeDocument getItem(ItemOptionsDialog dialog) {
        return dialog.item;
    }

    @Override
    public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // Removes the window's own title bar; the inflated layout has its own title text. This
            // runs before any content is set on the window, which Android requires for
            // requestFeature.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

        View content = inflater.inflate(ResourceIds.Layouts.item_options_dialog, container);

        titleText = content.findViewById(ResourceIds.Ids.options_dialog_title);

        primaryButton     = content.findViewById(ResourceIds.Ids.options_dialog_primary_button);
        secondaryButton   = content.findViewById(ResourceIds.Ids.options_dialog_secondary_button);

        // Cancel only closes the dialog; editor state is left untouched.
        secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ItemOptionsDialog.this.dismiss();
            }
        });

        View.OnClickListener primaryActionListener;

        // Collections get the public-library delete wording and operation; every other item uses
        // the library delete operation.
        if (isCollectionItem) {
            titleText.setText(getResources().getString(ResourceIds.StringId.public_library_delete_title));
            ((TextView)secondaryButton).setText(getResources().getString(ResourceIds.StringId.public_library_delete_cancel));
            ((TextView)primaryButton).setText(getResources().getString(ResourceIds.StringId.public_library_delete_confirm));

            primaryActionListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pending edit and refresh flags are raised before the editor is created, so
                    // they are in place by the time it executes.
                    EditorState.setEditPending(true);
                    EditorState.setRefreshPending(true);

                    FragmentManager fragmentManager = getFragmentManager();
                    // Creates an editor for this item's id with the public-library delete
                    // operation; its callback dispatches the edit-completed action with a bundle
                    // holding the id under LIBRARY_COMP_ID.
                    EditorFragment cf = EditorState.createNamedEditor(
                            getItem(ItemOptionsDialog.this).getId(),
                            fragmentManager,
                            EditOperation.ADOBE_PUBLIC_LIBRARY_COMP_EDIT_OPERATION_DELETE,
                            new EditCallback() {
                                @Override
                                public void run() {
                                    Bundle sendData = new Bundle();
                                    sendData.putString("LIBRARY_COMP_ID", getItem(ItemOptionsDialog.this).getId());
                                    ListenerRegistry.getInstance().dispatchValue(BrowserAction.ACTION_LIBRARY_COMP_EDIT_COMPLTED, sendData);
                                }
                            });
                    cf.execute();

                    // Dismisses as soon as the editor is executed, not when its callback runs.
                    ItemOptionsDialog.this.dismiss();

                }
            };


        } else {
            ((TextView)secondaryButton).setText(getResources().getString(ResourceIds.StringId.library_delete_cancel));

            CollaborationType collabType = item.getCollaborationType();

            // Items the user owns or that were shared with the user get the shared-delete title
            // and confirm text; all other items get the plain delete texts.
            if (item.isOwned() || collabType.equals(CollaborationType.ADOBE_COLLABORATION_TYPE_SHAREDWITHUSER)) {
                ((TextView) primaryButton).setText(getResources().getString(ResourceIds.StringId.library_shared_delete_confirm));
                titleText.setText(getResources().getString(ResourceIds.StringId.library_shared_delete_title));
            } else {
                ((TextView) primaryButton).setText(getResources().getString(ResourceIds.StringId.library_delete_confirm));
                titleText.setText(getResources().getString(ResourceIds.StringId.library_delete_title));
            }

            primaryActionListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditorState.setEditPending(true);
                    EditorState.setRefreshPending(true);

                    FragmentManager fragmentManager = getFragmentManager();
                    // Same flow as the collection branch but with the ordinary library delete
                    // operation; execute is chained directly on the created editor.
                    EditorState.createNamedEditor(
                            getItem(ItemOptionsDialog.this).getId(),
                            fragmentManager,
                            EditOperation.ADOBE_LIBRARY_COMP_EDIT_OPERATION_DELETE,
                            new EditCallback() {
                                @Override
                                public void run() {
                                    Bundle sendData = new Bundle();
                                    sendData.putString("LIBRARY_COMP_ID", getItem(ItemOptionsDialog.this).getId());
                                    ListenerRegistry.getInstance().dispatchValue(BrowserAction.ACTION_LIBRARY_COMP_EDIT_COMPLTED, sendData);
                                }
                            }).execute();

                    ItemOptionsDialog.this.dismiss();

                }
            };
        }

        primaryButton.setOnClickListener(primaryActionListener);

        return content;
    }

    /**
     * Caches the collection flag at assignment; onCreateView branches on this stored value rather
     * than asking the item again.
     */
    public void setItem(@NonNull CompositeDocument item) {
        this.item = item;
        isCollectionItem = item.isCollection();
    }
}
