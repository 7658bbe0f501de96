/*
 * Binds the fragment_top_trending_detail layout: a RelativeLayout root with a list, an ad frame, a
 * loading overlay and a no-internet panel with retry controls. Both inflate overloads end in bind,
 * which resolves nine children by ID and only then builds the binding. The public final fields
 * give direct access to each of these views for as long as the binding is kept.
 */
package com.veltanex.challengeapp.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltanex.challengeapp.filter.R;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentTopTrendingDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A LinearLayout rather than a button class, so click handling goes through the general View
   * listener methods.
   */
  @NonNull
  public final LinearLayout btRetry;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final LinearLayoutCompat llNoInternet;

  /**
   * Typed as GifImageView, so bind finds it and casts it as that class.
   */
  @NonNull
  public final GifImageView lottieLoading;

  @NonNull
  public final RecyclerView rcvTrending;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final AppCompatTextView tvContentOffline;

  @NonNull
  public final AppCompatTextView tvOffline;

  @NonNull
  public final TextView tvRetry;

  private FragmentTopTrendingDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btRetry, @NonNull FrameLayout frAds,
      @NonNull LinearLayoutCompat llNoInternet, @NonNull GifImageView lottieLoading,
      @NonNull RecyclerView rcvTrending, @NonNull RelativeLayout rlLoading,
      @NonNull AppCompatTextView tvContentOffline, @NonNull AppCompatTextView tvOffline,
      @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.btRetry = btRetry;
    this.frAds = frAds;
    this.llNoInternet = llNoInternet;
    this.lottieLoading = lottieLoading;
    this.rcvTrending = rcvTrending;
    this.rlLoading = rlLoading;
    this.tvContentOffline = tvContentOffline;
    this.tvOffline = tvOffline;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopTrendingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopTrendingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot true would make inflate return the parent, so the view is inflated
    // unattached and added separately below when requested.
    View root = inflater.inflate(R.layout.fragment_top_trending_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopTrendingDetailBinding bind(@NonNull View rootView) {
    // Holds the current lookup's ID; after a break it names the failing view.
    int id;
    missingId: {
      id = R.id.bt_retry;
      LinearLayout btRetry = ViewBindings.findChildViewById(rootView, id);
      if (btRetry == null) {
        break missingId;
      }

      id = R.id.fr_ads;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.ll_no_internet;
      LinearLayoutCompat llNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (llNoInternet == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      // If a view with this ID exists but is not a GifImageView, the assignment throws
      // ClassCastException instead of breaking to the missing-ID path.
      GifImageView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.rcvTrending;
      RecyclerView rcvTrending = ViewBindings.findChildViewById(rootView, id);
      if (rcvTrending == null) {
        break missingId;
      }

      id = R.id.rlLoading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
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
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // All nine checks have passed. The root is cast to RelativeLayout, so binding a tree with
      // another root class throws here.
      return new FragmentTopTrendingDetailBinding((RelativeLayout) rootView, btRetry, frAds,
          llNoInternet, lottieLoading, rcvTrending, rlLoading, tvContentOffline, tvOffline, tvRetry);
    }
    // Example: a tree missing only tv_retry passes the first eight lookups, so the exception names
    // tv_retry's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
