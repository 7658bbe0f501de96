/*
 * Wraps the view tree of R.layout.activity_sub_all in typed references to its root
 * ConstraintLayout and twelve child views, so callers reach them without repeated lookups. Both
 * inflate overloads end in bind, which resolves each child by id in a fixed order and either
 * builds the holder or throws on the first absent id. bind can also be called directly on a tree
 * inflated elsewhere, as long as its root is a ConstraintLayout holding every id. The private
 * constructor sets each field once, and none is reassigned.
 */
package com.veltanex.challengeapp.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltanex.challengeapp.filter.R;

public final class ActivitySubAllBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final AppCompatImageView btClose;
    public final LinearLayoutCompat btMonth;
    public final AppCompatTextView btRestore;
    public final AppCompatTextView btTerm;
    public final ConstraintLayout btWeekly;
    public final LinearLayoutCompat btYear;
    public final AppCompatImageView ivBG;
    public final AppCompatImageView ivContentSub;
    public final AppCompatTextView tvPriceMonth;
    public final AppCompatTextView tvPriceWeek;
    public final AppCompatTextView tvPriceYear;
    public final AppCompatTextView tvTrial;

    /**
     * Private so that instances come only from bind, after every view has been found non-null; the
     * parameters follow the order in which bind passes them.
     */
    private ActivitySubAllBinding(ConstraintLayout rootView, AppCompatImageView btClose, LinearLayoutCompat btMonth,
            AppCompatTextView btRestore, AppCompatTextView btTerm, ConstraintLayout btWeekly, LinearLayoutCompat btYear,
            AppCompatImageView ivBG, AppCompatImageView ivContentSub, AppCompatTextView tvPriceMonth,
            AppCompatTextView tvPriceWeek, AppCompatTextView tvPriceYear, AppCompatTextView tvTrial) {
        this.rootView = rootView;
        this.btClose = btClose;
        this.btMonth = btMonth;
        this.btRestore = btRestore;
        this.btTerm = btTerm;
        this.btWeekly = btWeekly;
        this.btYear = btYear;
        this.ivBG = ivBG;
        this.ivContentSub = ivContentSub;
        this.tvPriceMonth = tvPriceMonth;
        this.tvPriceWeek = tvPriceWeek;
        this.tvPriceYear = tvPriceYear;
        this.tvTrial = tvTrial;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no parent to generate layout params for the root, and
     * nothing is attached; the caller adds getRoot() to a hierarchy itself.
     */
    public static ActivitySubAllBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, otherwise parent.addView throws a
     * NullPointerException.
     */
    public static ActivitySubAllBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // while returning the layout's own top view; attaching it by hand afterwards means bind
        // always receives that view rather than parent.
        @NonNull View root = inflater.inflate(R.layout.activity_sub_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the views in declaration order; the labeled block lets any failed lookup jump
     * straight to the shared error path with id still holding the id that was not found.
     */
    public static ActivitySubAllBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // Each id is stored in the outer variable before its lookup so the error path can name
            // it; for example, if bt_close and bt_month are found but bt_restore is not, the break
            // leaves id equal to R.id.bt_restore.
            id = R.id.bt_close;
            // The generic lookup takes its type from this variable, so a view of another class
            // under this id fails with a ClassCastException at this assignment rather than
            // reaching the null check.
            AppCompatImageView btClose = ViewBindings.findChildViewById(view, id);
            if (btClose == null) {
                break missingId;
            }

            id = R.id.bt_month;
            LinearLayoutCompat btMonth = ViewBindings.findChildViewById(view, id);
            if (btMonth == null) {
                break missingId;
            }

            id = R.id.bt_restore;
            AppCompatTextView btRestore = ViewBindings.findChildViewById(view, id);
            if (btRestore == null) {
                break missingId;
            }

            id = R.id.bt_term;
            AppCompatTextView btTerm = ViewBindings.findChildViewById(view, id);
            if (btTerm == null) {
                break missingId;
            }

            id = R.id.bt_weekly;
            ConstraintLayout btWeekly = ViewBindings.findChildViewById(view, id);
            if (btWeekly == null) {
                break missingId;
            }

            id = R.id.bt_year;
            LinearLayoutCompat btYear = ViewBindings.findChildViewById(view, id);
            if (btYear == null) {
                break missingId;
            }

            id = R.id.ivBG;
            AppCompatImageView ivBG = ViewBindings.findChildViewById(view, id);
            if (ivBG == null) {
                break missingId;
            }

            id = R.id.ivContentSub;
            AppCompatImageView ivContentSub = ViewBindings.findChildViewById(view, id);
            if (ivContentSub == null) {
                break missingId;
            }

            id = R.id.tv_price_month;
            AppCompatTextView tvPriceMonth = ViewBindings.findChildViewById(view, id);
            if (tvPriceMonth == null) {
                break missingId;
            }

            id = R.id.tv_price_week;
            AppCompatTextView tvPriceWeek = ViewBindings.findChildViewById(view, id);
            if (tvPriceWeek == null) {
                break missingId;
            }

            id = R.id.tv_price_year;
            AppCompatTextView tvPriceYear = ViewBindings.findChildViewById(view, id);
            if (tvPriceYear == null) {
                break missingId;
            }

            id = R.id.tv_trial;
            AppCompatTextView tvTrial = ViewBindings.findChildViewById(view, id);
            if (tvTrial == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a ConstraintLayout; it runs only after
            // all twelve lookups have succeeded.
            return new ActivitySubAllBinding((ConstraintLayout) view, btClose, btMonth, btRestore,
                    btTerm, btWeekly, btYear, ivBG, ivContentSub, tvPriceMonth, tvPriceWeek,
                    tvPriceYear, tvTrial);
        }
        // Converts the saved numeric id into its full resource name for the message; the local
        // String reuses the label's name, which Java allows because labels live in a separate
        // namespace.
        String missingId = view.getResources().getResourceName(id);
        // Any absent id ends here as a NullPointerException carrying that resource name, so bind
        // never returns a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
