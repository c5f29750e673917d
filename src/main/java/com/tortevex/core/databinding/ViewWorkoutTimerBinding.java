/*
 * Binds the workout timer views: countdown texts and WorkoutTimerProgressView bars for the current
 * exercise and for the whole workout, plus a reps text. The layout is inflated directly into a
 * parent supplied by the caller, and bind then runs on that parent, so getRoot returns the parent
 * rather than a view of this layout. bind resolves the five children in a fixed order and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.tortevex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortevex.core.R;
import com.tortevex.core.ui.workoutplayer.timer.WorkoutTimerProgressView;

public final class ViewWorkoutTimerBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or any view passed to bind; it is never cast, so any View type
   * works.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView exerciseCountdown;

  @NonNull
  public final WorkoutTimerProgressView exerciseProgress;

  @NonNull
  public final TextView exerciseRepsDouble;

  @NonNull
  public final TextView workoutCountdown;

  @NonNull
  public final WorkoutTimerProgressView workoutProgress;

  private ViewWorkoutTimerBinding(@NonNull View rootView, @NonNull TextView exerciseCountdown,
      @NonNull WorkoutTimerProgressView exerciseProgress, @NonNull TextView exerciseRepsDouble,
      @NonNull TextView workoutCountdown, @NonNull WorkoutTimerProgressView workoutProgress) {
    this.rootView = rootView;
    this.exerciseCountdown = exerciseCountdown;
    this.exerciseProgress = exerciseProgress;
    this.exerciseRepsDouble = exerciseRepsDouble;
    this.workoutCountdown = workoutCountdown;
    this.workoutProgress = workoutProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorkoutTimerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this two-argument inflate attaches the layout's views to it.
    inflater.inflate(R.layout.view_workout_timer, parent);
    // Binding parent means the children are looked up in it after they have been added.
    return bind(parent);
  }

  @NonNull
  public static ViewWorkoutTimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exerciseCountdown;
      TextView exerciseCountdown = ViewBindings.findChildViewById(rootView, id);
      if (exerciseCountdown == null) {
        break missingId;
      }

      id = R.id.exerciseProgress;
      // findChildViewById is generic, so a view of another type under this id fails with
      // ClassCastException at this assignment.
      WorkoutTimerProgressView exerciseProgress = ViewBindings.findChildViewById(rootView, id);
      if (exerciseProgress == null) {
        break missingId;
      }

      id = R.id.exerciseRepsDouble;
      TextView exerciseRepsDouble = ViewBindings.findChildViewById(rootView, id);
      if (exerciseRepsDouble == null) {
        break missingId;
      }

      id = R.id.workoutCountdown;
      TextView workoutCountdown = ViewBindings.findChildViewById(rootView, id);
      if (workoutCountdown == null) {
        break missingId;
      }

      id = R.id.workoutProgress;
      WorkoutTimerProgressView workoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (workoutProgress == null) {
        break missingId;
      }

      return new ViewWorkoutTimerBinding(rootView, exerciseCountdown, exerciseProgress,
          exerciseRepsDouble, workoutCountdown, workoutProgress);
    }
    // id names the lookup that failed; for example, it is workoutProgress when the first four
    // children were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
