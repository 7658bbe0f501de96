/*
 * Shows a subscription paywall with weekly, monthly and yearly plan cards, lets the user pick one
 * and buys it through the billing helper. Picking a card shrinks all three cards, enlarges the
 * picked one and shows its price block. updatePrice, once billing has finished initialising, fills
 * the card prices and sets weekID and yearID to the trial or discount product when that product
 * has a price, or to the plain product when it does not. The Continue button buys whichever ID was
 * last set, so the product bought depends on the latest price refresh. Closing or buying sends the
 * user on according to the launch flags given to start.
 */
package com.example.chatgpt.ui.component.sub

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.chatgpt.ui.base.BaseActivity
import com.example.chatgpt.ui.component.main.MainActivity
import com.example.chatgpt.utils.AppUtils
import com.example.chatgpt.utils.SubUtils.buyIAP
import com.example.chatgpt.utils.logFirebaseEvent
import com.example.chatgpt.utils.performClick
import com.example.chatgpt.utils.toGone
import com.example.chatgpt.utils.toVisible
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.proxglobal.proxpurchase.PurchaseUpdateListener
import com.proxglobal.proxpurchase.model.Purchase
import com.proxglobal.purchase.PurchaseUtils
import com.veltanex.challengeapp.filter.databinding.ActivitySubAllNewBinding
import kotlin.math.roundToInt

class SubAllNewActivity : BaseActivity() {
    private lateinit var binding: ActivitySubAllNewBinding
    /**
     * Launch flags read from the intent extras in onCreate; onBackPressed and onPurchasedSuccess
     * use them to pick where the user goes next.
     */
    private var showInter: Boolean = false
    private var fromSplash: Boolean = false
    private var fromFilter: Boolean = false
    /**
     * Set true by activeYear and false by activeWeek and activeMonth.
     */
    private var checkWeekly = false
    /**
     * Product bought for the weekly card; updatePrice switches it between "free-trial-3ds" and
     * "premium-weekly" depending on whether the trial has a price.
     */
    private  var weekID = "free-trial-3ds"
    /**
     * Product bought for the yearly card; updatePrice switches it between "discount-year" and
     * "premium-yearly" in the same way.
     */
    private  var yearID = "discount-year"
    private var fromClick = false
    var fromOnboard = false
    companion object {
        /**
         * Writes each flag into an extra under the same key onCreate reads it back with; any flag
         * not passed is false.
         */
        @JvmStatic
        fun start(
            context: Context,
            showInter: Boolean = false,
            fromSplash: Boolean = false,
            fromFilter: Boolean = false,
            fromOnboard: Boolean = false,
        ) {
            val starter = Intent(context, SubAllNewActivity::class.java)
            starter.putExtra("showInter", showInter)
            starter.putExtra("fromSplash", fromSplash)
            starter.putExtra("fromFilter", fromFilter)
            starter.putExtra("fromOnboard", fromOnboard)
            context.startActivity(starter)
        }
    }
    override fun observeViewModel() {}

