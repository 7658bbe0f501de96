/*
 * Binds layout_bottom_refer_trending, a LinearLayout root holding a GifImageView, a RecyclerView
 * and a RelativeLayout. The inflate overloads create the tree detached, attach it if asked, and
 * pass it to bind. bind resolves the three ids in order and returns a binding only when all exist.
 * Otherwise it throws, naming the first one missing.
 */
package com.veltanex.challengeapp.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltanex.challengeapp.filter.R;

import pl.droidsonroids.gif.GifImageView;

public final class LayoutBottomReferTrendingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a GifImageView, so the layout must use that class under this id or bind throws
   * ClassCastException.
   */
  @NonNull
  public final GifImageView lottieLoading;

  @NonNull
  public final RecyclerView rcvTrending;

  @NonNull
  public final RelativeLayout rlLoading;

  private LayoutBottomReferTrendingBinding(@NonNull LinearLayout rootView,
      @NonNull GifImageView lottieLoading, @NonNull RecyclerView rcvTrending,
      @NonNull RelativeLayout rlLoading) {
    this.rootView = rootView;
    this.lottieLoading = lottieLoading;
    this.rcvTrending = rcvTrending;
    this.rlLoading = rlLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomReferTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout attributes do not yield layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomReferTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return parent instead of the LinearLayout root.
    // Attachment is therefore done below, requiring a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottom_refer_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomReferTrendingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookup order decides which id is reported. If both rcvTrending and rlLoading are
    // missing, lottieLoading resolves, the second lookup breaks, and the message names
    // rcvTrending.
    missingId: {
      id = R.id.lottieLoading;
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

      // ClassCastException results if the root view is not a LinearLayout.
      return new LayoutBottomReferTrendingBinding((LinearLayout) rootView, lottieLoading,
          rcvTrending, rlLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
