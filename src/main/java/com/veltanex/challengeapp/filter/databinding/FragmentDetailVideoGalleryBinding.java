/*
 * Binds the fragment_detail_video_gallery layout, exposing its ConstraintLayout root, an image
 * view and an ExoPlayer PlayerView. Both inflate overloads funnel into bind, which looks up ivPlay
 * first and then videoView. If either is absent, bind throws a NullPointerException naming that
 * id; otherwise it builds the binding.
 */
package com.veltanex.challengeapp.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.veltanex.challengeapp.filter.R;

public final class FragmentDetailVideoGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlay;

  /**
   * Only a reference to the PlayerView; this class never creates or attaches a player.
   */
  @NonNull
  public final PlayerView videoView;

  private FragmentDetailVideoGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPlay, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailVideoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and nothing is attached; the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailVideoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.fragment_detail_video_gallery, parent, false);
    // If attachToParent is true, parent must be non-null. The view is added before bind runs, so a
    // bind failure leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailVideoGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if ivPlay is found but videoView is not, id is R.id.videoView when the block is
    // left, and the message names videoView.
    missingId: {
      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws.
      return new FragmentDetailVideoGalleryBinding((ConstraintLayout) rootView, ivPlay, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
