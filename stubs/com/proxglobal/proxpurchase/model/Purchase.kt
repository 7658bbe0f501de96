// Stand-in for the maker's billing library (com.proxglobal.proxpurchase.model.Purchase), which no
// registry serves: a bought product.
package com.proxglobal.proxpurchase.model

class Purchase(val productId: String)
