/*
 * Binds the eleven views of the sharing layout to public fields so callers reach them without
 * their own lookups. A caller either inflates the layout through inflate, which hands the new root
 * to bind, or passes an already inflated root straight to bind. bind looks up each id in a fixed
 * order and stops at the first one it cannot find, throwing a NullPointerException that names that
 * id's resource. The binding is built only after every lookup succeeds, so each field of a
 * returned binding holds a real view.
 */
package com.veltanex.challengeapp.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltanex.challengeapp.filter.R;

/**
 * Holds the views of R.layout.activity_sharing, the screen that shares a saved file.
 */
public final class ActivitySharingBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the root it is given to ConstraintLayout, so a root of any
   * other type fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btFinish;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMedia;

  @NonNull
  public final LinearLayout llPremium;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llShareFB;

  @NonNull
  public final LinearLayout llShareInsta;

  @NonNull
  public final LinearLayout llShareMess;

  @NonNull
  public final LinearLayout llShareTiktok;

  @NonNull
  public final TextView tvBack;

  /**
   * Private, so instances come only from bind, and only after all eleven views have been found.
   */
  private ActivitySharingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btFinish,
      @NonNull FrameLayout frAds, @NonNull ImageView ivBack, @NonNull ImageView ivMedia,
      @NonNull LinearLayout llPremium, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llShareFB, @NonNull LinearLayout llShareInsta,
      @NonNull LinearLayout llShareMess, @NonNull LinearLayout llShareTiktok,
      @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.btFinish = btFinish;
    this.frAds = frAds;
    this.ivBack = ivBack;
    this.ivMedia = ivMedia;
    this.llPremium = llPremium;
    this.llShare = llShare;
    this.llShareFB = llShareFB;
    this.llShareInsta = llShareInsta;
    this.llShareMess = llShareMess;
    this.llShareTiktok = llShareTiktok;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout rather than View, so callers can use it as that layout without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivitySharingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the inflater has no container to resolve the root's
    // layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and attachment is done by hand below, so root is the layout's
    // own top view and not the parent, which is what bind needs in order to search its children.
    View root = inflater.inflate(R.layout.activity_sharing, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharingBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, reported if it is missing.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the missing view's
    // id; a full pass returns from inside and never reaches the code after the block.
    missingId: {
      id = R.id.btFinish;
      // findChildViewById returns null when no view under the root has this id, which is the case
      // each check below tests.
      TextView btFinish = ViewBindings.findChildViewById(rootView, id);
      if (btFinish == null) {
        break missingId;
      }

      id = R.id.fr_ads;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      // Only the first absent view is ever reported: with both ivBack and tvBack missing, the
      // message names ivBack, since it is looked up first.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMedia;
      ImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia == null) {
        break missingId;
      }

      id = R.id.llPremium;
      LinearLayout llPremium = ViewBindings.findChildViewById(rootView, id);
      if (llPremium == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.llShareFB;
      LinearLayout llShareFB = ViewBindings.findChildViewById(rootView, id);
      if (llShareFB == null) {
        break missingId;
      }

      id = R.id.llShareInsta;
      LinearLayout llShareInsta = ViewBindings.findChildViewById(rootView, id);
      if (llShareInsta == null) {
        break missingId;
      }

      id = R.id.llShareMess;
      LinearLayout llShareMess = ViewBindings.findChildViewById(rootView, id);
      if (llShareMess == null) {
        break missingId;
      }

      id = R.id.llShareTiktok;
      LinearLayout llShareTiktok = ViewBindings.findChildViewById(rootView, id);
      if (llShareTiktok == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      return new ActivitySharingBinding((ConstraintLayout) rootView, btFinish, frAds, ivBack,
          ivMedia, llPremium, llShare, llShareFB, llShareInsta, llShareMess, llShareTiktok, tvBack);
    }
    // getResourceName gives the full name in the form package:id/entry, so the message points at
    // the exact view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
