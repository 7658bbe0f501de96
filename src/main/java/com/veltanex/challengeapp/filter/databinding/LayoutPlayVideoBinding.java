/*
 * Holds typed references to the views of the layout_play_video layout so callers avoid repeated
 * lookups. Callers either inflate the layout through one of the two inflate methods, which both
 * end in bind, or pass an already inflated view straight to bind. bind looks up each required
 * child by id and stops at the first one that is absent, throwing with its name. Otherwise it
 * passes all fourteen views plus the root to the private constructor. The fields are final, so the
 * references stay those found at bind time.
 */
package com.veltanex.challengeapp.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.veltanex.challengeapp.filter.R;

import pl.droidsonroids.gif.GifImageView;

public final class LayoutPlayVideoBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot so its static type stays RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivFavorite;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivThumb;

  @NonNull
  public final LinearLayout layoutFavorite;

  @NonNull
  public final LinearLayout llEffect;

  @NonNull
  public final LinearLayout llFavorite;

  @NonNull
  public final LinearLayout llTryNow;

  @NonNull
  public final GifImageView lottieLoading;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final TextView tvDescriptionTrending;

  @NonNull
  public final AppCompatTextView tvEffect;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvNameTrending;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private LayoutPlayVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivFavorite, @NonNull AppCompatImageView ivFilter,
      @NonNull AppCompatImageView ivPlay, @NonNull AppCompatImageView ivThumb,
      @NonNull LinearLayout layoutFavorite, @NonNull LinearLayout llEffect,
      @NonNull LinearLayout llFavorite, @NonNull LinearLayout llTryNow,
      @NonNull GifImageView lottieLoading, @NonNull StyledPlayerView playerView,
      @NonNull TextView tvDescriptionTrending, @NonNull AppCompatTextView tvEffect,
      @NonNull TextView tvFavorite, @NonNull TextView tvNameTrending) {
    this.rootView = rootView;
    this.ivFavorite = ivFavorite;
    this.ivFilter = ivFilter;
    this.ivPlay = ivPlay;
    this.ivThumb = ivThumb;
    this.layoutFavorite = layoutFavorite;
    this.llEffect = llEffect;
    this.llFavorite = llFavorite;
    this.llTryNow = llTryNow;
    this.lottieLoading = lottieLoading;
    this.playerView = playerView;
    this.tvDescriptionTrending = tvDescriptionTrending;
    this.tvEffect = tvEffect;
    this.tvFavorite = tvFavorite;
    this.tvNameTrending = tvNameTrending;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, because LayoutInflater returns the parent
    // rather than the layout root when it attaches. The parent is still passed so the root
    // receives layout params suited to it. When attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.layout_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump past the return to the error path, with id
    // still holding the view that was not found.
    missingId: {
      id = R.id.ivFavorite;
      AppCompatImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // Field names follow the ids in camel case, so the id iv_thumb binds to ivThumb; the id is
      // what must exist in the layout.
      id = R.id.iv_thumb;
      AppCompatImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.layoutFavorite;
      LinearLayout layoutFavorite = ViewBindings.findChildViewById(rootView, id);
      if (layoutFavorite == null) {
        break missingId;
      }

      id = R.id.llEffect;
      LinearLayout llEffect = ViewBindings.findChildViewById(rootView, id);
      if (llEffect == null) {
        break missingId;
      }

      id = R.id.llFavorite;
      LinearLayout llFavorite = ViewBindings.findChildViewById(rootView, id);
      if (llFavorite == null) {
        break missingId;
      }

      id = R.id.llTryNow;
      LinearLayout llTryNow = ViewBindings.findChildViewById(rootView, id);
      if (llTryNow == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      GifImageView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.playerView;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tvDescriptionTrending;
      TextView tvDescriptionTrending = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTrending == null) {
        break missingId;
      }

      id = R.id.tvEffect;
      AppCompatTextView tvEffect = ViewBindings.findChildViewById(rootView, id);
      if (tvEffect == null) {
        break missingId;
      }

      id = R.id.tvFavorite;
      TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tvNameTrending;
      TextView tvNameTrending = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTrending == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast throws ClassCastException if the
      // view passed to bind is not a RelativeLayout.
      return new LayoutPlayVideoBinding((RelativeLayout) rootView, ivFavorite, ivFilter, ivPlay,
          ivThumb, layoutFavorite, llEffect, llFavorite, llTryNow, lottieLoading, playerView,
          tvDescriptionTrending, tvEffect, tvFavorite, tvNameTrending);
    }
    // getResourceName turns the integer id into its package:type/name form, so a layout lacking
    // tvEffect reports that id's name rather than a number. Only the first missing id in lookup
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
