/*
 * Binds a layout whose only view is a single TextView root, so the binding holds no fields beyond
 * that root and bind performs no child lookups.
 */
package com.tortevex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortevex.core.R;

public final class WidgetWeeklyProgressTxtAxisValueBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private WidgetWeeklyProgressTxtAxisValueBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWeeklyProgressTxtAxisValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWeeklyProgressTxtAxisValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.widget_weekly_progress_txt_axis_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWeeklyProgressTxtAxisValueBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", since no lookup would otherwise reject
    // it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView fails here with ClassCastException.
    return new WidgetWeeklyProgressTxtAxisValueBinding((TextView) rootView);
  }
}
