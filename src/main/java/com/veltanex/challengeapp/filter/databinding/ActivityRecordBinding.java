/*
 * View binding for the recording layout. inflate builds the layout, and bind looks up frUnity and
 * then unityTexture by id, wrapping them with the FrameLayout root. If one is not found, it throws
 * NullPointerException with that view's resource name.
 */
package com.veltanex.challengeapp.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.unity3d.player.UnityTexturePlayer;
import com.veltanex.challengeapp.filter.R;

/**
 * Holds the views of R.layout.activity_record, the game screen: the frame the Unity player is
 * added to and the texture view over it.
 */
public final class ActivityRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frUnity;

  @NonNull
  public final UnityTexturePlayer unityTexture;

  private ActivityRecordBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frUnity,
      @NonNull UnityTexturePlayer unityTexture) {
    this.rootView = rootView;
    this.frUnity = frUnity;
    this.unityTexture = unityTexture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here. Attaching, when asked, happens on the next lines
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, reported if it is missing.
    int id;
    // A failed lookup breaks out of this block and skips construction, so the code after the block
    // runs only on failure.
    missingId: {
      id = R.id.frUnity;
      FrameLayout frUnity = ViewBindings.findChildViewById(rootView, id);
      if (frUnity == null) {
        break missingId;
      }

      // Looked up only after frUnity was found. If both are missing, the error names frUnity.
      id = R.id.unityTexture;
      UnityTexturePlayer unityTexture = ViewBindings.findChildViewById(rootView, id);
      if (unityTexture == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. A layout with another root type throws ClassCastException
      // here.
      return new ActivityRecordBinding((FrameLayout) rootView, frUnity, unityTexture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
