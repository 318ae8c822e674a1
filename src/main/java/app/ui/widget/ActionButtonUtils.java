/*
 * Static helpers that find the action button or the toolbar by a fixed resource id inside a given
 * view, then set its text, text color, typeface or visibility.
 */
package app.ui.widget;

import android.graphics.Typeface;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.adobe.spectrum.spectrumactionbutton.SpectrumActionButton;

import app.auth2.AppResources;

public class ActionButtonUtils {
    public static void setButtonTextColor(View view, int color) {
        // The cast assumes that whatever carries this id is a SpectrumActionButton. A view without
        // that child is skipped without error.
        SpectrumActionButton button = (SpectrumActionButton)view.findViewById(AppResources.Id.actionButton);
        if (button != null) {
            button.setTextColor(color);
        }
    }

    public static View findActionButton(View view) {
        // Returns null when the view has no child with this id.
        return view.findViewById(AppResources.Id.actionButton);
    }

    public static void setButtonText(View view, String text) {
        SpectrumActionButton button = (SpectrumActionButton)view.findViewById(AppResources.Id.actionButton);
        if (button != null) {
            button.setText(text);
        }
    }

    public static void setButtonTextAndColor(View view, String text, int color) {
        SpectrumActionButton button = (SpectrumActionButton)view.findViewById(AppResources.Id.actionButton);
        if (button != null) {
            button.setTextColor(color);
            button.setText(text);
        }
    }

    public static void setButtonTypeface(View view, Typeface typeface) {
        SpectrumActionButton button = (SpectrumActionButton)view.findViewById(AppResources.Id.actionButton);
        // Unlike the text and color setters, this one has no null check, so the view must contain
        // the button.
        button.setTypeface(typeface);
    }

    public static void setToolbarVisible(View view, boolean visible) {
        if (view != null) {
            Toolbar toolbar = (Toolbar)view.findViewById(AppResources.Id.toolbar);
            if (toolbar != null) {
                // GONE rather than INVISIBLE, so a hidden toolbar takes no layout space. A null
                // view or a missing toolbar does nothing.
                toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }
}
