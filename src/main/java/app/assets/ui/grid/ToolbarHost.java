package app.assets.ui.grid;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import adobe.photo.error.CloudAsset;

/**
 * Host exposing a toolbar, a content view and the shown assets.
 */

public interface ToolbarHost {
    View getContentView();

    Toolbar getToolbar();

    void setAssets(ArrayList<CloudAsset> assets);

    boolean isSelectionActive();
}
