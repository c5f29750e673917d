/*
 * Binds the rating dialog layout: a LinearLayout root with a title, a message, two LinearLayout
 * items, two image views and two rating labels, split into yes and no sides. inflate produces the
 * root and defers to bind, which resolves all eight children by id and wraps them with the root.
 * Every public field is therefore non-null once a binding exists, and the private constructor
 * means bind is the only way one is built.
 */
package com.tortevex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortevex.core.R;

public final class ViewRatingDialogCoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnRatingNo;

  @NonNull
  public final ImageView btnRatingYes;

  @NonNull
  public final LinearLayout itemNo;

  @NonNull
  public final LinearLayout itemYes;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtRatingNo;

  @NonNull
  public final TextView txtRatingYes;

  @NonNull
  public final TextView txtTitle;

  private ViewRatingDialogCoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnRatingNo, @NonNull ImageView btnRatingYes,
      @NonNull LinearLayout itemNo, @NonNull LinearLayout itemYes, @NonNull TextView txtMessage,
      @NonNull TextView txtRatingNo, @NonNull TextView txtRatingYes, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnRatingNo = btnRatingNo;
    this.btnRatingYes = btnRatingYes;
    this.itemNo = itemNo;
    this.itemYes = itemYes;
    this.txtMessage = txtMessage;
    this.txtRatingNo = txtRatingNo;
    this.txtRatingYes = txtRatingYes;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRatingDialogCoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRatingDialogCoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so a non-null parent contributes only layout
    // parameters. The explicit addView then attaches it when requested, which requires that parent
    // not to be null.
    View root = inflater.inflate(R.layout.view_rating_dialog_core, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRatingDialogCoreBinding bind(@NonNull View rootView) {
    // The eight lookups run in declaration order, the no image first and the title last, and id is
    // overwritten before each one. A null result therefore breaks out with id naming the first
    // absent view. For example, a layout lacking both itemYes and txtTitle reports itemYes,
    // because txtTitle is never looked up.
    int id;
    missingId: {
      id = R.id.btnRatingNo;
      ImageView btnRatingNo = ViewBindings.findChildViewById(rootView, id);
      if (btnRatingNo == null) {
        break missingId;
      }

      id = R.id.btnRatingYes;
      ImageView btnRatingYes = ViewBindings.findChildViewById(rootView, id);
      if (btnRatingYes == null) {
        break missingId;
      }

      id = R.id.itemNo;
      LinearLayout itemNo = ViewBindings.findChildViewById(rootView, id);
      if (itemNo == null) {
        break missingId;
      }

      id = R.id.itemYes;
      LinearLayout itemYes = ViewBindings.findChildViewById(rootView, id);
      if (itemYes == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtRatingNo;
      TextView txtRatingNo = ViewBindings.findChildViewById(rootView, id);
      if (txtRatingNo == null) {
        break missingId;
      }

      id = R.id.txtRatingYes;
      TextView txtRatingYes = ViewBindings.findChildViewById(rootView, id);
      if (txtRatingYes == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The constructor's arguments are positional and follow the lookup order; several share a
      // type, so swapping two text views here would compile without complaint. The root cast
      // requires a LinearLayout.
      return new ViewRatingDialogCoreBinding((LinearLayout) rootView, btnRatingNo, btnRatingYes,
          itemNo, itemYes, txtMessage, txtRatingNo, txtRatingYes, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
