/*
 * Turns the view tree of R.layout.dialog_ads_cmp into an object with seven typed, non-null
 * references to its child views. Both inflate overloads create the views and then delegate to
 * bind. Code that already holds an inflated root can call bind directly. bind looks up the
 * children one id at a time in a fixed order and constructs the binding only if every lookup
 * returned a view. Otherwise it throws a NullPointerException naming the first id it could not
 * find. The root is cast to ConstraintLayout, so the layout's top element must be of that type.
 */
package com.veltanex.challengeapp.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.veltanex.challengeapp.filter.R;

public final class DialogAdsCmpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public final references assigned once by the constructor; because the constructor is private
   * and called only from bind, none of them can be null.
   */
  @NonNull
  public final MaterialButton btnAgree;

  @NonNull
  public final AppCompatImageView btnExit;

  @NonNull
  public final MaterialButton btnUpgrade;

  @NonNull
  public final CardView cvCustomDialog;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogAdsCmpBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnAgree,
      @NonNull AppCompatImageView btnExit, @NonNull MaterialButton btnUpgrade,
      @NonNull CardView cvCustomDialog, @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnExit = btnExit;
    this.btnUpgrade = btnUpgrade;
    this.cvCustomDialog = cvCustomDialog;
    this.ivLogo = ivLogo;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdsCmpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdsCmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself. A supplied parent is used
    // just for layout parameters, and the explicit addView below does the attaching, so parent
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ads_cmp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdsCmpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed check jumps past the return to the throw with id still set to the missing view.
    // If ivLogo is absent, btn_agree through cv_custom_dialog have already been found, tvMessage
    // and tvTitle are skipped, and the error names ivLogo.
    missingId: {
      id = R.id.btn_agree;
      MaterialButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      AppCompatImageView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_upgrade;
      MaterialButton btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.cv_custom_dialog;
      CardView cvCustomDialog = ViewBindings.findChildViewById(rootView, id);
      if (cvCustomDialog == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new DialogAdsCmpBinding((ConstraintLayout) rootView, btnAgree, btnExit, btnUpgrade,
          cvCustomDialog, ivLogo, tvMessage, tvTitle);
    }
    // Converts the id that caused the break into its full resource name so the exception text
    // identifies the view by name, for example ending in id/btn_upgrade.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
