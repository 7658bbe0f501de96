/*
 * Holds typed references to the root ConstraintLayout and twenty-five child views of
 * R.layout.activity_sub_all_new, produced by inflating that layout or by binding an existing tree.
 * Control flows from either inflate overload into bind, which looks up every child in a fixed
 * sequence, stops at the first id it cannot find and throws, and otherwise passes all twenty-five
 * views to the private constructor. Every field is final and assigned once, so a returned instance
 * has each reference non-null. Several container classes are mixed here (LinearLayoutCompat,
 * LinearLayout and RelativeLayout), and each local's declared type must be compatible with the
 * class the layout uses for that id.
 */
package com.veltanex.challengeapp.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltanex.challengeapp.filter.R;

public final class ActivitySubAllNewBinding implements ViewBinding {
    /**
     * Returned by getRoot; held privately so callers reach the top of the tree only through the
     * ViewBinding contract.
     */
    private final ConstraintLayout rootView;
    public final AppCompatImageView animationRewardsDialog;
    public final AppCompatImageView btClose;
    public final AppCompatTextView btContinue;
    public final LinearLayoutCompat btMonth;
    public final AppCompatTextView btRestore;
    public final AppCompatTextView btTerm;
    public final LinearLayoutCompat btWeek;
    public final LinearLayoutCompat btYearly;
    public final AppCompatImageView content1;
    public final RelativeLayout header;
    public final LinearLayout llBottom;
    public final LinearLayout llContentRenew;
    public final LinearLayout llContentWeek;
    public final LinearLayout llContentYear;
    public final LinearLayout llPolicy;
    public final AppCompatTextView tvFreeTrial;
    public final AppCompatTextView tvPriceAutoRenew;
    public final AppCompatTextView tvPriceMonth;
    public final AppCompatTextView tvPriceWeek;
    /**
     * The numbered price fields come from their own ids, tvPriceWeek1, tvPriceYear1 and
     * tvPriceYear2, separate from tv_price_week and tv_price_year, so each is a distinct view in
     * the layout.
     */
    public final AppCompatTextView tvPriceWeek1;
    public final AppCompatTextView tvPriceYear;
    public final AppCompatTextView tvPriceYear1;
    public final AppCompatTextView tvPriceYear2;
    public final AppCompatTextView tvPriceYearPerWeek;
    public final AppCompatImageView tvSaleOff;

