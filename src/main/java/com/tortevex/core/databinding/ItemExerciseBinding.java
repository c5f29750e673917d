/*
 * Binds the item_exercise layout, whose root is a MaterialCardView, to typed fields for its
 * images, checkbox, text views, divider and the container_debug layout. bind checks each child ID
 * in order and, at the first one missing, throws with that view's resource name. If all are found,
 * it builds the binding through the private constructor. The container field is not looked up at
 * all: it is the root card itself, so container and getRoot return the same object.
 */
package com.tortevex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortevex.core.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemExerciseBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardThumbnail;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Holds the same instance as rootView; bind fills it from the root rather than from a lookup.
   */
  @NonNull
  public final MaterialCardView container;

  /**
   * Found through the ID container_debug, so the layout must contain a view with exactly that ID,
   * even though the field name is written without the underscore.
   */
  @NonNull
  public final LinearLayout containerDebug;

  @NonNull
  public final LinearLayout content;

  /**
   * Typed as a plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final ImageView imgRepeat;

  @NonNull
  public final ImageView imgThumbnail;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtParams;

  @NonNull
  public final TextView txtRepeatCount;

  @NonNull
  public final TextView txtTitle;

  private ItemExerciseBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardThumbnail, @NonNull CheckBox checkbox,
      @NonNull MaterialCardView container, @NonNull LinearLayout containerDebug,
      @NonNull LinearLayout content, @NonNull View divider, @NonNull ImageView handle,
      @NonNull ImageView imgRepeat, @NonNull ImageView imgThumbnail, @NonNull TextView txtDuration,
      @NonNull TextView txtParams, @NonNull TextView txtRepeatCount, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardThumbnail = cardThumbnail;
    this.checkbox = checkbox;
    this.container = container;
    this.containerDebug = containerDebug;
    this.content = content;
    this.divider = divider;
    this.handle = handle;
    this.imgRepeat = imgRepeat;
    this.imgThumbnail = imgThumbnail;
    this.txtDuration = txtDuration;
    this.txtParams = txtParams;
    this.txtRepeatCount = txtRepeatCount;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards when attachToParent is true, which throws
    // if parent is null.
    View root = inflater.inflate(R.layout.item_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id set to the missing view's ID, and the
    // throw after the block reports it.
    missingId: {
      id = R.id.cardThumbnail;
      MaterialCardView cardThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (cardThumbnail == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // container is cast from rootView instead of being searched for, because findChildViewById
      // skips the view it is given and would never return the root.
      MaterialCardView container = (MaterialCardView) rootView;

      id = R.id.container_debug;
      LinearLayout containerDebug = ViewBindings.findChildViewById(rootView, id);
      if (containerDebug == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.handle;
      ImageView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.imgRepeat;
      ImageView imgRepeat = ViewBindings.findChildViewById(rootView, id);
      if (imgRepeat == null) {
        break missingId;
      }

      id = R.id.imgThumbnail;
      ImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtParams;
      TextView txtParams = ViewBindings.findChildViewById(rootView, id);
      if (txtParams == null) {
        break missingId;
      }

      id = R.id.txtRepeatCount;
      TextView txtRepeatCount = ViewBindings.findChildViewById(rootView, id);
      if (txtRepeatCount == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root field, which yields the same object already held in
      // container.
      return new ItemExerciseBinding((MaterialCardView) rootView, cardThumbnail, checkbox,
          container, containerDebug, content, divider, handle, imgRepeat, imgThumbnail,
          txtDuration, txtParams, txtRepeatCount, txtTitle);
    }
    // getResourceName turns the integer ID into its resource name for the message. For example, if
    // txtTitle is missing after all earlier views were found, the message names txtTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
