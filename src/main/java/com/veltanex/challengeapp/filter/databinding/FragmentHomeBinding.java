/*
 * Binds the fragment_home layout, exposing its ConstraintLayout root and five required
 * descendants. These are two ConstraintLayouts, a GifImageView and two text views. Both inflate
 * overloads inflate the layout, attach it only on request and call bind. bind finds each view by
 * id in a fixed order and throws a NullPointerException naming the first missing one.
 */
package com.veltanex.challengeapp.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltanex.challengeapp.filter.R;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, so callers get layout-level API here, not a Button's.
   */
  @NonNull
  public final ConstraintLayout btPlayFootball;

  @NonNull
  public final ConstraintLayout btPlaySunuku;

  @NonNull
  public final GifImageView ivGift;

  @NonNull
  public final AppCompatTextView tvPlay1;

  @NonNull
  public final AppCompatTextView tvPlay2;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btPlayFootball, @NonNull ConstraintLayout btPlaySunuku,
      @NonNull GifImageView ivGift, @NonNull AppCompatTextView tvPlay1,
      @NonNull AppCompatTextView tvPlay2) {
    this.rootView = rootView;
    this.btPlayFootball = btPlayFootball;
    this.btPlaySunuku = btPlaySunuku;
    this.ivGift = ivGift;
    this.tvPlay1 = tvPlay1;
    this.tvPlay2 = tvPlay2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached and no parent supplies layout params; the caller adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, affects only layout params, because attachToRoot is false.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true attachToParent with a null parent throws at addView. When it succeeds, the root is in
    // the parent before bind can fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run btPlayFootball, btPlaySunuku, ivGift, tv_play1, tv_play2. Example: if
    // tv_play1 is missing, the block is left with id set to R.id.tv_play1, and tv_play2 is never
    // checked.
    missingId: {
      id = R.id.btPlayFootball;
      ConstraintLayout btPlayFootball = ViewBindings.findChildViewById(rootView, id);
      if (btPlayFootball == null) {
        break missingId;
      }

      id = R.id.btPlaySunuku;
      ConstraintLayout btPlaySunuku = ViewBindings.findChildViewById(rootView, id);
      if (btPlaySunuku == null) {
        break missingId;
      }

      id = R.id.ivGift;
      GifImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_play1;
      AppCompatTextView tvPlay1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay1 == null) {
        break missingId;
      }

      id = R.id.tv_play2;
      AppCompatTextView tvPlay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay2 == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, btPlayFootball, btPlaySunuku,
          ivGift, tvPlay1, tvPlay2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
