/*
 * Gives typed access to the thirteen child views of the fragment_tutorial layout and to its
 * ConstraintLayout root. The inflate overloads create the tree and pass it to bind. bind looks up
 * each id in declaration order and hands the results to the private constructor. A layout missing
 * any id produces a NullPointerException that names the first absent one, so callers never see a
 * binding with null fields.
 */
package com.veltanex.challengeapp.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

public final class FragmentTutorialBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout's top element to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frAd;

  @NonNull
  public final AppCompatImageView ivBG;

  /**
   * The four indicator image fields are looked up separately in bind, so the layout must contain
   * all four ids even if a caller uses only some.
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
  public final ImageView ivNext;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final LinearLayoutCompat llIndicator2;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvSub;

  /**
   * Only bind calls this, and only after each of the thirteen lookups succeeded.
   */
  private FragmentTutorialBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frAd,
      @NonNull AppCompatImageView ivBG, @NonNull AppCompatImageView ivIndicator1,
      @NonNull AppCompatImageView ivIndicator2, @NonNull AppCompatImageView ivIndicator3,
      @NonNull AppCompatImageView ivIndicator4, @NonNull ImageView ivNext,
      @NonNull LinearLayout llIndicator, @NonNull LinearLayoutCompat llIndicator2,
      @NonNull LinearLayout llNext, @NonNull LottieAnimationView lottie,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView tvSub) {
    this.rootView = rootView;
    this.frAd = frAd;
    this.ivBG = ivBG;
    this.ivIndicator1 = ivIndicator1;
    this.ivIndicator2 = ivIndicator2;
    this.ivIndicator3 = ivIndicator3;
    this.ivIndicator4 = ivIndicator4;
    this.ivNext = ivNext;
    this.llIndicator = llIndicator;
    this.llIndicator2 = llIndicator2;
    this.llNext = llNext;
    this.lottie = lottie;
    this.title = title;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root element's layout_* attributes have nothing to resolve against
   * and the view is returned unattached.
   */
  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the tutorial root, which bind
    // needs. The parent is used only for LayoutParams until the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a ConstraintLayout holding all thirteen ids among its descendants.
   * If either condition fails, an exception is thrown and no binding is returned.
   */
  @NonNull
  public static FragmentTutorialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this block skips the constructor and leaves id at the lookup that failed. For
    // example, if ivIndicator3 is missing, ivIndicator1 and ivIndicator2 are found and then
    // dropped, the fifth lookup breaks, and the message names ivIndicator3. The checks after it,
    // such as lottie and tvSub, never run.
    missingId: {
      id = R.id.fr_ad;
      FrameLayout frAd = ViewBindings.findChildViewById(rootView, id);
      if (frAd == null) {
        break missingId;
      }

      id = R.id.ivBG;
      AppCompatImageView ivBG = ViewBindings.findChildViewById(rootView, id);
      if (ivBG == null) {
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

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.llIndicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.llIndicator2;
      LinearLayoutCompat llIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator2 == null) {
        break missingId;
      }

      id = R.id.llNext;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      // LottieAnimationView comes from the Lottie library; the lookup still only needs a view with
      // this id and that type.
      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvSub;
      AppCompatTextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      return new FragmentTutorialBinding((ConstraintLayout) rootView, frAd, ivBG, ivIndicator1,
          ivIndicator2, ivIndicator3, ivIndicator4, ivNext, llIndicator, llIndicator2, llNext,
          lottie, title, tvSub);
    }
    // getResourceName maps the failed id to its resource name, so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
