/*
 * Runs the app's main screen: a side drawer menu, a toolbar, a bottom bar that switches
 * R.id.frameLayout between a trending tab and a gallery tab, and a centre button that leads to
 * recording. onCreate loads ads, registers the delete receiver and the delete-request launcher,
 * wires every click handler and then forces the trending tab through handleIntent. onResume
 * reapplies the stored language, checks the stored push-update entry and calls the tab methods
 * again; those return early when their tab is already selected. Tab state is kept in the selected
 * flags of llTrending and llGallery together with isHomeTab and isClickGallery. hideBottomBar and
 * visibleBottomBar switch the screen chrome off for full-screen previews, and onBackPressed brings
 * it back as detail fragments are popped.
 */
package com.example.chatgpt.ui.component.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.app.ShareCompat
import androidx.core.net.toUri
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.example.chatgpt.App
import com.example.chatgpt.notificationPermission
import com.example.chatgpt.storagePermission
import com.example.chatgpt.data.dto.config.PushUpdate
import com.example.chatgpt.ui.base.BaseActivity
import com.example.chatgpt.ui.component.gallery.GalleryFragment
import com.example.chatgpt.ui.component.gallery.detail.DetailGalleryFragment
import com.example.chatgpt.ui.component.gallery.detail.DetailImageGalleryFragment
import com.example.chatgpt.ui.component.gallery.detail.DetailVideoGalleryFragment
import com.example.chatgpt.ui.component.home.HomeFragment
import com.example.chatgpt.ui.component.language.LanguageActivity
import com.example.chatgpt.ui.component.playtrending.PlayTrendingFragment
import com.example.chatgpt.ui.component.pushupdate.BottomFragmentPushUpdateNoRequied
import com.example.chatgpt.ui.component.pushupdate.BottomFragmentPushUpdateRequired
import com.example.chatgpt.ui.component.recordvideo.RecordActivity
import com.example.chatgpt.ui.component.toptrending.TopTrendingFragment
import com.example.chatgpt.ui.component.trendinghome.TrendingFragment
import com.example.chatgpt.ui.component.tutorial.TutorialActivity
import com.example.chatgpt.utils.AppUtils
import com.example.chatgpt.utils.PermissionExt
import com.example.chatgpt.utils.PermissionUtils
import com.example.chatgpt.utils.SubUtils
import com.example.chatgpt.utils.UtilsJava
import com.example.chatgpt.utils.changeCornerRadius
import com.example.chatgpt.utils.logFirebaseEvent
import com.example.chatgpt.utils.openInBrowser
import com.example.chatgpt.utils.performClick
import com.example.chatgpt.utils.replaceFragment
import com.example.chatgpt.utils.toGone
import com.example.chatgpt.utils.toVisible
import com.google.ads.pro.base.NativeAds
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.rate.ProxRateConfig
import com.google.rate.RatingDialogListener
import com.orhanobut.hawk.Hawk
import com.proxglobal.purchase.PurchaseUtils
import com.proxglobal.rate.RateUtils
import com.veltanex.challengeapp.filter.BuildConfig
import com.veltanex.challengeapp.filter.R
import com.veltanex.challengeapp.filter.databinding.ActivityMainBinding

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

/**
 * Hilt generates Hilt_MainActivity as a subclass of BaseActivity, so injection happens inside
 * super.onCreate before the rest of onCreate runs.
 */
