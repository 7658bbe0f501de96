// Stand-in for the maker's rating library (com.google.rate.ProxRateConfig), which no registry
// serves: the settings of the rating dialog of RateUtils. Java, so that Kotlin callers reach the
// flag both as canceledOnTouchOutside and as isCanceledOnTouchOutside.
package com.google.rate;

public class ProxRateConfig {
    private RatingDialogListener listener;
    private boolean canceledOnTouchOutside;

    public RatingDialogListener getListener() {
        return listener;
    }

    public void setListener(RatingDialogListener listener) {
        this.listener = listener;
    }

    public boolean isCanceledOnTouchOutside() {
        return canceledOnTouchOutside;
    }

    public boolean getCanceledOnTouchOutside() {
        return canceledOnTouchOutside;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }
}
