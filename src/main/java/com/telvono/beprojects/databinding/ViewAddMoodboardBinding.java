/*
 * Holds typed references to four views of the view_add_moodboard layout: a plain view, an image
 * view, a text view and an edit text. It also offers static inflate and bind entry points for that
 * layout. Non-deprecated overloads supply DataBindingUtil's default component and delegate to the
 * deprecated ones, which call inflateInternal or the base bind.
 */
package com.telvono.beprojects.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvono.beprojects.R;

public abstract class ViewAddMoodboardBinding extends ViewDataBinding {
  @NonNull
  public final View addToMoodboardIcon;

  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final TextView moodboardTitle;

  @NonNull
  public final EditText newMoodboardNameEditText;

  /**
   * Fields are set once here and are final, so they keep pointing at the views of the tree this
   * binding was built from.
   */
  public ViewAddMoodboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View addToMoodboardIcon, ImageView checkMark, TextView moodboardTitle,
      EditText newMoodboardNameEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToMoodboardIcon = addToMoodboardIcon;
    this.checkMark = checkMark;
    this.moodboardTitle = moodboardTitle;
    this.newMoodboardNameEditText = newMoodboardNameEditText;
  }

  @NonNull
  public static ViewAddMoodboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the chained overload passes null and false to
    // inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewAddMoodboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAddMoodboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAddMoodboardBinding>inflateInternal(inflater, R.layout.view_add_moodboard, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewAddMoodboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewAddMoodboardBinding>inflateInternal(inflater, R.layout.view_add_moodboard, null, false, component);
  }

  public static ViewAddMoodboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAddMoodboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding class to create for view, and the cast
    // narrows its ViewDataBinding result.
    return (ViewAddMoodboardBinding)bind(component, view, R.layout.view_add_moodboard);
  }
}
