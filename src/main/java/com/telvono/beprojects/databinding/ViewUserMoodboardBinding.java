/*
 * Declares the binding for the view_user_moodboard layout with five fixed views: two image views,
 * a CardView, a text view and the ConstraintLayout that is the layout's root. Static factories
 * inflate or bind R.layout.view_user_moodboard. The overloads without a component argument fill in
 * DataBindingUtil's default component before delegating.
 */
package com.telvono.beprojects.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvono.beprojects.R;

public abstract class ViewUserMoodboardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final ImageView moodboardThumbnail;

  @NonNull
  public final CardView moodboardThumbnailCard;

  @NonNull
  public final TextView moodboardTitle;

  @NonNull
  public final ConstraintLayout userMoodboardClickView;

  /**
   * The root ConstraintLayout arrives as userMoodboardClickView, so that field is the same object
   * as the binding's root view.
   */
  public ViewUserMoodboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkMark, ImageView moodboardThumbnail, CardView moodboardThumbnailCard,
      TextView moodboardTitle, ConstraintLayout userMoodboardClickView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkMark = checkMark;
    this.moodboardThumbnail = moodboardThumbnail;
    this.moodboardThumbnailCard = moodboardThumbnailCard;
    this.moodboardTitle = moodboardTitle;
    this.userMoodboardClickView = userMoodboardClickView;
  }

  @NonNull
  public static ViewUserMoodboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewUserMoodboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the deprecated overload, which forwards all four arguments
    // to inflateInternal with this layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUserMoodboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewUserMoodboardBinding>inflateInternal(inflater, R.layout.view_user_moodboard, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewUserMoodboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the caller must
    // add the result to a parent.
    return ViewDataBinding.<ViewUserMoodboardBinding>inflateInternal(inflater, R.layout.view_user_moodboard, null, false, component);
  }

  public static ViewUserMoodboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUserMoodboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base bind result, whose binding class is chosen by the layout id
    // passed.
    return (ViewUserMoodboardBinding)bind(component, view, R.layout.view_user_moodboard);
  }
}
