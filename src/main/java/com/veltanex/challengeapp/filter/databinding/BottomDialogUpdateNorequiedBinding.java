/*
 * Binds the seven views of the optional update sheet to public fields: an update button, a close
 * icon, a version text and two pairs of description containers and texts. inflate creates the
 * layout and hands its root to bind, and bind can also take a root that was inflated elsewhere.
 * bind looks the ids up in a fixed order and throws a NullPointerException naming the first one it
 * cannot find, so a returned binding never has an empty field. The root is expected to be a
 * LinearLayout, which is the type getRoot returns.
 */
package com.veltanex.challengeapp.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltanex.challengeapp.filter.R;

/**
 * Holds the views of R.layout.bottom_dialog_update_norequied, the optional update sheet.
 */
public final class BottomDialogUpdateNorequiedBinding implements ViewBinding {
  /**
   * The sheet's top view; bind casts whatever root it receives to LinearLayout before storing it
   * here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llDesUpdate1;

  @NonNull
  public final LinearLayout llDesUpdate2;

  @NonNull
  public final TextView tvDesUpdate1;

  @NonNull
  public final TextView tvDesUpdate2;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private: only bind creates instances, once every view has been found.
   */
  private BottomDialogUpdateNorequiedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnUpdate, @NonNull ImageView ivClose, @NonNull LinearLayout llDesUpdate1,
      @NonNull LinearLayout llDesUpdate2, @NonNull TextView tvDesUpdate1,
      @NonNull TextView tvDesUpdate2, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.ivClose = ivClose;
    this.llDesUpdate1 = llDesUpdate1;
    this.llDesUpdate2 = llDesUpdate2;
    this.tvDesUpdate1 = tvDesUpdate1;
    this.tvDesUpdate2 = tvDesUpdate2;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogUpdateNorequiedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller is left to place the root, for example
    // as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogUpdateNorequiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; when attachToParent is true, the parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.bottom_dialog_update_norequied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogUpdateNorequiedBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, reported if it is missing.
    int id;
    // A lookup that fails breaks out of this block with id still set to the missing view's id; the
    // code after the block turns that id into the error message.
    missingId: {
      id = R.id.btnUpdate;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // llDesUpdate1 and tvDesUpdate1 are found separately, so a layout that keeps the text but
      // drops its container still fails here, at llDesUpdate1.
      id = R.id.llDesUpdate1;
      LinearLayout llDesUpdate1 = ViewBindings.findChildViewById(rootView, id);
      if (llDesUpdate1 == null) {
        break missingId;
      }

      id = R.id.llDesUpdate2;
      LinearLayout llDesUpdate2 = ViewBindings.findChildViewById(rootView, id);
      if (llDesUpdate2 == null) {
        break missingId;
      }

      id = R.id.tvDesUpdate1;
      TextView tvDesUpdate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesUpdate1 == null) {
        break missingId;
      }

      id = R.id.tvDesUpdate2;
      TextView tvDesUpdate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesUpdate2 == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new BottomDialogUpdateNorequiedBinding((LinearLayout) rootView, btnUpdate, ivClose,
          llDesUpdate1, llDesUpdate2, tvDesUpdate1, tvDesUpdate2, tvVersion);
    }
    // getResourceName turns the int id into a name in the form package:id/entry, so the exception
    // tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
