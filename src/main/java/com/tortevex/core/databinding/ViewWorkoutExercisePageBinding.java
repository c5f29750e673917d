/*
 * Binds the exercise-page layout to typed fields, either by inflating it first or by wrapping an
 * existing view. bind checks the child ids in order and throws a NullPointerException naming the
 * first required one that is absent. Two containers, exerciseInfoContainer and
 * exerciseTitleContainer, are looked up with no check and may be stored as null. The pageVideo and
 * warmup children are each wrapped in their own include binding, so their inner views are reached
 * through those objects. Callers must null-check the two nullable fields before using them.
 */
package com.tortevex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortevex.core.R;

public final class ViewWorkoutExercisePageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Null whenever the bound layout has no view with this id, because bind stores the lookup result
   * unchecked.
   */
  @Nullable
  public final FrameLayout exerciseInfoContainer;

  @NonNull
  public final LinearLayout exercisePositionContainer;

  @Nullable
  public final ConstraintLayout exerciseTitleContainer;

  @NonNull
  public final ImageView imgInfo;

  /**
   * Wrapper around the included video section; its inner views are reached through
   * IncludeWorkoutExercisePageVideoBinding.
   */
  @NonNull
  public final IncludeWorkoutExercisePageVideoBinding pageVideo;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtPosition;

  @NonNull
  public final TextView txtRound;

  @NonNull
  public final TextView txtTitle;

  /**
   * Wrapper for the included warmup indicator, built from the child with the warmup id.
   */
  @NonNull
  public final IncludeWorkoutPlayerWarmupIndicatorBinding warmup;

  private ViewWorkoutExercisePageBinding(@NonNull FrameLayout rootView,
      @Nullable FrameLayout exerciseInfoContainer, @NonNull LinearLayout exercisePositionContainer,
      @Nullable ConstraintLayout exerciseTitleContainer, @NonNull ImageView imgInfo,
      @NonNull IncludeWorkoutExercisePageVideoBinding pageVideo, @NonNull TextView txtCount,
      @NonNull TextView txtPosition, @NonNull TextView txtRound, @NonNull TextView txtTitle,
      @NonNull IncludeWorkoutPlayerWarmupIndicatorBinding warmup) {
    this.rootView = rootView;
    this.exerciseInfoContainer = exerciseInfoContainer;
    this.exercisePositionContainer = exercisePositionContainer;
    this.exerciseTitleContainer = exerciseTitleContainer;
    this.imgInfo = imgInfo;
    this.pageVideo = pageVideo;
    this.txtCount = txtCount;
    this.txtPosition = txtPosition;
    this.txtRound = txtRound;
    this.txtTitle = txtTitle;
    this.warmup = warmup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorkoutExercisePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorkoutExercisePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a parent, if given, only supplies layout params for the root.
    View root = inflater.inflate(R.layout.view_workout_exercise_page, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWorkoutExercisePageBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so the error path can name the missing view.
    int id;
    missingId: {
      // Optional view, may be absent in some layout variants.
      id = R.id.exerciseInfoContainer;
      // No null check follows, so a missing view here never triggers the exception; id is
      // reassigned before the next check, so a later failure still reports the right id.
      FrameLayout exerciseInfoContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.exercisePositionContainer;
      LinearLayout exercisePositionContainer = ViewBindings.findChildViewById(rootView, id);
      if (exercisePositionContainer == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants.
      id = R.id.exerciseTitleContainer;
      ConstraintLayout exerciseTitleContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imgInfo;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.pageVideo;
      View pageVideo = ViewBindings.findChildViewById(rootView, id);
      if (pageVideo == null) {
        break missingId;
      }
      // Built only after pageVideo is known to be non-null.
      IncludeWorkoutExercisePageVideoBinding binding_pageVideo = IncludeWorkoutExercisePageVideoBinding.bind(pageVideo);

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtPosition;
      TextView txtPosition = ViewBindings.findChildViewById(rootView, id);
      if (txtPosition == null) {
        break missingId;
      }

      id = R.id.txtRound;
      TextView txtRound = ViewBindings.findChildViewById(rootView, id);
      if (txtRound == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.warmup;
      View warmup = ViewBindings.findChildViewById(rootView, id);
      if (warmup == null) {
        break missingId;
      }
      IncludeWorkoutPlayerWarmupIndicatorBinding binding_warmup = IncludeWorkoutPlayerWarmupIndicatorBinding.bind(warmup);

      // The root is cast to FrameLayout only after every required view is found; a root of any
      // other type fails here with ClassCastException.
      return new ViewWorkoutExercisePageBinding((FrameLayout) rootView, exerciseInfoContainer,
          exercisePositionContainer, exerciseTitleContainer, imgInfo, binding_pageVideo, txtCount,
          txtPosition, txtRound, txtTitle, binding_warmup);
    }
    // Reached only through a break; for example, with no txtRound child, id still holds the
    // txtRound id and the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
