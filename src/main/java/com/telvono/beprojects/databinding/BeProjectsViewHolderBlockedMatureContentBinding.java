/*
 * Base binding for the blocked mature content holder, exposing the message TextView and the button
 * that reveals the content. inflate creates the holder's views and returns this binding, while
 * bind attaches one to a view already inflated from the same layout. Both use the default binding
 * component.
 */
package com.telvono.beprojects.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvono.beprojects.R;

/** Binding for be_projects_view_holder_blocked_mature_content. */
public abstract class BeProjectsViewHolderBlockedMatureContentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView matureContentMessage;

  @NonNull
  public final android.widget.Button showMatureContentButton;

  protected BeProjectsViewHolderBlockedMatureContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView matureContentMessage,
      android.widget.Button showMatureContentButton) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0
    // because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.matureContentMessage = matureContentMessage;
    this.showMatureContentButton = showMatureContentButton;
  }

  @NonNull
  public static BeProjectsViewHolderBlockedMatureContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The type argument fixes the return type, so callers need no cast.
    return ViewDataBinding.<BeProjectsViewHolderBlockedMatureContentBinding>inflateInternal(inflater, R.layout.be_projects_view_holder_blocked_mature_content, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BeProjectsViewHolderBlockedMatureContentBinding bind(@NonNull View view) {
    return (BeProjectsViewHolderBlockedMatureContentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.be_projects_view_holder_blocked_mature_content);
  }
}
