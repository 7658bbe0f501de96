/*
 * Binds the fragment_detail_gallery layout: a ConstraintLayout root with seven required
 * descendants. These are a FrameLayout, two image views, a LinearLayout, a RelativeLayout, a text
 * view and a ViewPager2. The inflate overloads inflate the layout, attach it only on request and
 * hand the root to bind. bind resolves each id in turn and passes all seven views to the private
 * constructor. A missing id ends in a NullPointerException that names it.
 */
package com.veltanex.challengeapp.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.veltanex.challengeapp.filter.R;

public final class FragmentDetailGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frAd;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Reached only from bind, once all seven lookups have succeeded, so every public field is
   * non-null for the instance's whole life.
   */
  private FragmentDetailGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frAd, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivDelete, @NonNull LinearLayout llShare,
      @NonNull RelativeLayout rlToolbar, @NonNull AppCompatTextView tvBack,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.frAd = frAd;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.llShare = llShare;
    this.rlToolbar = rlToolbar;
    this.tvBack = tvBack;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, affects only the root's layout params here; attaching is decided by
    // the flag below.
    View root = inflater.inflate(R.layout.fragment_detail_gallery, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. The root is added before bind, so it
      // stays in the parent even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order fr_ad, ivBack, ivDelete, llShare, rlToolbar, tvBack, viewPager.
    // Only the first missing one is reported: if llShare and viewPager are both absent, the
    // message names llShare alone.
    missingId: {
      id = R.id.fr_ad;
      FrameLayout frAd = ViewBindings.findChildViewById(rootView, id);
      if (frAd == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rlToolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tvBack;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Only the reference is stored; no adapter or page setup happens in this class.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout for this cast to succeed.
      return new FragmentDetailGalleryBinding((ConstraintLayout) rootView, frAd, ivBack, ivDelete,
          llShare, rlToolbar, tvBack, viewPager);
    }
    // getResourceName turns the failed id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
