/*
 * Holds typed references to the eleven views of the fragment_trending layout and to its
 * RelativeLayout root, so callers do not repeat id lookups. Both inflate overloads build the view
 * tree from R.layout.fragment_trending and pass it to bind. bind looks up each required child by
 * id, and the private constructor only stores what bind found. If the layout lacks any of those
 * ids, bind throws a NullPointerException naming the first missing id, so a returned instance has
 * every field non-null.
 */
package com.veltanex.challengeapp.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.veltanex.challengeapp.filter.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentTrendingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its type matches the cast in bind, so the layout's top element
   * must be a RelativeLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout clHasInternet;

  @NonNull
  public final ConstraintLayout cvBanner;

  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final GifImageView ivGift;

  @NonNull
  public final LinearLayoutCompat llNoInternet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rcvTrending;

  @NonNull
  public final AppCompatTextView tvContentOffline;

  @NonNull
  public final AppCompatTextView tvOffline;

  @NonNull
  public final AppCompatTextView tvRetry;

  @NonNull
  public final ViewPager2 viewPagerBanner;

  /**
   * Private, so bind is the only way to get an instance, and bind reaches this call only after
   * every lookup succeeded.
   */
  private FragmentTrendingBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout clHasInternet, @NonNull ConstraintLayout cvBanner,
      @NonNull DotsIndicator indicator, @NonNull GifImageView ivGift,
      @NonNull LinearLayoutCompat llNoInternet, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rcvTrending, @NonNull AppCompatTextView tvContentOffline,
      @NonNull AppCompatTextView tvOffline, @NonNull AppCompatTextView tvRetry,
      @NonNull ViewPager2 viewPagerBanner) {
    this.rootView = rootView;
    this.clHasInternet = clHasInternet;
    this.cvBanner = cvBanner;
    this.indicator = indicator;
    this.ivGift = ivGift;
    this.llNoInternet = llNoInternet;
    this.progressBar = progressBar;
    this.rcvTrending = rcvTrending;
    this.tvContentOffline = tvContentOffline;
    this.tvOffline = tvOffline;
    this.tvRetry = tvRetry;
    this.viewPagerBanner = viewPagerBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no parent to build LayoutParams from, so layout_*
   * attributes on the layout's root element are not applied, and the view is returned detached.
   */
  @NonNull
  public static FragmentTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from the parent
    // without adding the view. Attaching is done separately below so that bind always receives the
    // layout's own root; with attachToRoot true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a RelativeLayout with all eleven ids below it. The lookups run in a
   * fixed order and stop at the first one that fails.
   */
  @NonNull
  public static FragmentTrendingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block works as an early exit. A break skips the constructor and falls through to
    // the error path, with id still holding the lookup that failed. For example, if both cv_banner
    // and tv_retry are absent, the break after cv_banner fires first, so the message names
    // cv_banner and tv_retry is never checked.
    missingId: {
      id = R.id.clHasInternet;
      CoordinatorLayout clHasInternet = ViewBindings.findChildViewById(rootView, id);
      if (clHasInternet == null) {
        break missingId;
      }

      id = R.id.cv_banner;
      ConstraintLayout cvBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvBanner == null) {
        break missingId;
      }

      id = R.id.indicator;
      DotsIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivGift;
      GifImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ll_no_internet;
      LinearLayoutCompat llNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (llNoInternet == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcvTrending;
      RecyclerView rcvTrending = ViewBindings.findChildViewById(rootView, id);
      if (rcvTrending == null) {
        break missingId;
      }

      id = R.id.tv_content_offline;
      AppCompatTextView tvContentOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvContentOffline == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      AppCompatTextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      AppCompatTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.viewPagerBanner;
      ViewPager2 viewPagerBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBanner == null) {
        break missingId;
      }

      return new FragmentTrendingBinding((RelativeLayout) rootView, clHasInternet, cvBanner,
          indicator, ivGift, llNoInternet, progressBar, rcvTrending, tvContentOffline, tvOffline,
          tvRetry, viewPagerBanner);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
