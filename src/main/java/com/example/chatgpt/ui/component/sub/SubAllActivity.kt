/*
 * Shows a subscription paywall with monthly, yearly and weekly-or-trial plans, filling in store
 * prices once billing has initialised and starting purchases through PurchaseUtils. The flags
 * passed to start() are read back in onCreate and decide where closing the screen leads. weekID is
 * shared between updatePrice, which picks the trial or the weekly product, and the weekly button,
 * which buys whatever weekID holds at click time. A purchase listener logs analytics and closes
 * the screen, opening MainActivity first when launched from splash.
 */
package com.example.chatgpt.ui.component.sub

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.Toast
import com.bumptech.glide.Glide
import com.example.chatgpt.ui.base.BaseActivity
import com.example.chatgpt.ui.component.main.MainActivity
import com.example.chatgpt.utils.AppUtils
import com.example.chatgpt.utils.logFirebaseEvent
import com.example.chatgpt.utils.performClick
import com.example.chatgpt.utils.toVisible
import com.orhanobut.hawk.Hawk
import com.proxglobal.proxpurchase.PurchaseUpdateListener
import com.proxglobal.proxpurchase.model.Purchase
import com.proxglobal.purchase.PurchaseUtils
import com.veltanex.challengeapp.filter.R
import com.veltanex.challengeapp.filter.databinding.ActivitySubAllBinding

class SubAllActivity : BaseActivity() {

    private lateinit var binding: ActivitySubAllBinding
    private var fromOnboard = false
    private var fromFilter = false
    private var fromSplash = false
    private var showInter = false
    /**
     * Starts as the trial product, so a weekly click before billing finishes tries to buy the
     * trial.
     */
    private var weekID = FREE_TRIAL_ID
    override fun onResume() {
        super.onResume()
        // Prices are reloaded every time the screen returns to the foreground, not just on first
        // display.
        updatePrice()
    }

    private fun updatePrice() {

        // View updates are wrapped in runOnUiThread so they happen on the main thread whichever
        // thread delivers the billing callback.
        PurchaseUtils.addInitBillingFinishListener { //IAP Loaded
            runOnUiThread {
                binding.tvPriceMonth.text = PurchaseUtils.getPrice(MONTH_SUB_ID) + "/Month"
                binding.tvPriceYear.text = PurchaseUtils.getPrice(YEAR_SUB_ID) + "/Year"
                // An empty trial price is taken to mean no trial is offered: if
                // getPrice("free-trial-3ds") returns "", weekID becomes "premium-weekly" and the
                // label reads "Weekly".
                if (PurchaseUtils.getPrice(FREE_TRIAL_ID).isEmpty()) {
                    weekID = WEEK_SUB_ID
                    binding.tvTrial.text = "Weekly"
                } else {
                    weekID = FREE_TRIAL_ID
                    binding.tvTrial.text = "3 days free trial"
                }
                binding.tvPriceWeek.text = PurchaseUtils.getPrice(weekID)
            }
        }
    }

