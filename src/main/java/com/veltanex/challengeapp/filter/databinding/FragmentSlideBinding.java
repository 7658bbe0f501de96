/*
 * Binds the fragment_slide layout, whose ConstraintLayout root contains an ad frame, a GIF view, a
 * background image, four indicator images with their row, action and next rows, a Lottie view, and
 * title and next texts. inflate creates the tree from that layout and hands it to bind. bind
 * resolves all thirteen children in field order and feeds them to the private constructor, so a
 * binding exists only when every one was found. The fields are final, so the references stay fixed
 * for the binding's lifetime.
 */
package com.veltanex.challengeapp.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.veltanex.challengeapp.filter.R;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentSlideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frAd;

  @NonNull
  public final GifImageView gif;

  @NonNull
  public final AppCompatImageView ivBg;

  /**
   * The four indicator fields are separate references with their own IDs; nothing here groups
   * them, so code that steps through them must name all four.
   */
  @NonNull
  public final AppCompatImageView ivIndicator1;

  @NonNull
  public final AppCompatImageView ivIndicator2;

  @NonNull
  public final AppCompatImageView ivIndicator3;

  @NonNull
  public final AppCompatImageView ivIndicator4;

  @NonNull
  public final LinearLayoutCompat llAction;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LottieAnimationView lottie;

  /**
   * tvNext is a plain TextView, unlike the AppCompatTextView tvTitle, so only TextView members are
   * reachable through this field's type.
   */
  @NonNull
  public final TextView tvNext;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentSlideBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frAd,
      @NonNull GifImageView gif, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivIndicator1, @NonNull AppCompatImageView ivIndicator2,
      @NonNull AppCompatImageView ivIndicator3, @NonNull AppCompatImageView ivIndicator4,
      @NonNull LinearLayoutCompat llAction, @NonNull LinearLayout llIndicator,
      @NonNull LinearLayout llNext, @NonNull LottieAnimationView lottie, @NonNull TextView tvNext,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.frAd = frAd;
    this.gif = gif;
    this.ivBg = ivBg;
    this.ivIndicator1 = ivIndicator1;
    this.ivIndicator2 = ivIndicator2;
    this.ivIndicator3 = ivIndicator3;
    this.ivIndicator4 = ivIndicator4;
    this.llAction = llAction;
    this.llIndicator = llIndicator;
    this.llNext = llNext;
    this.lottie = lottie;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSlideBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root, not the
    // parent; the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_slide, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true fails with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSlideBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so that the error path can report it.
    int id;
    missingId: {
      id = R.id.fr_ad;
      FrameLayout frAd = ViewBindings.findChildViewById(rootView, id);
      if (frAd == null) {
        break missingId;
      }

      id = R.id.gif;
      GifImageView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivIndicator1;
      AppCompatImageView ivIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator1 == null) {
        break missingId;
      }

      id = R.id.ivIndicator2;
      AppCompatImageView ivIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator2 == null) {
        break missingId;
      }

      id = R.id.ivIndicator3;
      AppCompatImageView ivIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator3 == null) {
        break missingId;
      }

      id = R.id.ivIndicator4;
      AppCompatImageView ivIndicator4 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator4 == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayoutCompat llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.llIndicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.llNext;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      // Order matters only for the error message: the first of the thirteen lookups to fail is the
      // one reported, and later IDs are never checked.
      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a ConstraintLayout. Any other root class throws
      // ClassCastException here, after all lookups have already passed.
      return new FragmentSlideBinding((ConstraintLayout) rootView, frAd, gif, ivBg, ivIndicator1,
          ivIndicator2, ivIndicator3, ivIndicator4, llAction, llIndicator, llNext, lottie, tvNext,
          tvTitle);
    }
    // Worked case: with ivIndicator3 absent, the block breaks at the sixth lookup with id equal to
    // R.id.ivIndicator3, and the thrown message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
