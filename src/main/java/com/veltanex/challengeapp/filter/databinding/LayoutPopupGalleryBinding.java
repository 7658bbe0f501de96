/*
 * Binds the two option rows of the layout_popup_gallery layout, whose root is a CardView. The
 * inflate overloads inflate the layout, optionally attach it, then hand the root to bind. bind
 * finds both rows by id and throws naming the first one absent.
 */
package com.veltanex.challengeapp.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltanex.challengeapp.filter.R;

public final class LayoutPopupGalleryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayoutCompat llClearGallery;

  @NonNull
  public final LinearLayoutCompat llSelect;

  /**
   * Only bind calls this, after both lookups returned non-null.
   */
  private LayoutPopupGalleryBinding(@NonNull CardView rootView,
      @NonNull LinearLayoutCompat llClearGallery, @NonNull LinearLayoutCompat llSelect) {
    this.rootView = rootView;
    this.llClearGallery = llClearGallery;
    this.llSelect = llSelect;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here and done by addView below, so bind receives the layout root rather
    // than the parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_popup_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If llClearGallery is missing, id still holds its value when the block is left, so the
    // exception names llClearGallery and llSelect is never searched for.
    missingId: {
      id = R.id.llClearGallery;
      LinearLayoutCompat llClearGallery = ViewBindings.findChildViewById(rootView, id);
      if (llClearGallery == null) {
        break missingId;
      }

      id = R.id.llSelect;
      LinearLayoutCompat llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a CardView.
      return new LayoutPopupGalleryBinding((CardView) rootView, llClearGallery, llSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
