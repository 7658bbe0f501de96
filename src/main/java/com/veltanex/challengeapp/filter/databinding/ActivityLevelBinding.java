/*
 * Keeps typed handles to the views of the activity_level layout: a RecyclerView, two FrameLayout
 * slots and a toolbar that is itself a ConstraintLayout. Inflating through either overload, or
 * calling bind directly with an existing root, ends in bind, which resolves six child ids in turn.
 * Only when all six resolve does it call the private constructor with the root cast to
 * ConstraintLayout. Otherwise it throws a NullPointerException naming the first id it could not
 * find.
 */
package com.veltanex.challengeapp.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltanex.challengeapp.filter.R;

public final class ActivityLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frAd;

  @NonNull
  public final FrameLayout frBannerAd;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSave;

  @NonNull
  public final RecyclerView rvLevelList;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Only bind calls this, after confirming that each of the six views it passes is non-null.
   */
  private ActivityLevelBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frAd,
      @NonNull FrameLayout frBannerAd, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivSave, @NonNull RecyclerView rvLevelList,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.frAd = frAd;
    this.frBannerAd = frBannerAd;
    this.ivBack = ivBack;
    this.ivSave = ivSave;
    this.rvLevelList = rvLevelList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only shapes the root's layout params. Attaching
    // happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // Order decides the message: if fr_ad and toolbar are both missing, the exception reports
    // fr_ad.
    missingId: {
      id = R.id.fr_ad;
      FrameLayout frAd = ViewBindings.findChildViewById(rootView, id);
      if (frAd == null) {
        break missingId;
      }

      id = R.id.fr_banner_ad;
      FrameLayout frBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (frBannerAd == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSave;
      AppCompatImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.rvLevelList;
      RecyclerView rvLevelList = ViewBindings.findChildViewById(rootView, id);
      if (rvLevelList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityLevelBinding((ConstraintLayout) rootView, frAd, frBannerAd, ivBack, ivSave,
          rvLevelList, toolbar);
    }
    // Here id is the one assigned just before the failed lookup, converted to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
