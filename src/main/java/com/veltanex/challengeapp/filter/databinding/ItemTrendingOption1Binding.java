/*
 * Exposes the eleven required views of item_trending_option1 as final public fields under a
 * ConstraintLayout root. Control runs one way: an inflate overload builds the tree detached and
 * optionally adds it to a parent. bind then resolves every id in declared order and either returns
 * a fully populated binding or throws on the first missing one. The private constructor only
 * stores what bind resolved.
 */
package com.veltanex.challengeapp.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltanex.challengeapp.filter.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemTrendingOption1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardImage;

  /**
   * The layout must declare a CircleImageView for this id. A view of another class makes bind's
   * assignment throw ClassCastException instead of yielding null.
   */
  @NonNull
  public final CircleImageView ivCategory;

  @NonNull
  public final AppCompatImageView ivFavorite;

  @NonNull
  public final AppCompatImageView ivPremium;

  @NonNull
  public final AppCompatImageView ivTrending;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llFavorite;

  @NonNull
  public final TextView tvDescriptionTrending;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvNameCategory;

  @NonNull
  public final TextView tvNameTrending;

  /**
   * Private; arguments arrive already non-null from bind, which is the only caller.
   */
  private ItemTrendingOption1Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardImage, @NonNull CircleImageView ivCategory,
      @NonNull AppCompatImageView ivFavorite, @NonNull AppCompatImageView ivPremium,
      @NonNull AppCompatImageView ivTrending, @NonNull LinearLayout llCategory,
      @NonNull LinearLayout llFavorite, @NonNull TextView tvDescriptionTrending,
      @NonNull TextView tvFavorite, @NonNull TextView tvNameCategory,
      @NonNull TextView tvNameTrending) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.ivCategory = ivCategory;
    this.ivFavorite = ivFavorite;
    this.ivPremium = ivPremium;
    this.ivTrending = ivTrending;
    this.llCategory = llCategory;
    this.llFavorite = llFavorite;
    this.tvDescriptionTrending = tvDescriptionTrending;
    this.tvFavorite = tvFavorite;
    this.tvNameCategory = tvNameCategory;
    this.tvNameTrending = tvNameTrending;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrendingOption1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrendingOption1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root itself. With true it would
    // return parent, which bind cannot cast or search correctly. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_trending_option1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrendingOption1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On any null lookup, control leaves the block with id naming the failed view. For example, if
    // tvFavorite is missing, the first eight lookups succeed, the ninth fails, and the exception
    // reports tvFavorite. Later views are never checked.
    missingId: {
      id = R.id.cardImage;
      CardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.ivCategory;
      // findChildViewById is generic, so the cast to CircleImageView happens on this assignment. A
      // wrong view type with this id throws ClassCastException here.
      CircleImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      AppCompatImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivPremium;
      AppCompatImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.ivTrending;
      AppCompatImageView ivTrending = ViewBindings.findChildViewById(rootView, id);
      if (ivTrending == null) {
        break missingId;
      }

      id = R.id.llCategory;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.llFavorite;
      LinearLayout llFavorite = ViewBindings.findChildViewById(rootView, id);
      if (llFavorite == null) {
        break missingId;
      }

      id = R.id.tvDescriptionTrending;
      TextView tvDescriptionTrending = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTrending == null) {
        break missingId;
      }

      id = R.id.tvFavorite;
      TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tvNameCategory;
      TextView tvNameCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCategory == null) {
        break missingId;
      }

      id = R.id.tvNameTrending;
      TextView tvNameTrending = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTrending == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemTrendingOption1Binding((ConstraintLayout) rootView, cardImage, ivCategory,
          ivFavorite, ivPremium, ivTrending, llCategory, llFavorite, tvDescriptionTrending,
          tvFavorite, tvNameCategory, tvNameTrending);
    }
    // Reached only after a break. getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
