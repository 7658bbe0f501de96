/*
 * Shows a yearly-subscription offer screen. On each resume it waits for billing to finish
 * starting, then uses the discounted yearly product if that product has a price, or the regular
 * yearly one if not, and displays that price. The chosen ID is kept in yearID, and the claim
 * button buys it, so a purchase always targets the plan that was priced last. The buttons are
 * wired once in onCreate.
 */
package com.example.chatgpt.ui.component.sub

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.example.chatgpt.ui.base.BaseActivity
import com.example.chatgpt.utils.AppUtils
import com.example.chatgpt.utils.SubUtils.buyIAP
import com.example.chatgpt.utils.logFirebaseEvent
import com.example.chatgpt.utils.performClick
import com.example.chatgpt.utils.toGone
import com.example.chatgpt.utils.toVisible
import com.proxglobal.purchase.PurchaseUtils
import com.veltanex.challengeapp.filter.databinding.ActivityOfferBinding

class OfferActivity : BaseActivity() {
    private lateinit var binding: ActivityOfferBinding
    /**
     * Default product until updatePrice runs. buyIAP reads this value at click time, not when the
     * button is wired.
     */
    private var yearID: String = "discount-year"

    override fun onResume() {
        super.onResume()
        updatePrice()
    }

    /**
     * UI changes are posted to the main thread because the billing listener's calling thread is
     * not guaranteed. Called from onResume and again from the restore button's second callback.
     */
    fun updatePrice() {
        PurchaseUtils.addInitBillingFinishListener {
            runOnUiThread {
                // Falls back to the regular yearly plan when the discount product has no price
                if (PurchaseUtils.getPrice("discount-year").isEmpty()) {
                    yearID = "premium-yearly"
                    binding.ivDiscount.toGone()
                } else {
                    yearID = "discount-year"
                    binding.ivDiscount.toVisible()
                }
                // Example: if the discount product has no price, the label shows the
                // premium-yearly price followed by "/ Year".
                binding.tvPriceYear.text = "${PurchaseUtils.getPrice(yearID)}/ Year"
            }
        }
    }

    override fun observeViewModel() {

    }

    override fun initViewBinding() {
        binding = ActivityOfferBinding.inflate(layoutInflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Relies on initViewBinding having already assigned binding; reading the lateinit field
        // before then throws.
        setContentView(binding.root)
        logFirebaseEvent("ds_sale_imp")
        binding.apply {

            btRestore.performClick {
                // The first callback closes the screen; the second refreshes the price and shows a
                // toast.
                PurchaseUtils.setActionPurchase({
                    finish()
                }, {
                    updatePrice()
                    Toast.makeText(this@OfferActivity, "Updated purchase", Toast.LENGTH_SHORT)
                        .show()
                })
            }

            btTerm.performClick {
                AppUtils.showPolicy(this@OfferActivity, "https://sites.example/terms-of-use")
            }


            btClaim.performClick {
                // The callback flag picks the path: true logs the success events and closes the
                // screen, false only logs the failure.
                this@OfferActivity.buyIAP(yearID) {
                    if (it) {
                        logFirebaseEvent("ds_sale_purchase")
                        logFirebaseEvent("IAP_Success")
                        finish()
                    } else {
                        logFirebaseEvent("IAP_Fail")
                    }
                }
            }
            btClose.performClick {
                onBackPressed()
            }

        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, OfferActivity::class.java)
            context.startActivity(intent)
        }
    }
}