@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity() {
    /**
     * Left empty because this screen observes no view model state.
     */
    override fun observeViewModel() {

    }

    /**
     * Companion members are shared by every MainActivity instance and outlive any one of them.
     */
    companion object {
        /**
         * Action string that deleteReceiver is registered for in onCreate.
         */
        const val ACTION_DELETE_ALL = "ACTION_DELETE_ALL"
        const val ACTION_UPDATE_POSITION = "action_update_position"
        /**
         * Reassigned by each new instance's onCreate, so it always refers to the most recently
         * created activity's launcher.
         */
        var launcher: ActivityResultLauncher<IntentSenderRequest>? = null
        /**
         * While this is true, checkPushUpdate returns before reading the stored update entry.
         */
        var isShowPopupUpdate = false
        var nativeTutorialList: ArrayList<NativeAds<*>?> = arrayListOf(null, null)
        /**
         * Starts the activity from any context and carries showTrending as a boolean extra.
         */
        @JvmStatic
        fun start(context: Context, showTrending: Boolean) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("showTrending", showTrending)
            context.startActivity(intent)
        }
    }

    /**
     * An intent delivered to an existing instance takes the same path as the launch intent in
     * onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Passes forceClick true so the trending fragment is replaced even when that tab is already
     * selected, then restores any bars that a preview hid.
     */
    private fun handleIntent(intent: Intent) {
        onClickTrending(true)
        visibleBottomBar()
    }

    override fun onStop() {
        super.onStop()
        Log.d("TAG", "onStop: ")
    }

    /**
     * Time of the last accepted back press from elapsedRealtime. For example, a press at 10000 ms
     * is accepted, one at 11500 ms is ignored, and one at 12100 ms is accepted.
     */
    private var mLastClickTime: Long = 0
    /**
     * Set when the home button opens the subscription screen; the next onResume clears it and
     * starts RecordActivity with type 0, whatever the user chose there.
     */
    private var iapShowed = false

    /**
     * Shows the tutorial on the first camera open and recording after that; both paths finish this
     * activity, so the main screen leaves the stack.
     */
    private fun startCam(type: Int) {
        if (AppUtils.isFirstOpenCam(this)) {
            TutorialActivity.start(this, type)
            finish()
        } else {
            RecordActivity.start(this, type)
            finish()
        }
    }

    /**
     * Every binding!! access in this class depends on this assignment having run first.
     */
    override fun initViewBinding() {
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
    }

    var binding: ActivityMainBinding? = null
    /**
     * Set only by onClickHome and cleared by both tab methods; while it is true, onResume does not
     * touch the tabs.
     */
    private var isHomeTab = false
    private var checkShare = false
    /**
     * Set by a tap on the premium icon and consumed once by the next onResume, which logs a
     * purchase event if ads are removed by then.
     */
    private var clickPremium = false
    /**
     * Rebuilt by requestPermission on each gallery request, before onClickGallery puts it into the
     * frame.
     */
    private var galleryFragment: TopTrendingFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set up on every create, as a recreation (rotation, process restore) brings new views;
        // only the notification prompt and the open count wait for a fresh start.
        loadAds()

        if (savedInstanceState == null) PermissionExt.requestPermission(this, notificationPermission) { }
        // Registered on every create and paired with the unregister call in onDestroy.
        AppUtils.registerReceiverNotExported(this, deleteReceiver, IntentFilter(ACTION_DELETE_ALL))
        // The delete callback runs on the UI thread and sends action_update_file and then
        // action_reload_data; a cancel does nothing.
        launcher = UtilsJava.requestLauncher(this, object : UtilsJava.ICallBack {
            override fun onDelete() {
                runOnUiThread {
                    sendBroadcast(Intent("action_update_file"))
                    sendBroadcast(Intent("action_reload_data"))
                }
            }

            override fun onCancel() {
            }
        })
        if (savedInstanceState == null) checkFirstOpenMain()
        // Click wiring comes before handleIntent, which reads the bar views to select the trending
        // tab.
        setUpNavigate()
        onClickBottomBar()
        onClick()
        handleIntent(intent)
    }

    private fun loadAds() {
        // The collapsible banner goes into bannerContainer; the interstitial loaded under
        // ID_Inter_Home is the one the home button shows through showInter.
        loadBanner("ID_Collapsible_Home", binding!!.bannerContainer)
        loadInter("ID_Inter_Home")
    }

    private fun setUpNavigate() {
        // Both drawer callbacks hide the soft keyboard once the drawer settles and swallow any
        // exception from doing so.
        val toggle = object : ActionBarDrawerToggle(
            this,
            binding!!.drawerLayout,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        ) {
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                try {
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    // The safe call keeps a missing focused view from throwing here.
                    imm.hideSoftInputFromWindow(this@MainActivity.currentFocus?.windowToken, 0)
                } catch (e: Exception) {
                    e.stackTrace
                }
            }

            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                try {
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(this@MainActivity.currentFocus!!.windowToken, 0)
                } catch (e: Exception) {
                    e.stackTrace
                }
            }
        }
        binding!!.drawerLayout.addDrawerListener(toggle)
        binding!!.navigationview.changeCornerRadius()
        // Aligns the toggle's state with whether the drawer is open right now.
        toggle.syncState()


        binding!!.ivMenu.performClick {
            logFirebaseEvent("Home_Click_Settings")
            binding!!.drawerLayout.openDrawer(GravityCompat.START)
        }
        binding!!.layoutMenuLeft.ivMenuLeft.performClick {
            binding!!.drawerLayout.closeDrawer(GravityCompat.START)
        }
        Log.d("MainActivityTAG", "setUpNavigate: ${ App.pricesProductID }")
        // Sets checkShare and opens a plain-text chooser with a store link built from packageName.
        binding!!.layoutMenuLeft.llShareApp.performClick {
            logFirebaseEvent("Menu_Click_Share")
            checkShare = true
            ShareCompat.IntentBuilder.from(this)
                .setType("text/plain")
                .setChooserTitle("Chooser title")
                .setText("http://play.google.com/store/apps/details?id=$packageName")
                .startChooser()
        }
        binding!!.layoutMenuLeft.llRateApp.performClick {
            logFirebaseEvent("Menu_Click_Rate")
            // Passes isFinish false so the dialog's later button only logs, then asks the rate
            // helper to show the dialog.
            initDialogRate(false)
            RateUtils.showAlways(supportFragmentManager)

        }
        binding!!.layoutMenuLeft.llPremium.performClick {
            logFirebaseEvent("Menu_Click_IAP")
            SubUtils.showSub(this)
        }
        // Read once per onCreate; when enable_sub_2 is false the premium menu entry is hidden, and
        // the purchase action in onResume can hide it too.
        if (!FirebaseRemoteConfig.getInstance().getBoolean("enable_sub_2")) {
            binding!!.layoutMenuLeft.llPremium.toGone()
        }
        binding!!.layoutMenuLeft.llPolicy.performClick {
            logFirebaseEvent("Menu_Click_Policy")
            openInBrowser(
                "https://policy-host.example/Privacy/Privacy.html".toUri(),
                this
            )
        }

        binding!!.layoutMenuLeft.llLanguage.performClick {
            logFirebaseEvent("Menu_Click_Language")
            LanguageActivity.start(this, false)
        }

    }


    /**
     * Starts at 0 for each new instance, so a recreated activity can show the optional update
     * sheet again.
     */
    private var pushUpdateChecks = 0

    /**
     * On every open after the first, the stored count (default 1) is read and stored plus one, and
     * the rate dialog appears when the read value is even and the app is not rated. Opens two,
     * three and five read 1, 2 and 4, so the third and fifth show it. The first open only sets the
     * first-open flag.
     */
    private fun checkFirstOpenMain() {
        if (!AppUtils.isFirstOpenMain(this)) {
            val count = Hawk.get("count_open_main", 1)
            Hawk.put("count_open_main", count + 1)
            if (count % 2 == 0 && !RateUtils.isRated(this)) {
                try {
                    initDialogRate(false)
                    RateUtils.showAlways(supportFragmentManager)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        AppUtils.setFirstOpenMain(this)
    }

    private fun onClickHome() {
        // Stops the home fragment from being replaced again while it is already shown.
        if (isHomeTab) return
        isHomeTab = true
        resetBottomBar()
        replaceFragment(this, R.id.frameLayout, HomeFragment.newInstance(), false)
        binding!!.tvTitle.toGone()
        binding!!.llTutorial.toGone()
        binding!!.ivTitle.toVisible()
        window.setBackgroundDrawableResource(R.drawable.bg_home)
    }


    override fun onResume() {
        super.onResume()

        // clickPremium is checked first so the purchase event is logged at most once per premium
        // tap.
        if (clickPremium) {
            clickPremium = false
            if (PurchaseUtils.isRemoveAds_2()) {
                logFirebaseEvent("ds_iconpremium_purchase")
            }
        }

        if (iapShowed) {
            iapShowed = false
            RecordActivity.start(this, 0)
        }

        // Hawk is initialised again on each resume ahead of updateTextLanguage and
        // checkPushUpdate, which both read from it.
        Hawk.init(this).build()
        updateTextLanguage()
        checkPushUpdate()
        // The first action hides the premium icon, the menu entry and the banner, and destroys and
        // clears the banner ad; the second action shows the premium icon again.
        PurchaseUtils.setActionPurchase({
            binding?.ivPremium?.toGone()
            binding!!.layoutMenuLeft.llPremium.toGone()
            binding!!.bannerContainer.toGone()
            try {
                banner?.pauseAds()
                banner?.destroyAds()
                banner = null
                binding!!.bannerContainer.removeAllViews()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }, {
            binding?.ivPremium?.toVisible()
        })

        // Neither tab method does anything more than clear isHomeTab when its tab is already
        // selected. The gallery path only rebuilds the screen when neither tab is selected.
        if (!isHomeTab) {
            if (binding!!.llTrending.isSelected) {
                onClickTrending()
            } else {
                onClickGallery()
            }
        }
    }

    /**
     * Chooses the toolbar title in updateTextLanguage; a trending tap clears it and a granted
     * gallery request sets it.
     */
    private var isClickGallery = false

    private fun updateLanguage() {
        // Falls back to English when no language_code is stored.
        val locale = Locale(Hawk.get("language_code", Locale.ENGLISH.language))
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        // This changes the resources only for later lookups, which is why updateTextLanguage sets
        // every visible label again afterwards.
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    private fun updateTextLanguage() {
        updateLanguage()
        binding!!.tvBottomTrending.text = getString(R.string.trending)
        binding!!.tvBottomGallery.text = getString(R.string.gallery)
        binding!!.layoutMenuLeft.tvMenu.text = getString(R.string.menu)
        binding!!.layoutMenuLeft.tvPremium.text = getString(R.string.get_premium)
        binding!!.layoutMenuLeft.tvLanguage.text = getString(R.string.language)
        binding!!.layoutMenuLeft.tvRate.text = getString(R.string.rate_app)
        binding!!.layoutMenuLeft.tvShare.text = getString(R.string.share_app)
        binding!!.layoutMenuLeft.tvPolicy.text = getString(R.string.privacy_policy)
        if (!isClickGallery) {
            binding!!.tvTitle.text = getString(R.string.trending)
        } else {
            binding!!.tvTitle.text = getString(R.string.gallery)
        }
    }

    /**
     * Needs the remote flag, no purchase, and an even countClickPlay above 1. Counts 2 and 4 pass;
     * counts 1 and 3 fail.
     */
    private fun isShowIAP(): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean("enable_show_iap")
                && !isPurchased
                && HomeFragment.countClickPlay > 1 && HomeFragment.countClickPlay % 2 == 0
    }

    private fun onClickBottomBar() {
        binding!!.llBottomBar.performClick { }
        binding!!.llTrending.performClick {
            logFirebaseEvent("Home_Click_Trending")
            onClickTrending()
            isClickGallery = false
        }
        // The permission request and tab switch run only when gallery is not already selected.
        binding!!.llGallery.performClick(2000) {
            logFirebaseEvent("Home_Click_Gallery")
            if (!binding!!.llGallery.isSelected)
                requestPermission()

        }
        binding!!.ivHome.performClick {
            logFirebaseEvent("Home_Click_Home")

            // The counter goes up before isShowIAP checks it, so the second and fourth home taps
            // open the subscription screen when the other conditions hold. Other taps show the
            // interstitial and then start recording.
            HomeFragment.countClickPlay++
            if (isShowIAP()) {
                iapShowed = true
                SubUtils.showSub(this, fromFilter = true)
            } else
                showInter("ID_Inter_Home") {
                    RecordActivity.start(this, 0)
                    finish()
                }
        }

    }


    /**
     * isHomeTab is cleared even when the method returns early because trending is already
     * selected.
     */
    private fun onClickTrending(forceClick: Boolean = false) {
        isHomeTab = false
        if (!forceClick) {
            if (binding!!.llTrending.isSelected) {
                return
            }
        }
        // Each call builds a new TrendingFragment; its create callback routes to startCam and its
        // preview callback hides the bars.
        replaceFragment(
            this, R.id.frameLayout, TrendingFragment().instance(checkSlider = checkSlider,
            object : TrendingFragment.OnClickListener {
                override fun onClickCreate(type: Int) {
                    startCam(type)
                }

                override fun onClickPreview() {
                    hideBottomBar()
                }
            }), false
        )
        window.setBackgroundDrawableResource(R.drawable.bg_home_trending)
        binding!!.tvTitle.toVisible()
        binding!!.llTutorial.toVisible()
        binding!!.ivTitle.toGone()
        binding!!.tvTitle.text = getString(R.string.trending)
        binding!!.ivMore.toGone()
        binding!!.ivDelete.toGone()
        binding!!.ivCloseSelect.toGone()
        binding!!.ivMenu.toVisible()
        // Both flags are cleared before trending is marked, so exactly one tab ends up selected.
        resetBottomBar()
        binding!!.llTrending.isSelected = true
        binding!!.llGallery.isSelected = false
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("Main_TAG", "onDestroy: ")
        try {
            // Unregistering failures are ignored.
            unregisterReceiver(deleteReceiver)
        } catch (e: Exception) {

        }
    }

    /**
     * Rating Dialog
     */
    private fun initDialogRate(isFinish: Boolean = true) {
        // The later button calls finishAffinity only when isFinish is set and the back stack is
        // empty; every call in this file passes false, so here it only logs.
        val config = ProxRateConfig()
        config.listener = object : RatingDialogListener {
            override fun onLaterButtonClicked() {
                logFirebaseEvent("Rate_Click_Later")
                if (isFinish) {
                    if (supportFragmentManager.backStackEntryCount == 0) {
                        finishAffinity()
                    }
                }
            }

            override fun onDone() {
            }

            override fun onSubmitButtonClicked(rate: Int, comment: String) {
                logFirebaseEvent("Rate_Click_submit")
            }

            override fun onChangeStar(rate: Int) {
                logFirebaseEvent("Rate_Click_star")
            }

        }
        // A tap outside the dialog dismisses it.
        config.canceledOnTouchOutside = true
        RateUtils.init(R.layout.dialog_rating_new)
        RateUtils.setConfig(config)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The 2000 ms throttle applies before anything else, so closing the drawer is throttled
        // too.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        // The open drawer takes the back press first; next, a detail page brings the bars back
        // before its entry is popped; otherwise back goes on as usual and leaves the app.
        if (binding!!.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding!!.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            val findPlayTrending =
                supportFragmentManager.findFragmentByTag(PlayTrendingFragment::class.java.name)
            // PlayTrendingFragment is popped without calling visibleBottomBar, unlike the three
            // gallery detail fragments below.
            if (findPlayTrending != null) {
                supportFragmentManager.popBackStack()
            } else {
                val detailImageGallery =
                    supportFragmentManager.findFragmentByTag(DetailImageGalleryFragment::class.java.name)
                if (detailImageGallery != null) {
                    visibleBottomBar()
                    supportFragmentManager.popBackStack()

                } else {
                    val detailVideoGallery =
                        supportFragmentManager.findFragmentByTag(DetailVideoGalleryFragment::class.java.name)
                    if (detailVideoGallery != null) {
                        visibleBottomBar()
                        supportFragmentManager.popBackStack()
                    } else {
                        val detail =
                            supportFragmentManager.findFragmentByTag(DetailGalleryFragment::class.java.name)
                        if (detail != null) {
                            visibleBottomBar()
                            supportFragmentManager.popBackStack()
                        } else
                            super.onBackPressed()
                    }
                }

            }
        }
    }

    /**
     * Clears both tab flags; callers then set the one they want.
     */
    private fun resetBottomBar() {
        binding!!.llTrending.isSelected = false
        binding!!.llGallery.isSelected = false
    }

    /**
     * Precondition: galleryFragment must already have been built by requestPermission, because the
     * replace below dereferences it.
     */
    private fun onClickGallery(forceClick: Boolean = false) {
        isHomeTab = false
        if (!forceClick) {
            if (binding!!.llGallery.isSelected) {
                return
            }
        }
        window.setBackgroundDrawableResource(R.drawable.bg_home_trending)
        binding!!.tvTitle.text = getString(R.string.gallery)
        binding!!.tvTitle.toVisible()
        binding!!.llTutorial.toVisible()
        binding!!.ivTitle.toGone()
        // Registers purchase actions that only toggle the premium icon, not the banner or the menu
        // entry.
        PurchaseUtils.setActionPurchase({
            binding?.ivPremium?.toGone()
        }, {
            binding?.ivPremium?.toVisible()
        })
        resetBottomBar()
        binding!!.llTrending.isSelected = false
        binding!!.llGallery.isSelected = true
        replaceFragment(
            this,
            R.id.frameLayout,galleryFragment!!
            , false)
    }

    private fun onClick() {
        // Sets clickPremium so the next onResume can log whether the purchase went through.
        binding?.ivPremium?.performClick {
            logFirebaseEvent("ds_iconpremium_imp")
            logFirebaseEvent("Home_Click_IAP")
            clickPremium = true
            SubUtils.showSub(this)
        }
        // Opens the tutorial with type 0 and finishes this activity.
        binding?.llTutorial?.performClick(){
            logFirebaseEvent("Home_Click_Tutorial")
            TutorialActivity.start(this,0)
            finish()
        }
        binding!!.ivMore.performClick {

        }
        // Leaves gallery selection mode with the same steps deleteReceiver uses.
        binding!!.ivCloseSelect.performClick {
            isSelectGallery = false
            binding!!.ivCloseSelect.toGone()
            binding!!.ivDelete.toGone()
            binding!!.ivMore.toVisible()
            binding!!.ivMenu.toVisible()
        }
        binding!!.ivDelete.performClick {

        }
    }

    // Leaves gallery selection mode once all items have been deleted
    private val deleteReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            isSelectGallery = false
            binding!!.ivCloseSelect.toGone()
            binding!!.ivDelete.toGone()
            binding!!.ivMore.toVisible()
            binding!!.ivMenu.toVisible()
        }
    }


    /**
     * Passed to every new TrendingFragment; nothing in this file changes it from false.
     */
    private var checkSlider = false
    /**
     * Public so fragment callbacks can call it when a preview opens; the drawer is locked closed
     * so a swipe cannot open it while the chrome is hidden.
     */
    fun hideBottomBar() {
        isShowingBottomBar = false
        binding?.bannerContainer?.toGone()
        binding!!.rlBottom.toGone()
        binding!!.ivHome.toGone()
        binding!!.rlToolbar.toGone()
        binding!!.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    private var isShowingBottomBar = true
    private var isSelectGallery = false

    /**
     * Reverses hideBottomBar, including unlocking the drawer; called by handleIntent and by
     * onBackPressed when a gallery detail page closes.
     */
    fun visibleBottomBar() {
        Log.d("MainActivity", "visibleBottomBar: ")
        binding!!.bannerContainer.toVisible()
        isShowingBottomBar = true
        binding!!.rlBottom.toVisible()
        binding!!.ivHome.toVisible()
        binding!!.rlToolbar.toVisible()
        binding!!.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    private fun requestPermission() {
        // The gallery create callback does nothing; the trending listener matches the one the
        // trending tab uses.
        galleryFragment = TopTrendingFragment().instance(object : GalleryFragment.OnClickListener {
            override fun onClickCreate() {
            }
        }, object : TrendingFragment.OnClickListener {
            override fun onClickCreate(type: Int) {
                startCam(type)
            }

            override fun onClickPreview() {
                hideBottomBar()
            }
        })
        // isClickGallery is set on both granted paths, so updateTextLanguage titles the screen
        // Gallery.
        if (PermissionUtils.permissionGranted(this, storagePermission)) {
            onClickGallery()
            isClickGallery = true
            return
        }
        PermissionExt.requestPermission(this, storagePermission) { granted ->
            if (granted) {
                logFirebaseEvent("Request_File_Success")
                onClickGallery()
                isClickGallery = true
            } else {
                // A denial leaves the current tab as it is and shows a toast naming
                // storagePermission.
                logFirebaseEvent("Request_File_Fail")
                Toast.makeText(
                    this, getString(
                        R.string.these_permissions_are_denied2,
                        storagePermission
                    ), Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Reads the stored PushUpdate, falling back to a default instance; nothing is shown unless
     * status is true.
     */
    private fun checkPushUpdate() {
        if (isShowPopupUpdate) return
            val update = Hawk.get("PUSH_UPDATE", PushUpdate())
            if (update.status) {
                // The required sheet is shown once for each entry equal to this build's version
                // code, so duplicate entries show it more than once.
                if (update.statusRequired && !update.versionCodeRequired.isEmpty()) {
                    for (s in update.versionCodeRequired) {
                        // Each entry is parsed as an Int and compared with this build's version
                        // code.
                        if (s.toInt() == BuildConfig.VERSION_CODE) {
                            BottomFragmentPushUpdateRequired(object :
                                BottomFragmentPushUpdateRequired.OnClickUpdate {
                                override fun onClickUpdate() {
                                    // When suspend is set, the update button opens the store page
                                    // for newPackage; otherwise it opens this app's rating.
                                    if (update.suspend) {
                                        AppUtils.openStore(this@MainActivity, update.newPackage)
                                    } else {
                                        AppUtils.rateApp(this@MainActivity)
                                    }
                                }
                            }).show(
                                supportFragmentManager,
                                "BottomFragmentPushUpdateNoRequired"
                            )
                        }
                    }
                } else {
                    // The pushUpdateChecks field lets this branch act only once per activity
                    // instance: the first entry bumps it, and any later entry or later resume
                    // returns early.
                    for (s in update.versionCodeRequired) {
                        // Only the first entry of versionCodeRequired is ever compared against the
                        // version code in this branch.
                        if (pushUpdateChecks != 0) {
                            return
                        }
                        pushUpdateChecks++
                        if (s.toInt() == BuildConfig.VERSION_CODE) {
                            BottomFragmentPushUpdateNoRequied(object :
                                BottomFragmentPushUpdateNoRequied.OnClickUpdate {
                                override fun onClickUpdate() {
                                    AppUtils.rateApp(this@MainActivity)
                                }
                            }).show(
                                supportFragmentManager, "BottomFragmentPushUpdateNoRequired"
                            )
                        }

                    }
                }
            }
    }
}
