/*
 * View binding for the offer screen. inflate builds the layout and passes its root to bind. bind
 * looks up the six required children by id and hands them to the private constructor. If any child
 * is missing, it throws and names that id.
 */
package com.veltanex.challengeapp.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltanex.challengeapp.filter.R;

/**
 * Holds the views of R.layout.activity_offer, the yearly discount offer screen.
 */
public final class ActivityOfferBinding implements ViewBinding {
  /**
   * The root of the inflated layout, which getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btClaim;

  @NonNull
  public final ImageView btClose;

  @NonNull
  public final TextView btRestore;

  @NonNull
  public final TextView btTerm;

  @NonNull
  public final ImageView ivDiscount;

  @NonNull
  public final TextView tvPriceYear;

  private ActivityOfferBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btClaim,
      @NonNull ImageView btClose, @NonNull TextView btRestore, @NonNull TextView btTerm,
      @NonNull ImageView ivDiscount, @NonNull TextView tvPriceYear) {
    this.rootView = rootView;
    this.btClaim = btClaim;
    this.btClose = btClose;
    this.btRestore = btRestore;
    this.btTerm = btTerm;
    this.ivDiscount = ivDiscount;
    this.tvPriceYear = tvPriceYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with parent used only for layout params. Attaching happens on the
    // next lines, and bind sees the same root either way.
    View root = inflater.inflate(R.layout.activity_offer, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfferBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, reported if it is missing.
    int id;
    // Labeled block: a lookup that finds nothing breaks out, and id still holds that view's id for
    // the error after the block. The code after the block runs only on failure.
    missingId: {
      id = R.id.btClaim;
      TextView btClaim = ViewBindings.findChildViewById(rootView, id);
      if (btClaim == null) {
        break missingId;
      }

      id = R.id.btClose;
      ImageView btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.btRestore;
      TextView btRestore = ViewBindings.findChildViewById(rootView, id);
      if (btRestore == null) {
        break missingId;
      }

      id = R.id.btTerm;
      TextView btTerm = ViewBindings.findChildViewById(rootView, id);
      if (btTerm == null) {
        break missingId;
      }

      id = R.id.ivDiscount;
      ImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.tvPriceYear;
      TextView tvPriceYear = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceYear == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityOfferBinding((ConstraintLayout) rootView, btClaim, btClose, btRestore,
          btTerm, ivDiscount, tvPriceYear);
    }
    // getResourceName gives the package-qualified name of the id, in the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Names only the first missing view in lookup order. For example, a layout without btRestore
    // reports btRestore even if btTerm is also missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
