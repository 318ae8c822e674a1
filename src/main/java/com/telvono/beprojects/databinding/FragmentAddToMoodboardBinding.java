/*
 * Exposes eight views of the fragment_add_to_moodboard layout as final fields: a text view, the
 * root FrameLayout, an edit text with an image button, a plain view, two progress bars and a
 * RecyclerView. Static inflate and bind overloads all resolve to
 * R.layout.fragment_add_to_moodboard. Those without a component argument pass DataBindingUtil's
 * default one. Inflating without a parent ends in inflateInternal with a null root and
 * attachToRoot false.
 */
package com.telvono.beprojects.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvono.beprojects.R;

public abstract class FragmentAddToMoodboardBinding extends ViewDataBinding {
  @NonNull
  public final TextView addNItemsToMoodboard;

  @NonNull
  public final FrameLayout addToMoodboardCardViewRoot;

  @NonNull
  public final ImageButton clearSearchField;

  @NonNull
  public final View dragHandle;

  @NonNull
  public final EditText filterUserMoodboards;

  @NonNull
  public final ProgressBar listLoadingIndicator;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final RecyclerView moodboardsRecyclerview;

  /**
   * Parameter order is fixed by the subclass's super call, which passes slot-mapped views in this
   * sequence. Reordering one side without the other silently swaps fields of the same type, such
   * as the two ProgressBars.
   */
  public FragmentAddToMoodboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addNItemsToMoodboard, FrameLayout addToMoodboardCardViewRoot,
      ImageButton clearSearchField, View dragHandle, EditText filterUserMoodboards,
      ProgressBar listLoadingIndicator, ProgressBar loadingIndicator,
      RecyclerView moodboardsRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNItemsToMoodboard = addNItemsToMoodboard;
    this.addToMoodboardCardViewRoot = addToMoodboardCardViewRoot;
    this.clearSearchField = clearSearchField;
    this.dragHandle = dragHandle;
    this.filterUserMoodboards = filterUserMoodboards;
    this.listLoadingIndicator = listLoadingIndicator;
    this.loadingIndicator = loadingIndicator;
    this.moodboardsRecyclerview = moodboardsRecyclerview;
  }

  @NonNull
  public static FragmentAddToMoodboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddToMoodboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddToMoodboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads call inflateInternal directly and the others reach them, so every
    // inflation here uses this one layout id.
    return ViewDataBinding.<FragmentAddToMoodboardBinding>inflateInternal(inflater, R.layout.fragment_add_to_moodboard, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAddToMoodboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddToMoodboardBinding>inflateInternal(inflater, R.layout.fragment_add_to_moodboard, null, false, component);
  }

  public static FragmentAddToMoodboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddToMoodboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding chosen by the layout id, so the result is
    // narrowed to this type.
    return (FragmentAddToMoodboardBinding)bind(component, view, R.layout.fragment_add_to_moodboard);
  }
}
