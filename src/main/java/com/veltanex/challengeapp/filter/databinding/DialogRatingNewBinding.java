/*
 * Holds the eleven required child views of R.layout.dialog_rating_new, plus its ConstraintLayout
 * root, as typed public fields. Callers reach it through inflate, which inflates and then binds,
 * or through bind on a view they already have. bind searches the ids in a fixed order and stops at
 * the first absent one, throwing a NullPointerException that names it. Because the constructor is
 * private and only called once all searches succeed, every field of a returned binding is
 * non-null.
 */
package com.veltanex.challengeapp.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltanex.challengeapp.filter.R;

public final class DialogRatingNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five rating images are separate fields, each found by its own id in bind and none
   * optional; a layout missing any one of them cannot be bound.
   */
  @NonNull
  public final AppCompatImageView btnRate1;

  @NonNull
  public final AppCompatImageView btnRate2;

  @NonNull
  public final AppCompatImageView btnRate3;

  @NonNull
  public final AppCompatImageView btnRate4;

  @NonNull
  public final AppCompatImageView btnRate5;

  @NonNull
  public final EditText comment;

  @NonNull
  public final LinearLayout layoutLater;

  @NonNull
  public final TextView starDes;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final TextView tvRatingDescription;

  @NonNull
  public final TextView tvRatingTitle;

  private DialogRatingNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnRate1, @NonNull AppCompatImageView btnRate2,
      @NonNull AppCompatImageView btnRate3, @NonNull AppCompatImageView btnRate4,
      @NonNull AppCompatImageView btnRate5, @NonNull EditText comment,
      @NonNull LinearLayout layoutLater, @NonNull TextView starDes, @NonNull AppCompatButton submit,
      @NonNull TextView tvRatingDescription, @NonNull TextView tvRatingTitle) {
    this.rootView = rootView;
    this.btnRate1 = btnRate1;
    this.btnRate2 = btnRate2;
    this.btnRate3 = btnRate3;
    this.btnRate4 = btnRate4;
    this.btnRate5 = btnRate5;
    this.comment = comment;
    this.layoutLater = layoutLater;
    this.starDes = starDes;
    this.submit = submit;
    this.tvRatingDescription = tvRatingDescription;
    this.tvRatingTitle = tvRatingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A non-null parent only provides layout parameters, and the
    // addView call below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rating_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // id is rewritten before each lookup, so at a break it names the view that failed. For
    // example, if btn_rate1 through btn_rate3 are present but btn_rate4 is missing, the search
    // stops there, btn_rate5 through tv_rating_title are never examined, and the exception reports
    // btn_rate4.
    missingId: {
      id = R.id.btn_rate1;
      AppCompatImageView btnRate1 = ViewBindings.findChildViewById(rootView, id);
      if (btnRate1 == null) {
        break missingId;
      }

      id = R.id.btn_rate2;
      AppCompatImageView btnRate2 = ViewBindings.findChildViewById(rootView, id);
      if (btnRate2 == null) {
        break missingId;
      }

      id = R.id.btn_rate3;
      AppCompatImageView btnRate3 = ViewBindings.findChildViewById(rootView, id);
      if (btnRate3 == null) {
        break missingId;
      }

      id = R.id.btn_rate4;
      AppCompatImageView btnRate4 = ViewBindings.findChildViewById(rootView, id);
      if (btnRate4 == null) {
        break missingId;
      }

      id = R.id.btn_rate5;
      AppCompatImageView btnRate5 = ViewBindings.findChildViewById(rootView, id);
      if (btnRate5 == null) {
        break missingId;
      }

      id = R.id.comment;
      // The generic lookup returns the found view as the declared type, so a view with this id
      // that is not an EditText fails at this assignment with ClassCastException rather than
      // returning null.
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.layout_later;
      LinearLayout layoutLater = ViewBindings.findChildViewById(rootView, id);
      if (layoutLater == null) {
        break missingId;
      }

      id = R.id.star_des;
      TextView starDes = ViewBindings.findChildViewById(rootView, id);
      if (starDes == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_rating_description;
      TextView tvRatingDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingDescription == null) {
        break missingId;
      }

      id = R.id.tv_rating_title;
      TextView tvRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitle == null) {
        break missingId;
      }

      // Only runs after all eleven lookups returned views. The root cast to ConstraintLayout
      // throws ClassCastException if the layout's top element is another type.
      return new DialogRatingNewBinding((ConstraintLayout) rootView, btnRate1, btnRate2, btnRate3,
          btnRate4, btnRate5, comment, layoutLater, starDes, submit, tvRatingDescription,
          tvRatingTitle);
    }
    // The integer id is turned into its package:type/entry resource name so the message identifies
    // the view by name, such as one ending in id/star_des.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
