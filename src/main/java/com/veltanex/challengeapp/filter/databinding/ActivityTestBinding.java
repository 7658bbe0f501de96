/*
 * Binds R.layout.activity_test to typed references: a RelativeLayout root, a FrameLayout under
 * fr_content and an AppCompatButton under image. Both inflate overloads feed bind, which finds
 * both children or throws, naming the first one absent.
 */
package com.veltanex.challengeapp.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltanex.challengeapp.filter.R;

public final class ActivityTestBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final FrameLayout frContent;
    public final AppCompatButton image;

    /**
     * Only bind calls this, after both lookups have returned non-null views.
     */
    private ActivityTestBinding(RelativeLayout rootView, FrameLayout frContent, AppCompatButton image) {
        this.rootView = rootView;
        this.frContent = frContent;
        this.image = image;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTestBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToRoot false and attaching by hand keeps root as the layout's own
        // top view, which bind casts to RelativeLayout; a true attachToParent with a null parent
        // throws at addView.
        @NonNull View root = inflater.inflate(R.layout.activity_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTestBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.fr_content;
            FrameLayout frContent = ViewBindings.findChildViewById(view, id);
            if (frContent == null) {
                break missingId;
            }

            id = R.id.image;
            // The view under R.id.image is typed as AppCompatButton; a view of another class there
            // throws ClassCastException at this assignment.
            AppCompatButton image = ViewBindings.findChildViewById(view, id);
            if (image == null) {
                break missingId;
            }

            return new ActivityTestBinding((RelativeLayout) view, frContent, image);
        }
        // If fr_content is missing, id still holds R.id.fr_content here and the message names it;
        // image is then never looked up.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
