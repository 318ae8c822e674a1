/*
 * Typed view binding for the browse_project_item layout. It exposes the card, image, label and
 * gradient overlay as fields and offers static bind and inflate entry points. The short overloads
 * supply DataBindingUtil's default component and call the deprecated overloads. Those pass the
 * layout id to ViewDataBinding, which picks and builds the concrete binding, and the result is
 * cast to this type.
 */
package com.telvono.communitygallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvono.communitygallery.R;

public abstract class BrowseProjectItemBinding extends ViewDataBinding {
    @NonNull
    public final View backgroundGradient;
    @NonNull
    public final CardView galleryCard;
    @NonNull
    public final ImageView galleryImage;
    @NonNull
    public final TextView galleryLabel;

    /**
     * Called by the concrete binding with views already found in the inflated tree; the fields are
     * final, so these references stay fixed for the binding's life.
     */
    public BrowseProjectItemBinding(Object bindingComponent, View view, int localFieldCount, View backgroundGradient, CardView galleryCard, ImageView galleryImage, TextView galleryLabel) {
        super(bindingComponent, view, localFieldCount);
        this.backgroundGradient = backgroundGradient;
        this.galleryCard = galleryCard;
        this.galleryImage = galleryImage;
        this.galleryLabel = galleryLabel;
    }

    public static BrowseProjectItemBinding bind(@NonNull View view) {
        // Binds a view that is already inflated; the cast expects the view to come from
        // browse_project_item.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BrowseProjectItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root's layout params are not resolved against any
        // container.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BrowseProjectItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // A parent lets the root's layout params be resolved against it; attachToParent decides
        // whether the inflater also adds the view to that parent.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BrowseProjectItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which generated binding to build for the view.
        return (BrowseProjectItemBinding) ViewDataBinding.bind(component, view, R.layout.browse_project_item);
    }

    @Deprecated
    @NonNull
    public static BrowseProjectItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates the layout through the data-binding machinery and returns its
        // binding.
        return (BrowseProjectItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.browse_project_item, viewGroup, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static BrowseProjectItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Same as the four-argument form with a null parent and no attaching.
        return (BrowseProjectItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.browse_project_item, null, false, component);
    }
}
