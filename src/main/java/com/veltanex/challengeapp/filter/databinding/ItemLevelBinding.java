/*
 * Gives typed access to the views of the item_level layout under a ConstraintLayout root. Either
 * inflate overload builds the tree and hands its root to bind. bind resolves the five required
 * children in a fixed order and returns an immutable binding. If any child is missing or the root
 * has another type, bind throws, so a returned binding never holds a null field.
 */
package com.veltanex.challengeapp.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltanex.challengeapp.filter.R;

public final class ItemLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frSelected;

  @NonNull
  public final AppCompatImageView ivLocked;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatTextView tvLevel;

  @NonNull
  public final AppCompatTextView tvNumLevel;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemLevelBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frSelected,
      @NonNull AppCompatImageView ivLocked, @NonNull AppCompatImageView ivStatus,
      @NonNull AppCompatTextView tvLevel, @NonNull AppCompatTextView tvNumLevel) {
    this.rootView = rootView;
    this.frSelected = frSelected;
    this.ivLocked = ivLocked;
    this.ivStatus = ivStatus;
    this.tvLevel = tvLevel;
    this.tvNumLevel = tvNumLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the XML root's layout attributes get no container to produce
    // layout params from. Callers that place the row in a list or another parent should use the
    // three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because with true the inflater returns the parent, and bind
    // would then search the wrong view. Attaching is done by hand below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to the failing id. Because
    // lookups run in field order, only the first absent view is reported. For example, if
    // iv_locked and tv_level are both missing, fr_selected resolves, iv_locked fails, and the
    // message names iv_locked.
    missingId: {
      id = R.id.fr_selected;
      FrameLayout frSelected = ViewBindings.findChildViewById(rootView, id);
      if (frSelected == null) {
        break missingId;
      }

      id = R.id.iv_locked;
      AppCompatImageView ivLocked = ViewBindings.findChildViewById(rootView, id);
      if (ivLocked == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_level;
      AppCompatTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_num_level;
      AppCompatTextView tvNumLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvNumLevel == null) {
        break missingId;
      }

      // Throws ClassCastException if bind was handed a tree whose root is not a ConstraintLayout.
      return new ItemLevelBinding((ConstraintLayout) rootView, frSelected, ivLocked, ivStatus,
          tvLevel, tvNumLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