    /**
     * onCreate calls setContentView(binding.root), so binding has to be assigned here before that
     * line runs.
     */
    override fun initViewBinding() {
        binding = ActivitySubAllNewBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        logFirebaseEvent("IAP_Activity")
        // The remote value is in seconds and becomes milliseconds below, so 3 shows the close
        // button after 3000 ms. An unset key reads as 0, and the button then appears on the next
        // message loop pass.
        val timeShow = FirebaseRemoteConfig.getInstance().getLong("time_hold_iap")

         Handler().postDelayed({
             binding.btClose.toVisible()
         },timeShow*1000)

        showInter = intent.getBooleanExtra("showInter", false)
        fromSplash = intent.getBooleanExtra("fromSplash", false)
        fromFilter = intent.getBooleanExtra("fromFilter", false)
        fromOnboard = intent.getBooleanExtra("fromOnboard", false)
        val animDown = AnimationUtils.loadAnimation(this, com.veltanex.challengeapp.filter.R.anim.amin_left_to_right)
        binding.animationRewardsDialog.startAnimation(animDown)
        PurchaseUtils.addPurchaseUpdateListener(object : PurchaseUpdateListener {
            override fun onOwnedProduct(productId: String) {}

            override fun onPurchaseFailure(code: Int, errorMsg: String?) {}

            override fun onPurchaseSuccess(purchases: Purchase) {}

            override fun onUserCancelBilling() {}
        })
        // Restore gives the helper two callbacks: the first closes the screen, the second
        // refreshes the prices and shows a toast.
        binding.btRestore.performClick {
            PurchaseUtils.setActionPurchase({
                finish()
            },{
                updatePrice()
                Toast.makeText(this,"Updated purchase",Toast.LENGTH_SHORT).show()
            })
        }
        binding.btTerm.performClick {
            AppUtils.showPolicy(this, "https://policy.example/terms-of-use")

        }
        // Buys the selected card. Monthly always uses "premium-monthly". Yearly and weekly use the
        // current yearID and weekID. On success it logs the onboarding event when fromOnboard is
        // set, then the plan event, then calls onPurchasedSuccess. On failure it only logs
        // IAP_Fail. If no card is selected, nothing happens.
        binding.btContinue.performClick {
            if (binding.btMonth.isSelected) {
                buyIAP("premium-monthly") { isSuccessful ->
                    if (isSuccessful) {
                        if (fromOnboard) {
                            logFirebaseEvent("ds_atlaunch_purchase")
                        }
                        logFirebaseEvent("purchase_monthly")
                        onPurchasedSuccess()
                    } else {
                        logFirebaseEvent("IAP_Fail")

                    }
                }
            } else if (binding.btYearly.isSelected) {
                buyIAP(yearID) { isSuccessful ->
                    if (isSuccessful) {
                        if (fromOnboard) {
                            logFirebaseEvent("ds_atlaunch_purchase")
                        }
                        logFirebaseEvent("purchase_yearly")
                        onPurchasedSuccess()

                    } else {
                        logFirebaseEvent("IAP_Fail")
                    }
                }
            } else if (binding.btWeek.isSelected) {

                buyIAP(weekID) { isSuccessful ->
                    if (isSuccessful) {
                        if (fromOnboard) {
                            logFirebaseEvent("ds_atlaunch_purchase")
                        }
                        logFirebaseEvent("purchase_weekly")
                        onPurchasedSuccess()

                    } else {
                        logFirebaseEvent("IAP_Fail")
                    }
                }
            }
        }

        // The selected card gets 10sdp side margins against 20sdp for the others, and 65sdp height
        // against 50sdp, so it stands out wider and taller.
        var marginGapSelect =
            resources.getDimension(com.intuit.sdp.R.dimen._10sdp).roundToInt()
        // The yearly card starts selected, so one card is always selected before Continue can be
        // tapped.
        activeYear(marginGapSelect)
        binding.btMonth.setOnClickListener {
            activeMonth(marginGapSelect)
        }
        binding.btWeek.setOnClickListener {
            activeWeek(marginGapSelect)
        }
        binding.btYearly.setOnClickListener {
            activeYear(marginGapSelect)
        }
        binding.btClose.performClick {
            onBackPressed()
        }
    }

