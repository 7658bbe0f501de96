/*
 * Binds the forced update sheet's two views, an update button and a version text, under its
 * LinearLayout root. inflate creates the layout and passes its root to bind, while bind also
 * accepts a root inflated elsewhere. bind looks up btnUpdate and then tvVersion, and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.veltanex.challengeapp.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltanex.challengeapp.filter.R;

/**
 * Holds the views of R.layout.bottom_dialog_update_requied, the forced update sheet.
 */
public final class BottomDialogUpdateRequiedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final TextView tvVersion;

  private BottomDialogUpdateRequiedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnUpdate, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogUpdateRequiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogUpdateRequiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_dialog_update_requied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogUpdateRequiedBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, reported if it is missing.
    int id;
    // Breaking out of this block leaves id set to the view that could not be found; returning from
    // inside it skips the error path.
    missingId: {
      id = R.id.btnUpdate;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, matching what getRoot returns.
      return new BottomDialogUpdateRequiedBinding((LinearLayout) rootView, btnUpdate, tvVersion);
    }
    // Only one id is ever reported: if both views are missing, the message names btnUpdate, since
    // it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
