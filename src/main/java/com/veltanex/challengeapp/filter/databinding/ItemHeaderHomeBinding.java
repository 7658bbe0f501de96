/*
 * Wraps the item_header_home layout, whose root is a RelativeLayout, with typed references to
 * three child views. The inflate overloads create the views and delegate to bind. bind resolves
 * each id in order and either builds the binding or throws a NullPointerException that names the
 * first missing id.
 */
package com.veltanex.challengeapp.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltanex.challengeapp.filter.R;

public final class ItemHeaderHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind fixes its type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivPremium;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final AppCompatTextView title;

  private ItemHeaderHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivPremium, @NonNull RelativeLayout rlBanner,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.ivPremium = ivPremium;
    this.rlBanner = rlBanner;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the header is inflated detached and its root layout_* attributes are not
   * applied as LayoutParams.
   */
  @NonNull
  public static ItemHeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the header root, which bind needs; the
    // parent only lends LayoutParams.
    View root = inflater.inflate(R.layout.item_header_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches below rootView, not rootView itself. So rlBanner must be a
   * RelativeLayout nested inside the root, even though the root is also a RelativeLayout.
   */
  @NonNull
  public static ItemHeaderHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out and skips the constructor. If title is the only missing
    // view, ivPremium and rlBanner are found and discarded, and the message names title.
    missingId: {
      id = R.id.ivPremium;
      AppCompatImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.rlBanner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemHeaderHomeBinding((RelativeLayout) rootView, ivPremium, rlBanner, title);
    }
    // Converts the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
