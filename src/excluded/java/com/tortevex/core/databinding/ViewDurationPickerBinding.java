/*
 * Binds the duration picker layout by inflating its children straight into the caller's parent and
 * then binding that parent, so the binding's root is the parent itself rather than a newly created
 * view. bind resolves two text views and the radial picker by id and stops at the first one it
 * cannot find.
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
import com.tortevex.core.ui.time.radialtimepicker.RadialPickerLayout;

public final class ViewDurationPickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView minutes;

  @NonNull
  public final RadialPickerLayout timePicker;

  private ViewDurationPickerBinding(@NonNull View rootView, @NonNull TextView duration,
      @NonNull TextView minutes, @NonNull RadialPickerLayout timePicker) {
    this.rootView = rootView;
    this.duration = duration;
    this.minutes = minutes;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated into the parent and then the parent is searched, so a parent is always
   * required. A null parent is rejected with a NullPointerException naming "parent" before any
   * inflation, even though the parameter is annotated non-null.
   */
  @NonNull
  public static ViewDurationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_duration_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDurationPickerBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a lookup returns null the break leaves id
    // naming the missing view. For example, if duration is found but minutes is not, the message
    // ends with the resource name of R.id.minutes, in package:id/minutes form.
    missingId: {
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.minutes;
      TextView minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.time_picker;
      RadialPickerLayout timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      return new ViewDurationPickerBinding(rootView, duration, minutes, timePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
