/*
 * Binds the exercise-progress layout, whose LinearLayout root holds a circular progress indicator
 * and a text view. inflate builds the layout, optionally attaches it to parent and hands the root
 * to bind. bind finds both children by id and stops at the first missing one with a
 * NullPointerException naming it. It casts the root only after both children are found.
 */
package com.tortevex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortevex.core.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ViewWorkoutPlayerExerciseProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final TextView txtExerciseProgress;

  private ViewWorkoutPlayerExerciseProgressBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressIndicator progress, @NonNull TextView txtExerciseProgress) {
    this.rootView = rootView;
    this.progress = progress;
    this.txtExerciseProgress = txtExerciseProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorkoutPlayerExerciseProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorkoutPlayerExerciseProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here; a given parent only supplies layout params, and attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.view_workout_player_exercise_progress, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWorkoutPlayerExerciseProgressBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so the error path reports the one that failed.
    int id;
    missingId: {
      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txtExerciseProgress;
      TextView txtExerciseProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtExerciseProgress == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, even when both
      // children exist.
      return new ViewWorkoutPlayerExerciseProgressBinding((LinearLayout) rootView, progress,
          txtExerciseProgress);
    }
    // id holds the last id tried; for example, it is txtExerciseProgress when only the indicator
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
