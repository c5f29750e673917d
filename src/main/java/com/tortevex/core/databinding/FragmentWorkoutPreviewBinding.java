/*
 * Wraps the fragment_workout_preview layout so callers get typed references to ten of its views, a
 * nested binding for the stats area, and the root LinearLayout. Callers either inflate the layout
 * through one of the two inflate overloads, which both end in bind, or pass a view they already
 * have straight to bind. bind resolves every child by ID in a fixed order and stops at the first
 * one it cannot find, throwing an exception that names that view's resource. All fields are final
 * and set once in the private constructor, so a binding never changes the views it points at.
 */
package com.tortevex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortevex.core.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentWorkoutPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final ImageView collapsingImage;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not a plain view: bind wraps the view with ID statsPreview in its own binding, so that area's
   * children are reached through this object.
   */
  @NonNull
  public final WidgetPreviewStatsBinding statsPreview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final FrameLayout wrapperBtn;

  private FragmentWorkoutPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnStart,
      @NonNull ImageView collapsingImage, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView recyclerView,
      @NonNull WidgetPreviewStatsBinding statsPreview, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle,
      @NonNull FrameLayout wrapperBtn) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnStart = btnStart;
    this.collapsingImage = collapsingImage;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerView = recyclerView;
    this.statsPreview = statsPreview;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
    this.wrapperBtn = wrapperBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkoutPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root element's layout params are not resolved against
    // any container, so the caller must give the view params when adding it elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkoutPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent's type while the view stays detached. Attaching happens in the next step, so bind
    // runs on the same root in both cases.
    View root = inflater.inflate(R.layout.fragment_workout_preview, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkoutPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The labeled block works as a single failure exit. Any missing view breaks out to the throw
    // below with id still holding that view's ID, so each lookup must set id before it searches.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnStart;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.collapsingImage;
      ImageView collapsingImage = ViewBindings.findChildViewById(rootView, id);
      if (collapsingImage == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.statsPreview;
      View statsPreview = ViewBindings.findChildViewById(rootView, id);
      if (statsPreview == null) {
        break missingId;
      }
      // The nested bind runs its own checks and can still throw for a view missing inside the
      // stats layout, even though statsPreview itself was found.
      WidgetPreviewStatsBinding binding_statsPreview = WidgetPreviewStatsBinding.bind(statsPreview);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.wrapperBtn;
      FrameLayout wrapperBtn = ViewBindings.findChildViewById(rootView, id);
      if (wrapperBtn == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a LinearLayout, which is a different failure from a missing view.
      return new FragmentWorkoutPreviewBinding((LinearLayout) rootView, appBarLayout, btnStart,
          collapsingImage, collapsingToolbar, coordinatorLayout, recyclerView, binding_statsPreview,
          toolbar, toolbarContainer, toolbarTitle, wrapperBtn);
    }
    // For example, if toolbar is absent but all earlier views were found, id equals R.id.toolbar
    // and the message names that resource. The thrown type is NullPointerException, an unchecked
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
