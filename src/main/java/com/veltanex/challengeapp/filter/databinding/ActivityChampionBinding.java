/*
 * Holds typed references to the views of the activity_champion layout so callers can reach them
 * without repeated lookups. Both inflate overloads create the layout and end in bind, and bind
 * alone wraps a root that was inflated elsewhere. bind looks up eight child ids in a fixed order.
 * When every one is found, it passes them, with the root cast to ConstraintLayout, to the private
 * constructor. The first absent id stops construction with a NullPointerException naming that
 * resource, so a partly filled instance is never returned.
 */
package com.veltanex.challengeapp.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltanex.challengeapp.filter.R;

public final class ActivityChampionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btCTA;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivChampion;

  @NonNull
  public final AppCompatImageView ivCup;

  @NonNull
  public final AppCompatImageView ivIconCTA;

  @NonNull
  public final AppCompatImageView ivText;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final AppCompatTextView tvTitleCTA;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup returned a non-null view.
   */
  private ActivityChampionBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btCTA,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivChampion,
      @NonNull AppCompatImageView ivCup, @NonNull AppCompatImageView ivIconCTA,
      @NonNull AppCompatImageView ivText, @NonNull RelativeLayout rlToolbar,
      @NonNull AppCompatTextView tvTitleCTA) {
    this.rootView = rootView;
    this.btCTA = btCTA;
    this.ivBack = ivBack;
    this.ivChampion = ivChampion;
    this.ivCup = ivCup;
    this.ivIconCTA = ivIconCTA;
    this.ivText = ivText;
    this.rlToolbar = rlToolbar;
    this.tvTitleCTA = tvTitleCTA;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChampionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChampionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done separately below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_champion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChampionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // Lookups run in declaration order, so if both btCTA and iv_cup are absent, the message names
    // btCTA.
    missingId: {
      id = R.id.btCTA;
      LinearLayout btCTA = ViewBindings.findChildViewById(rootView, id);
      if (btCTA == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_champion;
      AppCompatImageView ivChampion = ViewBindings.findChildViewById(rootView, id);
      if (ivChampion == null) {
        break missingId;
      }

      id = R.id.iv_cup;
      AppCompatImageView ivCup = ViewBindings.findChildViewById(rootView, id);
      if (ivCup == null) {
        break missingId;
      }

      id = R.id.ivIconCTA;
      AppCompatImageView ivIconCTA = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCTA == null) {
        break missingId;
      }

      id = R.id.ivText;
      AppCompatImageView ivText = ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      id = R.id.rlToolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tvTitleCTA;
      AppCompatTextView tvTitleCTA = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCTA == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ActivityChampionBinding((ConstraintLayout) rootView, btCTA, ivBack, ivChampion,
          ivCup, ivIconCTA, ivText, rlToolbar, tvTitleCTA);
    }
    // Runs only after a break, when id still holds the first missing view's id. getResourceName
    // turns that id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
