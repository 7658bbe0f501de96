/*
 * View binding for the result layout. inflate builds the layout and passes it to bind, which looks
 * up nine required children in a fixed order. bind hands them, with the root cast to
 * ConstraintLayout, to the private constructor. The first missing child stops the lookups, and its
 * resource name goes into a NullPointerException. The fields are final and set once, so a binding
 * keeps the views found at bind time.
 */
package com.veltanex.challengeapp.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltanex.challengeapp.filter.R;

/**
 * Holds the views of R.layout.activity_result, the game result screen.
 */
public final class ActivityResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView btNextLevel;

  @NonNull
  public final TextView btRetry;

  @NonNull
  public final FrameLayout frTextBox;

  @NonNull
  public final FrameLayout frWatermark;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCloseWatermark;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivThumb;

  /**
   * Private: instances come only from bind, after every view was checked to be non-null.
   */
  private ActivityResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull TextView btNextLevel,
      @NonNull TextView btRetry, @NonNull FrameLayout frTextBox, @NonNull FrameLayout frWatermark,
      @NonNull ImageView ivBack, @NonNull ImageView ivCloseWatermark, @NonNull ImageView ivDownload,
      @NonNull ImageView ivThumb) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btNextLevel = btNextLevel;
    this.btRetry = btRetry;
    this.frTextBox = frTextBox;
    this.frWatermark = frWatermark;
    this.ivBack = ivBack;
    this.ivCloseWatermark = ivCloseWatermark;
    this.ivDownload = ivDownload;
    this.ivThumb = ivThumb;
  }

  /**
   * Returns the root as it was passed in, already typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. It is added to parent below only when asked, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, reported if it is missing.
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the view not found.
    // Without ivDownload, for example, the error names ivDownload, and ivThumb is never looked up.
    missingId: {
      // The field bannerContainer comes from the snake_case id banner_container. The other ids
      // match their field names.
      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btNextLevel;
      TextView btNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (btNextLevel == null) {
        break missingId;
      }

      id = R.id.btRetry;
      TextView btRetry = ViewBindings.findChildViewById(rootView, id);
      if (btRetry == null) {
        break missingId;
      }

      id = R.id.frTextBox;
      FrameLayout frTextBox = ViewBindings.findChildViewById(rootView, id);
      if (frTextBox == null) {
        break missingId;
      }

      id = R.id.frWatermark;
      FrameLayout frWatermark = ViewBindings.findChildViewById(rootView, id);
      if (frWatermark == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCloseWatermark;
      ImageView ivCloseWatermark = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseWatermark == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. The cast throws ClassCastException if the
      // layout's root is another type.
      return new ActivityResultBinding((ConstraintLayout) rootView, bannerContainer, btNextLevel,
          btRetry, frTextBox, frWatermark, ivBack, ivCloseWatermark, ivDownload, ivThumb);
    }
    // getResourceName gives the package-qualified name of the missing id, in the form
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
