/*
 * Provides typed access to the four child views of the item_language layout and its CardView root.
 * Both inflate overloads build the tree from R.layout.item_language and pass it to bind. bind
 * checks each id in order and either calls the private constructor or throws a
 * NullPointerException naming the first absent id, so no instance exists with a null view.
 */
package com.veltanex.challengeapp.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltanex.challengeapp.filter.R;

public final class ItemLanguageBinding implements ViewBinding {
  /**
   * Exposed through getRoot. The layout's top element must be a CardView for the cast in bind to
   * succeed.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView icFlag;

  @NonNull
  public final AppCompatImageView icStatus;

  @NonNull
  public final LinearLayoutCompat llRoot;

  @NonNull
  public final AppCompatTextView tvNameFlag;

  private ItemLanguageBinding(@NonNull CardView rootView, @NonNull AppCompatImageView icFlag,
      @NonNull AppCompatImageView icStatus, @NonNull LinearLayoutCompat llRoot,
      @NonNull AppCompatTextView tvNameFlag) {
    this.rootView = rootView;
    this.icFlag = icFlag;
    this.icStatus = icStatus;
    this.llRoot = llRoot;
    this.tvNameFlag = tvNameFlag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * The card is inflated without a parent, so it is returned detached and its root layout_*
   * attributes are not applied.
   */
  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the card itself, while the parent, if any, supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search below rootView, not rootView itself. So ll_root has to be a LinearLayoutCompat
   * inside the card rather than the card, despite its name.
   */
  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks here and skips the constructor. For example, with ic_status and
    // tv_name_flag both missing, the break fires at ic_status, so that id is reported and
    // tv_name_flag is never looked up.
    missingId: {
      id = R.id.ic_flag;
      AppCompatImageView icFlag = ViewBindings.findChildViewById(rootView, id);
      if (icFlag == null) {
        break missingId;
      }

      id = R.id.ic_status;
      AppCompatImageView icStatus = ViewBindings.findChildViewById(rootView, id);
      if (icStatus == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayoutCompat llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_name_flag;
      AppCompatTextView tvNameFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFlag == null) {
        break missingId;
      }

      return new ItemLanguageBinding((CardView) rootView, icFlag, icStatus, llRoot, tvNameFlag);
    }
    // Maps the failed numeric id to its resource name so the exception text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
