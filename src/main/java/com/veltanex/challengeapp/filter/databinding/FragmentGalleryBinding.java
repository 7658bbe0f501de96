/*
 * Binds the fragment_gallery layout: a ConstraintLayout root with ten required descendants. These
 * are two FrameLayouts, a LinearLayout, a LinearLayoutCompat, a GifImageView, a RecyclerView, a
 * RelativeLayout and three text views. Each inflate overload inflates the layout, attaches it only
 * when asked and passes the root to bind. bind resolves all ten ids in declaration order and hands
 * the views to the private constructor. Because every view is required, any layout variant lacking
 * one of them fails at bind with a NullPointerException naming the first absent id, instead of
 * producing a binding with null fields.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltanex.challengeapp.filter.R;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final FrameLayout bannerContainerTop;

  @NonNull
  public final LinearLayout llCreate;

  @NonNull
  public final LinearLayoutCompat llEmpty;

  /**
   * Typed as a GifImageView from the pl.droidsonroids gif library, so callers use that class's API
   * regardless of the field name.
   */
  @NonNull
  public final GifImageView lottieLoading;

  /**
   * Only the reference is held; adapter and layout manager setup are left to callers.
   */
  @NonNull
  public final RecyclerView rcvTrending;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final AppCompatTextView tvContentOffline;

  @NonNull
  public final AppCompatTextView tvCreate;

  @NonNull
  public final AppCompatTextView tvOffline;

  /**
   * Private and called only after all ten lookups succeed, so every public field is non-null once
   * an instance exists.
   */
  private FragmentGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull FrameLayout bannerContainerTop,
      @NonNull LinearLayout llCreate, @NonNull LinearLayoutCompat llEmpty,
      @NonNull GifImageView lottieLoading, @NonNull RecyclerView rcvTrending,
      @NonNull RelativeLayout rlLoading, @NonNull AppCompatTextView tvContentOffline,
      @NonNull AppCompatTextView tvCreate, @NonNull AppCompatTextView tvOffline) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bannerContainerTop = bannerContainerTop;
    this.llCreate = llCreate;
    this.llEmpty = llEmpty;
    this.lottieLoading = lottieLoading;
    this.rcvTrending = rcvTrending;
    this.rlLoading = rlLoading;
    this.tvContentOffline = tvContentOffline;
    this.tvCreate = tvCreate;
    this.tvOffline = tvOffline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a parent only determines the root's layout params.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    // parent must be non-null when this flag is true. The root is added before bind, so a bind
    // failure still leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run from banner_container through tv_offline in this order. Example: if
    // rcvTrending and tv_offline are both missing, id is R.id.rcvTrending when the block is left,
    // and only that name is reported.
    missingId: {
      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.banner_container_top;
      FrameLayout bannerContainerTop = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainerTop == null) {
        break missingId;
      }

      id = R.id.llCreate;
      LinearLayout llCreate = ViewBindings.findChildViewById(rootView, id);
      if (llCreate == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayoutCompat llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      // A view with this id that is not a GifImageView causes a ClassCastException at this
      // assignment, not the missing-id error.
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

      id = R.id.tv_create;
      AppCompatTextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      AppCompatTextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentGalleryBinding((ConstraintLayout) rootView, bannerContainer,
          bannerContainerTop, llCreate, llEmpty, lottieLoading, rcvTrending, rlLoading,
          tvContentOffline, tvCreate, tvOffline);
    }
    // Converts the failed id into its package:id/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
