/*
 * Binds R.layout.activity_tutorial to typed references: a ConstraintLayout root, a FrameLayout,
 * three AppCompatImageView indicators, an ImageView, two LinearLayouts and a ViewPager2. Either
 * inflate overload ends in bind, which looks up the eight children in order and throws on the
 * first absent one; otherwise it hands them all to the private constructor. The references are
 * final, so one instance stays tied to the view tree it was built from.
 */
package com.veltanex.challengeapp.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.veltanex.challengeapp.filter.R;

public final class ActivityTutorialBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout frAd;
    /**
     * The three indicator views are separate fields with fixed ids, and bind requires each of the
     * three to be present in the layout.
     */
    public final AppCompatImageView ivIndicator1;
    public final AppCompatImageView ivIndicator2;
    public final AppCompatImageView ivIndicator3;
    public final ImageView ivNext;
    public final LinearLayout llIndicator;
    public final LinearLayout llNext;
    public final ViewPager2 viewPager;

    private ActivityTutorialBinding(ConstraintLayout rootView, FrameLayout frAd, AppCompatImageView ivIndicator1,
            AppCompatImageView ivIndicator2, AppCompatImageView ivIndicator3, ImageView ivNext,
            LinearLayout llIndicator, LinearLayout llNext, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.frAd = frAd;
        this.ivIndicator1 = ivIndicator1;
        this.ivIndicator2 = ivIndicator2;
        this.ivIndicator3 = ivIndicator3;
        this.ivNext = ivNext;
        this.llIndicator = llIndicator;
        this.llNext = llNext;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, nothing is attached and no parent layout params are generated; the caller
     * adds getRoot() to a hierarchy itself.
     */
    public static ActivityTutorialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTutorialBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToParent true with a null parent throws at addView; with false, parent is used
        // only to build the root's layout params, and the returned view stays the layout's own
        // root for bind.
        @NonNull View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up children in declaration order; the first null breaks out of the labeled block with
     * id naming that child.
     */
    public static ActivityTutorialBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.fr_ad;
            FrameLayout frAd = ViewBindings.findChildViewById(view, id);
            if (frAd == null) {
                break missingId;
            }

            id = R.id.ivIndicator1;
            AppCompatImageView ivIndicator1 = ViewBindings.findChildViewById(view, id);
            if (ivIndicator1 == null) {
                break missingId;
            }

            id = R.id.ivIndicator2;
            AppCompatImageView ivIndicator2 = ViewBindings.findChildViewById(view, id);
            if (ivIndicator2 == null) {
                break missingId;
            }

            id = R.id.ivIndicator3;
            AppCompatImageView ivIndicator3 = ViewBindings.findChildViewById(view, id);
            if (ivIndicator3 == null) {
                break missingId;
            }

            id = R.id.iv_next;
            // ivNext is a plain ImageView while the indicators are AppCompatImageView; each
            // local's type fixes the cast, so changing a view's class in the layout means changing
            // it here and in the field too.
            ImageView ivNext = ViewBindings.findChildViewById(view, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.llIndicator;
            LinearLayout llIndicator = ViewBindings.findChildViewById(view, id);
            if (llIndicator == null) {
                break missingId;
            }

            id = R.id.llNext;
            LinearLayout llNext = ViewBindings.findChildViewById(view, id);
            if (llNext == null) {
                break missingId;
            }

            id = R.id.view_pager;
            // If the view under view_pager is not a ViewPager2, this assignment throws
            // ClassCastException rather than reaching the null check.
            ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout runs only after all eight children have been
            // found.
            return new ActivityTutorialBinding((ConstraintLayout) view, frAd, ivIndicator1,
                    ivIndicator2, ivIndicator3, ivNext, llIndicator, llNext, viewPager);
        }
        // For example, if view_pager is the only id absent, the first seven lookups succeed and
        // the message carries the resource name of view_pager.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
