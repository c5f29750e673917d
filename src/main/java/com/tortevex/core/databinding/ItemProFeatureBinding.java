/*
 * Binds the item_pro_feature layout, a LinearLayout root with one TextView, txtFeature. With a
 * single required child, bind checks it directly instead of tracking the last ID it tried, and
 * throws with that view's resource name if it is missing.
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

public final class ItemProFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtFeature;

  private ItemProFeatureBinding(@NonNull LinearLayout rootView, @NonNull TextView txtFeature) {
    this.rootView = rootView;
    this.txtFeature = txtFeature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added to parent when attachToParent is true, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.item_pro_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProFeatureBinding bind(@NonNull View rootView) {
    // The ID constant is used directly here and reused in the error message, so both always refer
    // to the same view.
    TextView txtFeature = ViewBindings.findChildViewById(rootView, R.id.txtFeature);
    if (txtFeature == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.txtFeature);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes a LinearLayout root and throws ClassCastException for any other root type.
    return new ItemProFeatureBinding((LinearLayout) rootView, txtFeature);
  }
}
