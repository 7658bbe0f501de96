/*
 * Binds the item_gallery layout to four typed views under a ConstraintLayout root. The inflate
 * overloads build the view tree and call bind. bind checks each id in order and either constructs
 * the binding or throws a NullPointerException naming the first missing id.
 */
package com.veltanex.challengeapp.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltanex.challengeapp.filter.R;

public final class ItemGalleryBinding implements ViewBinding {
  /**
   * Exposed through getRoot. Its type must match the cast to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardThumb;

  @NonNull
  public final AppCompatImageView ivGallery;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final TextView tvDate;

  private ItemGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardThumb,
      @NonNull AppCompatImageView ivGallery, @NonNull AppCompatImageView ivPlay,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.cardThumb = cardThumb;
    this.ivGallery = ivGallery;
    this.ivPlay = ivPlay;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the item's root layout_* attributes are not turned into LayoutParams and the
   * view stays detached.
   */
  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root, not the parent, is what bind receives. Attachment,
    // when requested, happens in the addView below.
    View root = inflater.inflate(R.layout.item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing cardThumb, ivGallery, ivPlay and tvDate.
   */
  @NonNull
  public static ItemGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks here, skipping the constructor. If, say, both ivPlay and tvDate are
    // missing, the error names ivPlay because it is checked first.
    missingId: {
      id = R.id.cardThumb;
      CardView cardThumb = ViewBindings.findChildViewById(rootView, id);
      if (cardThumb == null) {
        break missingId;
      }

      id = R.id.ivGallery;
      AppCompatImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new ItemGalleryBinding((ConstraintLayout) rootView, cardThumb, ivGallery, ivPlay,
          tvDate);
    }
    // Turns the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
