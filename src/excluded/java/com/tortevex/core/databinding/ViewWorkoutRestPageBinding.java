/*
 * Holds typed references to the views of the rest-page layout, so callers can reach them without
 * repeated lookups. Callers get an instance in one of two ways: from inflate, which inflates the
 * layout and then delegates to bind, or from bind directly on a view that is already inflated.
 * bind looks up each required child by id in a fixed order and stops at the first one that is
 * missing, reporting its resource name in a NullPointerException. The toolsContainer child is
 * wrapped in its own CommonFlowContainerBinding. The root is exposed twice, through getRoot and as
 * layout_2.
 */
package com.tortevex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortevex.core.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ViewWorkoutRestPageBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the view it is given, so that view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView imgPause;

  @NonNull
  public final ImageView imgRestBackground;

  /**
   * Same object as the root view, because bind assigns the cast root here instead of looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final FrameLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutSequencePreparation;

  @NonNull
  public final CircularProgressIndicator progress;

  /**
   * Wrapper built by CommonFlowContainerBinding.bind from the child found under the toolsContainer
   * id; its inner views are reached through it.
   */
  @NonNull
  public final CommonFlowContainerBinding toolsContainer;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtSequence;

  @NonNull
  public final TextSwitcher txtState;

  private ViewWorkoutRestPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView imgPause,
      @NonNull ImageView imgRestBackground, @NonNull ConstraintLayout layout2,
      @NonNull FrameLayout layoutProgress, @NonNull LinearLayout layoutSequencePreparation,
      @NonNull CircularProgressIndicator progress, @NonNull CommonFlowContainerBinding toolsContainer,
      @NonNull TextView txtCount, @NonNull TextView txtSequence, @NonNull TextSwitcher txtState) {
    this.rootView = rootView;
    this.content = content;
    this.imgPause = imgPause;
    this.imgRestBackground = imgRestBackground;
    this.layout_2 = layout2;
    this.layoutProgress = layoutProgress;
    this.layoutSequencePreparation = layoutSequencePreparation;
    this.progress = progress;
    this.toolsContainer = toolsContainer;
    this.txtCount = txtCount;
    this.txtSequence = txtSequence;
    this.txtState = txtState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorkoutRestPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and its layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorkoutRestPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater itself never attaches; a given parent only supplies
    // layout params for the root, and addView below does the attaching.
    View root = inflater.inflate(R.layout.view_workout_rest_page, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWorkoutRestPageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Every break out of this labeled block skips the return and falls through to the error path
    // below; only a complete set of views reaches the constructor.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imgPause;
      ImageView imgPause = ViewBindings.findChildViewById(rootView, id);
      if (imgPause == null) {
        break missingId;
      }

      id = R.id.imgRestBackground;
      ImageView imgRestBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgRestBackground == null) {
        break missingId;
      }

      // The root is cast here, so a root of any other type fails with ClassCastException before
      // the remaining lookups run.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.layoutProgress;
      FrameLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layoutSequencePreparation;
      LinearLayout layoutSequencePreparation = ViewBindings.findChildViewById(rootView, id);
      if (layoutSequencePreparation == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolsContainer;
      View toolsContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolsContainer == null) {
        break missingId;
      }
      // Built only after the null check above, so the child binding always receives a non-null
      // view.
      CommonFlowContainerBinding binding_toolsContainer = CommonFlowContainerBinding.bind(toolsContainer);

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtSequence;
      TextView txtSequence = ViewBindings.findChildViewById(rootView, id);
      if (txtSequence == null) {
        break missingId;
      }

      id = R.id.txtState;
      TextSwitcher txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      return new ViewWorkoutRestPageBinding((ConstraintLayout) rootView, content, imgPause,
          imgRestBackground, layout2, layoutProgress, layoutSequencePreparation, progress,
          binding_toolsContainer, txtCount, txtSequence, txtState);
    }
    // getResourceName returns a package:id/name string; for example, a missing pause image gives a
    // message ending in id/imgPause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
