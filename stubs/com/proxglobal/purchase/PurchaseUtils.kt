// Stand-in for the maker's billing library (com.proxglobal.purchase.PurchaseUtils), which no
// registry serves. There is no billing service here, so the app runs unpaid: nothing is owned,
// no product has a price (""), and every purchase fails through the caller's failure path. Only
// a test's own call to setPurchasedForTest sets the purchased state; the app never calls it.
package com.proxglobal.purchase

import android.app.Activity
import com.proxglobal.proxpurchase.PurchaseUpdateListener

object PurchaseUtils {
    // BillingClient.BillingResponseCode.BILLING_UNAVAILABLE
    private const val BILLING_UNAVAILABLE = 3
    private const val NO_BILLING = "Billing is not available"

    private var purchased = false
    private val purchaseUpdateListeners = ArrayList<PurchaseUpdateListener>()

    /** For tests only. */
    fun setPurchasedForTest(purchased: Boolean) {
        this.purchased = purchased
    }

    fun isRemoveAds(): Boolean = purchased

    fun isRemoveAds_2(): Boolean = purchased

    fun setActionPurchase(onPurchased: () -> Unit, onNotPurchased: () -> Unit) {
        if (purchased) onPurchased() else onNotPurchased()
    }

    /**
     * Billing is set up at once (with no products), so onFinished runs straight away.
     */
    fun addInitBillingFinishListener(onFinished: () -> Unit) {
        onFinished()
    }

    fun addPurchaseUpdateListener(listener: PurchaseUpdateListener) {
        purchaseUpdateListeners.add(listener)
    }

    fun getPrice(productId: String): String = ""

    /**
     * The outcome goes to the listeners added with addPurchaseUpdateListener; the failure message
     * names the product asked for.
     */
    fun buy(activity: Activity, productId: String) {
        purchaseUpdateListeners.toList().forEach {
            it.onPurchaseFailure(BILLING_UNAVAILABLE, "$NO_BILLING to buy $productId")
        }
    }

    /**
     * onBillingResult gets the billing code and message; then onSuccess or onFailure, or
     * onUserCancel when the user backs out of the purchase.
     */
    fun buy(
        activity: Activity,
        productId: String,
        onBillingResult: (code: Int, message: String?) -> Unit,
        onUserCancel: () -> Unit,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        buy(activity, productId)
        onBillingResult(BILLING_UNAVAILABLE, NO_BILLING)
        onFailure()
    }
}