    /**
     * Parameters follow the order used by bind's return statement; adding a view means changing
     * the field list, this signature, the assignments and that call together.
     */
    private ActivitySubAllNewBinding(ConstraintLayout rootView, AppCompatImageView animationRewardsDialog,
            AppCompatImageView btClose, AppCompatTextView btContinue, LinearLayoutCompat btMonth,
            AppCompatTextView btRestore, AppCompatTextView btTerm, LinearLayoutCompat btWeek,
            LinearLayoutCompat btYearly, AppCompatImageView content1, RelativeLayout header, LinearLayout llBottom,
            LinearLayout llContentRenew, LinearLayout llContentWeek, LinearLayout llContentYear, LinearLayout llPolicy,
            AppCompatTextView tvFreeTrial, AppCompatTextView tvPriceAutoRenew, AppCompatTextView tvPriceMonth,
            AppCompatTextView tvPriceWeek, AppCompatTextView tvPriceWeek1, AppCompatTextView tvPriceYear,
            AppCompatTextView tvPriceYear1, AppCompatTextView tvPriceYear2, AppCompatTextView tvPriceYearPerWeek,
            AppCompatImageView tvSaleOff) {
        this.rootView = rootView;
        this.animationRewardsDialog = animationRewardsDialog;
        this.btClose = btClose;
        this.btContinue = btContinue;
        this.btMonth = btMonth;
        this.btRestore = btRestore;
        this.btTerm = btTerm;
        this.btWeek = btWeek;
        this.btYearly = btYearly;
        this.content1 = content1;
        this.header = header;
        this.llBottom = llBottom;
        this.llContentRenew = llContentRenew;
        this.llContentWeek = llContentWeek;
        this.llContentYear = llContentYear;
        this.llPolicy = llPolicy;
        this.tvFreeTrial = tvFreeTrial;
        this.tvPriceAutoRenew = tvPriceAutoRenew;
        this.tvPriceMonth = tvPriceMonth;
        this.tvPriceWeek = tvPriceWeek;
        this.tvPriceWeek1 = tvPriceWeek1;
        this.tvPriceYear = tvPriceYear;
        this.tvPriceYear1 = tvPriceYear1;
        this.tvPriceYear2 = tvPriceYear2;
        this.tvPriceYearPerWeek = tvPriceYearPerWeek;
        this.tvSaleOff = tvSaleOff;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater cannot generate layout params for the root and nothing is
     * attached; the caller adds getRoot() to a hierarchy itself.
     */
    public static ActivitySubAllNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false; true with a null parent fails at
     * addView with a NullPointerException.
     */
    public static ActivitySubAllNewBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToRoot false and attaching afterwards means bind receives the
        // layout's own root; had the inflater attached it, the returned view would be parent and
        // bind's root cast would apply to parent instead.
        @NonNull View root = inflater.inflate(R.layout.activity_sub_all_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Tries twenty-five lookups in sequence inside the labeled block; the first null exits with id
     * still set, and the success path returns from inside the block, so the code after it runs
     * only on failure.
     */
    public static ActivitySubAllNewBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // Setting id before each lookup is what lets the error path know which view failed;
            // for example, if the first five views are found and bt_term is absent, id is
            // R.id.bt_term when control leaves the block.
            id = R.id.animation_rewards_dialog;
            AppCompatImageView animationRewardsDialog = ViewBindings.findChildViewById(view, id);
            if (animationRewardsDialog == null) {
                break missingId;
            }

            id = R.id.bt_close;
            AppCompatImageView btClose = ViewBindings.findChildViewById(view, id);
            if (btClose == null) {
                break missingId;
            }

            // Id spellings must match the layout exactly, including case as in bt_Continue and the
            // mix of underscore and camel-case names below; a name with no matching R constant
            // does not compile.
            id = R.id.bt_Continue;
            AppCompatTextView btContinue = ViewBindings.findChildViewById(view, id);
            if (btContinue == null) {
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

            id = R.id.bt_week;
            LinearLayoutCompat btWeek = ViewBindings.findChildViewById(view, id);
            if (btWeek == null) {
                break missingId;
            }

            id = R.id.bt_yearly;
            LinearLayoutCompat btYearly = ViewBindings.findChildViewById(view, id);
            if (btYearly == null) {
                break missingId;
            }

            id = R.id.content1;
            AppCompatImageView content1 = ViewBindings.findChildViewById(view, id);
            if (content1 == null) {
                break missingId;
            }

            // header is a RelativeLayout while most containers here are LinearLayout or
            // LinearLayoutCompat; each local's declared type sets the cast applied to the found
            // view, so a class mismatch throws ClassCastException before the null check.
            id = R.id.header;
            RelativeLayout header = ViewBindings.findChildViewById(view, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.llBottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(view, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.llContentRenew;
            LinearLayout llContentRenew = ViewBindings.findChildViewById(view, id);
            if (llContentRenew == null) {
                break missingId;
            }

            id = R.id.llContentWeek;
            LinearLayout llContentWeek = ViewBindings.findChildViewById(view, id);
            if (llContentWeek == null) {
                break missingId;
            }

            id = R.id.llContentYear;
            LinearLayout llContentYear = ViewBindings.findChildViewById(view, id);
            if (llContentYear == null) {
                break missingId;
            }

            id = R.id.llPolicy;
            LinearLayout llPolicy = ViewBindings.findChildViewById(view, id);
            if (llPolicy == null) {
                break missingId;
            }

            id = R.id.tvFreeTrial;
            AppCompatTextView tvFreeTrial = ViewBindings.findChildViewById(view, id);
            if (tvFreeTrial == null) {
                break missingId;
            }

            id = R.id.tvPriceAutoRenew;
            AppCompatTextView tvPriceAutoRenew = ViewBindings.findChildViewById(view, id);
            if (tvPriceAutoRenew == null) {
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

            id = R.id.tvPriceWeek1;
            AppCompatTextView tvPriceWeek1 = ViewBindings.findChildViewById(view, id);
            if (tvPriceWeek1 == null) {
                break missingId;
            }

            id = R.id.tv_price_year;
            AppCompatTextView tvPriceYear = ViewBindings.findChildViewById(view, id);
            if (tvPriceYear == null) {
                break missingId;
            }

            id = R.id.tvPriceYear1;
            AppCompatTextView tvPriceYear1 = ViewBindings.findChildViewById(view, id);
            if (tvPriceYear1 == null) {
                break missingId;
            }

            id = R.id.tvPriceYear2;
            AppCompatTextView tvPriceYear2 = ViewBindings.findChildViewById(view, id);
            if (tvPriceYear2 == null) {
                break missingId;
            }

            id = R.id.tv_price_year_per_week;
            AppCompatTextView tvPriceYearPerWeek = ViewBindings.findChildViewById(view, id);
            if (tvPriceYearPerWeek == null) {
                break missingId;
            }

            // The last lookup expects an AppCompatImageView under tvSaleOff and, like the others,
            // is null-checked before the constructor call.
            id = R.id.tvSaleOff;
            AppCompatImageView tvSaleOff = ViewBindings.findChildViewById(view, id);
            if (tvSaleOff == null) {
                break missingId;
            }

            // Reached only when all twenty-five references are non-null; the ConstraintLayout cast
            // on the root is not guarded and throws ClassCastException for a root of another
            // class.
            return new ActivitySubAllNewBinding((ConstraintLayout) view, animationRewardsDialog,
                    btClose, btContinue, btMonth, btRestore, btTerm, btWeek, btYearly, content1,
                    header, llBottom, llContentRenew, llContentWeek, llContentYear, llPolicy,
                    tvFreeTrial, tvPriceAutoRenew, tvPriceMonth, tvPriceWeek, tvPriceWeek1,
                    tvPriceYear, tvPriceYear1, tvPriceYear2, tvPriceYearPerWeek, tvSaleOff);
        }
        // getResourceName turns the saved id into its package-qualified name, for instance one
        // ending in id/tvSaleOff when the last lookup fails, so the message points at the exact
        // missing view.
        String missingId = view.getResources().getResourceName(id);
        // Throwing here means bind never returns a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