    /**
     * Steps run in this order: reset every card, select and enlarge this one, hide all price
     * blocks, then show one. If the trial product has a price, the trial block shows it. Otherwise
     * the renew text shows the weekly price plus "/week", for example "$4.99" becomes
     * "$4.99/week".
     */
    private fun activeWeek(marginGapSelect: Int) {
        fromClick = true
        checkWeekly = false
        resetAllItem()
        binding.btWeek.isSelected = true
        // The cast needs btWeek's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        binding.btWeek.layoutParams = (binding.btWeek.layoutParams as LinearLayout.LayoutParams).apply {
            height =  resources.getDimension(com.intuit.sdp.R.dimen._65sdp).roundToInt()
            setMarginStart(marginGapSelect)
            setMarginEnd(marginGapSelect)

        }
        resetStatus()
        if (PurchaseUtils.getPrice("free-trial-3ds").length > 0) {
            binding.llContentWeek.toVisible()
            weekID = "free-trial-3ds"
            binding.tvPriceWeek1.text = PurchaseUtils.getPrice(weekID)
        } else {
            binding.llContentRenew.toVisible()
            binding.tvPriceAutoRenew.text = PurchaseUtils.getPrice("premium-weekly") + "/week"
        }
        updatePrice()
    }
    /**
     * Hides all three price blocks so that only the one the active selector shows afterwards stays
     * visible.
     */
    private fun resetStatus() {
        binding.llContentYear.toGone()
        binding.llContentWeek.toGone()
        binding.llContentRenew.toGone()
    }
    /**
     * Monthly has no trial or discount variant, so it always shows the renew block with the price
     * followed by "/month".
     */
    private fun activeMonth(marginGapSelect: Int) {
        fromClick = true
        checkWeekly = false
        resetAllItem()
        binding.btMonth.isSelected = true
        binding.btMonth.layoutParams = (binding.btMonth.layoutParams as LinearLayout.LayoutParams).apply {
            height =  resources.getDimension(com.intuit.sdp.R.dimen._65sdp).roundToInt()
            setMarginStart(marginGapSelect)
            setMarginEnd(marginGapSelect)

        }
        resetStatus()
        binding.llContentRenew.toVisible()
        binding.tvPriceAutoRenew.text = PurchaseUtils.getPrice("premium-monthly") + "/month"
        updatePrice()

    }

    /**
     * Unlike the other two cards, btYearly sits in a ConstraintLayout, so its params are cast to
     * that type. With a discount, both the discounted and the full yearly price are shown. Without
     * one, the renew block shows the full price plus "/year".
     */
    private fun activeYear(marginGapSelect: Int) {
        checkWeekly = true
        resetAllItem()
        binding.btYearly.isSelected = true
        binding.btYearly.layoutParams = (binding.btYearly.layoutParams as ConstraintLayout.LayoutParams).apply {
            height =  resources.getDimension(com.intuit.sdp.R.dimen._65sdp).roundToInt()
            setMarginStart(marginGapSelect)
            setMarginEnd(marginGapSelect)

        }
        resetStatus()
        if (PurchaseUtils.getPrice("discount-year").length > 0) {
            binding.llContentYear.toVisible()
            // yearID may have been set by an earlier updatePrice. On the first call from onCreate
            // it still holds its initial "discount-year".
            binding.tvPriceYear1.text = PurchaseUtils.getPrice(yearID)
            binding.tvPriceYear2.text = PurchaseUtils.getPrice("premium-yearly")
        } else {
            binding.llContentRenew.toVisible()
            binding.tvPriceAutoRenew.text = PurchaseUtils.getPrice("premium-yearly") + "/year"

        }
        updatePrice()



    }

    /**
     * Restores the unselected look: all three cards deselected, 50sdp tall, 20sdp side margins.
     * Each selector calls this first, so only one card ends up enlarged.
     */
    private fun resetAllItem() {
        binding.btWeek.isSelected = false
        binding.btYearly.isSelected = false
        binding.btMonth.isSelected = false
        var itemHeight =
            resources.getDimension(com.intuit.sdp.R.dimen._50sdp).roundToInt()
        var itemMargin =
            resources.getDimension(com.intuit.sdp.R.dimen._20sdp).roundToInt()
        binding.btYearly.layoutParams = (binding.btYearly.layoutParams as ConstraintLayout.LayoutParams).apply {
            height = itemHeight
            setMarginStart(itemMargin)
            setMarginEnd(itemMargin)
        }
        binding.btMonth.layoutParams = (binding.btMonth.layoutParams as LinearLayout.LayoutParams).apply {
            height = itemHeight
            setMarginStart(itemMargin)
            setMarginEnd(itemMargin)
        }
        binding.btWeek.layoutParams = (binding.btWeek.layoutParams as LinearLayout.LayoutParams).apply {
            height = itemHeight
            setMarginStart(itemMargin)
            setMarginEnd(itemMargin)
        }

    }


    // Relaunches the app's launcher activity as a fresh task.
    private fun restartApp() {
        // The `!!` throws if the package has no launcher intent. CLEAR_TASK together with NEW_TASK
        // removes the existing task's activities before the launcher activity starts.
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)!!
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(launchIntent)
    }

    /**
     * When opened from the splash there may be no screen below this one, so MainActivity is
     * started before finishing; otherwise finishing returns to the caller.
     */
    fun onPurchasedSuccess() {
        logFirebaseEvent("IAP_Success")
        if (fromSplash) startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * Checks run in priority order. fromFilter just closes. showInter with fromSplash shows the
     * interstitial and then opens MainActivity. showInter alone just closes. Otherwise
     * MainActivity.start(this, true) runs. The default back behaviour is never called; finish does
     * the closing.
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


    override fun onResume() {
        super.onResume()

            // Runs on each return to the screen, including right after onCreate, so prices and
            // product IDs are refreshed after the user comes back from elsewhere.
            updatePrice()

    }

    /**
     * Each call registers a listener that runs the body after billing initialisation finishes. The
     * body runs on the UI thread because it changes views. An empty price string means the product
     * is unavailable, so the plain product is used. For example, an empty "discount-year" price
     * sets yearID to "premium-yearly" and hides the struck-through full price.
     */
    fun updatePrice() {
        PurchaseUtils.addInitBillingFinishListener {
            runOnUiThread {
                binding.tvPriceMonth.text = PurchaseUtils.getPrice("premium-monthly")
                if (PurchaseUtils.getPrice("discount-year").length == 0) {
                    yearID = "premium-yearly"
                    binding.tvPriceYear.text = PurchaseUtils.getPrice(yearID)
                    binding.tvPriceYearPerWeek.toGone()
                } else {
                    yearID = "discount-year"
                    binding.tvPriceYear.text = PurchaseUtils.getPrice(yearID)
                    binding.tvPriceYearPerWeek.toVisible()
                    binding.tvPriceYearPerWeek.text = PurchaseUtils.getPrice("premium-yearly")
                    // OR-ing adds the strike-through flag while keeping the existing paint flags,
                    // marking the full yearly price as the pre-discount price.
                    binding.tvPriceYearPerWeek.paintFlags =
                        binding.tvPriceYearPerWeek.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                if (PurchaseUtils.getPrice("free-trial-3ds").length == 0) {
                    weekID = "premium-weekly"
                    binding.tvFreeTrial.toGone()
                } else {
                    weekID = "free-trial-3ds"
                    binding.tvFreeTrial.toVisible()
                }
                binding.tvPriceWeek.text = PurchaseUtils.getPrice(weekID)
            }
        }
    }
}