    override fun initViewBinding() {
        // binding is lateinit, so this must run before onCreate reads binding.root.
        binding = ActivitySubAllBinding.inflate(layoutInflater)
        // The Hawk flag makes this impression event fire only once while the stored value
        // persists.
        if (!Hawk.get("ds_atlaunch_impr", false)) {
            Hawk.put("ds_atlaunch_impr", true)
            logFirebaseEvent("ds_atlaunch_impr")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        Glide.with(this).load(R.drawable.bg_sub).into(binding.ivBG)
        Glide.with(this).load(R.drawable.content_sub).into(binding.ivContentSub)
        logFirebaseEvent("IAP_Activity")
        // The close button only appears after 2000 ms.
        Handler().postDelayed({
            binding.btClose.toVisible()
        }, 2000)
        // Each flag defaults to false when the extra is absent, as with a launch that bypasses
        // start().
        showInter = intent.getBooleanExtra("showInter", false)
        fromSplash = intent.getBooleanExtra("fromSplash", false)
        fromFilter = intent.getBooleanExtra("fromFilter", false)
        fromOnboard = intent.getBooleanExtra("fromOnboard", false)
        PurchaseUtils.addPurchaseUpdateListener(object : PurchaseUpdateListener {
            override fun onPurchaseSuccess(purchases: Purchase) {
                logFirebaseEvent("IAP_Success")
                // Same once-only Hawk pattern as the impression event, for the first successful
                // purchase.
                if (!Hawk.get("ds_atlaunch_purchase", false)) {
                    Hawk.put("ds_atlaunch_purchase", true)
                    logFirebaseEvent("ds_atlaunch_purchase")
                }
                if (purchases.productId == "tap_premium_weekly") {
                    logFirebaseEvent("purchase_weekly")
                }
                else if (purchases.productId == "tap_premium_monthly") {
                    logFirebaseEvent("purchase_monthly")
                }
                else if (purchases.productId == "tap_premium_yearly") {
                    logFirebaseEvent("purchase_yearly")
                }
                // Only a splash launch needs MainActivity started here; otherwise finishing
                // returns to the screen below.
                if (fromSplash) {
                    startActivity(Intent(this@SubAllActivity, MainActivity::class.java))
                }

                finish()
            }

            override fun onPurchaseFailure(code: Int, errorMsg: String?) {
            }

            override fun onOwnedProduct(productId: String) {
            }

            override fun onUserCancelBilling() {
            }
        })
        // Restore only reloads prices and shows a toast.
        binding.btRestore.performClick {
            updatePrice()
            Toast.makeText(this, "Purchased Restored", Toast.LENGTH_SHORT).show()
        }
        binding.btTerm.performClick {
            AppUtils.showPolicy(this, "https://legal.example/terms-of-use")
        }
        binding.btMonth.setOnClickListener {
            PurchaseUtils.buy(this, MONTH_SUB_ID)
        }
        binding.btYear.setOnClickListener {
            PurchaseUtils.buy(this, YEAR_SUB_ID)
        }
        binding.btWeekly.setOnClickListener {
            PurchaseUtils.buy(this, weekID)
        }
        binding.btClose.performClick {
            logFirebaseEvent("IAP_Close")
            onBackPressed()
        }
    }

    override fun observeViewModel() {
    }

    override fun onDestroy() {
        super.onDestroy()
        Hawk.put("ds_atlaunch_purchase", true)
    }



    /**
     * From filter, the screen just closes. With showInter, a splash launch shows the interstitial
     * and then opens MainActivity, while other launches just close. Without showInter,
     * MainActivity.start(this, true) is called before finishing.
     */
    override fun onBackPressed() {
        logFirebaseEvent("IAP_Click_Close")
        if (fromFilter) {
            finish()
            return
        }
        if (showInter) {
            if (fromSplash) {
                showInter("ID_Inter_First") {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }
            } else {
                finish()
            }
        } else {
            MainActivity.start(this, true)
            finish()
        }

    }

    companion object {
        private const val MONTH_SUB_ID = "premium-monthly"
        private const val YEAR_SUB_ID = "premium-yearly"
        private const val WEEK_SUB_ID = "premium-weekly"
        private const val FREE_TRIAL_ID = "free-trial-3ds"
        @JvmStatic
        fun start(
            context: Context,
            showInter: Boolean = false,
            fromSplash: Boolean = false,
            fromFilter: Boolean = false,
            fromOnboard: Boolean = false
        ) {
            val intent = Intent(context, SubAllActivity::class.java)
            intent.putExtra("showInter", showInter)
            intent.putExtra("fromSplash", fromSplash)
            intent.putExtra("fromFilter", fromFilter)
            intent.putExtra("fromOnboard", fromOnboard)
            context.startActivity(intent)
        }
    }
}
