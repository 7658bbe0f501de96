// Stand-in for the maker's billing library (com.proxglobal.proxpurchase.PurchaseUpdateListener),
// which no registry serves: what PurchaseUtils reports about purchases.
package com.proxglobal.proxpurchase

import com.proxglobal.proxpurchase.model.Purchase

interface PurchaseUpdateListener {
    fun onPurchaseSuccess(purchases: Purchase)

    fun onPurchaseFailure(code: Int, errorMsg: String?)

    fun onOwnedProduct(productId: String)

    fun onUserCancelBilling()
}
