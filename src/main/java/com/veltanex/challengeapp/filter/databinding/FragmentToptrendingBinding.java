/*
 * Binds the fragment_toptrending layout, a ConstraintLayout root holding a FrameLayout named
 * content, two text views and a top bar row. inflate builds the view tree and passes it to bind.
 * bind fetches the four children and returns the binding, or throws naming the first missing ID.
 */
package com.veltanex.challengeapp.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltanex.challengeapp.filter.R;

public final class FragmentToptrendingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final AppCompatTextView llGallery;

  @NonNull
  public final AppCompatTextView llTopTrend;

  @NonNull
  public final LinearLayout topBar;

  private FragmentToptrendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout content, @NonNull AppCompatTextView llGallery,
      @NonNull AppCompatTextView llTopTrend, @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.content = content;
    this.llGallery = llGallery;
    this.llTopTrend = llTopTrend;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToptrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToptrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_toptrending, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the inflated layout; parent may be null
      // only when this is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToptrendingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below, skipping the constructor.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.llGallery;
      AppCompatTextView llGallery = ViewBindings.findChildViewById(rootView, id);
      if (llGallery == null) {
        break missingId;
      }

      id = R.id.llTopTrend;
      AppCompatTextView llTopTrend = ViewBindings.findChildViewById(rootView, id);
      if (llTopTrend == null) {
        break missingId;
      }

      // Checked last, so a tree missing both top_bar and content reports content.
      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root, since getRoot returns that type.
      return new FragmentToptrendingBinding((ConstraintLayout) rootView, content, llGallery,
          llTopTrend, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name; for example, a tree lacking llGallery
    // reports that name after content was found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
