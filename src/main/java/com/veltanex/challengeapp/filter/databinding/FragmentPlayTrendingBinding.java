/*
 * Wraps the fragment_play_trending layout in one object of final fields: a RelativeLayout root
 * holding a banner container, back controls, a swipe-guide Lottie animation and a ViewPager2. The
 * inflate overloads create the tree and pass it to bind. bind looks up each of the seven children
 * in turn and either returns a fully populated binding or throws, so a caller never receives one
 * with a missing view.
 */
package com.veltanex.challengeapp.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.veltanex.challengeapp.filter.R;

public final class FragmentPlayTrendingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LottieAnimationView lottieSwipe;

  @NonNull
  public final RelativeLayout rlSwipeGuide;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that instances come only from bind, which has checked every argument for null
   * first.
   */
  private FragmentPlayTrendingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull AppCompatImageView ivBack,
      @NonNull LottieAnimationView lottieSwipe, @NonNull RelativeLayout rlSwipeGuide,
      @NonNull RelativeLayout rlToolbar, @NonNull AppCompatTextView tvBack,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.ivBack = ivBack;
    this.lottieSwipe = lottieSwipe;
    this.rlSwipeGuide = rlSwipeGuide;
    this.rlToolbar = rlToolbar;
    this.tvBack = tvBack;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams. Attaching is done by hand below so that bind
    // receives the inflated view, not the parent.
    View root = inflater.inflate(R.layout.fragment_play_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayTrendingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with one break,
    // skipping construction.
    missingId: {
      id = R.id.banner_container;
      // findChildViewById searches the views under rootView and returns null when none carries the
      // ID. Its generic result is cast to FrameLayout on assignment, so a view of another class
      // with this ID throws ClassCastException.
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lottieSwipe;
      LottieAnimationView lottieSwipe = ViewBindings.findChildViewById(rootView, id);
      if (lottieSwipe == null) {
        break missingId;
      }

      id = R.id.rlSwipeGuide;
      RelativeLayout rlSwipeGuide = ViewBindings.findChildViewById(rootView, id);
      if (rlSwipeGuide == null) {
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
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentPlayTrendingBinding((RelativeLayout) rootView, bannerContainer, ivBack,
          lottieSwipe, rlSwipeGuide, rlToolbar, tvBack, viewPager);
    }
    // Example: if bannerContainer and ivBack are found but lottieSwipe is not, id still holds
    // R.id.lottieSwipe, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
