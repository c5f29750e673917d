/*
 * Wraps the nav_host_layout layout and keeps its root as a plain View with no child lookups, so
 * any root type is accepted.
 */
package com.tortevex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortevex.core.R;

public final class NavHostLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private NavHostLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.nav_host_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHostLayoutBinding bind(@NonNull View rootView) {
    // This turns a null argument into a NullPointerException with the message rootView, since
    // @NonNull alone is not checked at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast or lookup is made, so bind succeeds for any non-null view, even one inflated from a
    // different layout.
    return new NavHostLayoutBinding(rootView);
  }
}
