/*
 * Shows a saved media file named by the "path" extra, lets the user send it to one of several apps
 * or a generic share sheet, and reports a result back to the caller. onCreate reads the extras,
 * loads the preview, ads and interstitial, then wires every button; the back controls show the
 * interstitial before finishing with RESULT_CANCELED, while the finish button returns RESULT_OK at
 * once. Purchase callbacks hide the premium row, and from onResume the ad frame too. The rating
 * flow needs initDialogRate to set the layout and config on RateUtils before RateUtils.showAlways
 * is called.
 */
package com.example.chatgpt.ui.component.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import com.bumptech.glide.Glide
import com.example.chatgpt.data.dto.video.VideoType
import com.example.chatgpt.ui.base.BaseActivity
import com.example.chatgpt.utils.AppUtils
import com.example.chatgpt.utils.logFirebaseEvent
import com.example.chatgpt.utils.SubUtils
import com.example.chatgpt.utils.performClick
import com.example.chatgpt.utils.toGone
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.rate.ProxRateConfig
import com.google.rate.RatingDialogListener
import com.orhanobut.hawk.Hawk
import com.proxglobal.purchase.PurchaseUtils
import com.proxglobal.rate.RateUtils
import com.veltanex.challengeapp.filter.R
import com.veltanex.challengeapp.filter.databinding.ActivitySharingBinding
import java.io.File

class ShareFileActivity : BaseActivity() {
    private var fromResult = false
    private lateinit var binding: ActivitySharingBinding
    private var file: File? = null
    private var handler: Handler? = null
    private var styleVideo: VideoType? = null

    companion object {
        private const val CONTENT_SHARE = ""

        /**
         * Plain launch; the caller gets no result, and neither starter sets "fromResult" or
         * "styleVideo", so onCreate reads false and null for them.
         */
        @JvmStatic
        fun start(context: Context, path: String) {
            val intent = Intent(context, ShareFileActivity::class.java)
                .putExtra("path", path)
            context.startActivity(intent)
        }

        /**
         * Uses request code 1, so the caller's onActivityResult sees RESULT_OK from the finish
         * button or RESULT_CANCELED from either back control.
         */
        @JvmStatic
        fun startForResult(context: Activity, path: String) {
            val intent = Intent(context, ShareFileActivity::class.java)
                .putExtra("path", path)
            context.startActivityForResult(intent, 1)
        }
    }

    /**
     * binding is lateinit, so onCreate and onResume throw UninitializedPropertyAccessException if
     * this has not run before them.
     */
    override fun initViewBinding() {
        binding = ActivitySharingBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        // Unlike the registration in onCreate, this callback also hides the native ad frame.
        PurchaseUtils.setActionPurchase({ binding.llPremium.toGone();binding.frAds.toGone() }, {})
    }

    private fun shareOnYouTube(videoFileUri: Uri) {
        try {
            // Targets the YouTube package directly; if no activity can take the intent,
            // startActivity throws and the catch retries through AppUtils.shareFile with the same
            // package.
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "video/*"
            shareIntent.putExtra(Intent.EXTRA_STREAM, videoFileUri)
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "")
            shareIntent.setPackage("com.google.android.youtube")
            startActivity(shareIntent)
        } catch (ex: Exception) {
            AppUtils.shareFile(this, file, "", "com.google.android.youtube"
            )
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        loadNative("ID_Native_Share", binding.frAds)
        // Preloaded here so the back controls can show it later under the same key.
        loadInter("ID_Inter_Share_Back")

        // A missing "path" leaves file null; that null is passed to every share call and to Glide
        // unchanged.
        val path = intent?.getStringExtra("path")
        fromResult = intent?.getBooleanExtra("fromResult", false) ?: false
        styleVideo = intent?.getParcelableExtra("styleVideo")
        file = path?.let(::File)

        Glide.with(this).load(path).into(binding.ivMedia)
        binding.llShareInsta.performClick {
            logFirebaseEvent("Result_Click_Share_Instagram")
            AppUtils.shareFile(
                this@ShareFileActivity,
                file,
                CONTENT_SHARE,
                "com.instagram.android"
            )
        }
        // The TikTok, Facebook and Messenger buttons log no analytics event, unlike the Instagram,
        // other-share and premium buttons.
        binding.llShareTiktok.performClick {
            AppUtils.shareFile(
                this@ShareFileActivity,
                file,
                CONTENT_SHARE,
                "com.ss.android.ugc.trill"
            )
        }
        binding.llShareFB.performClick {
            AppUtils.shareFile(
                this@ShareFileActivity,
                file,
                CONTENT_SHARE,
                "com.facebook.katana"
            )
        }
        binding.llShareMess.performClick {
            AppUtils.shareFile(
                this@ShareFileActivity,
                file,
                CONTENT_SHARE,
                "com.facebook.orca"
            )
        }
        binding.llShare.performClick {
            logFirebaseEvent("Result_Click_Share_Other")
            AppUtils.shareFile(
                this@ShareFileActivity,
                file,
                CONTENT_SHARE
            )
        }
        // Both back controls run the same flow, and the activity finishes only from inside the
        // interstitial callback.
        binding.ivBack.performClick {
            showInter("ID_Inter_Share_Back") {
                setResult(RESULT_CANCELED, intent)
                finish()
            }
        }

        binding.tvBack.performClick {
            showInter("ID_Inter_Share_Back") {
                setResult(RESULT_CANCELED, intent)
                finish()
            }
        }

        // Returns the launching intent unchanged as the result data, with no interstitial first.
        binding.btFinish.performClick {
            setResult(RESULT_OK, intent)
            finish()
        }
        binding.llPremium.performClick {
            logFirebaseEvent("Result_Click_Share_Premium")
            SubUtils.showSub(this@ShareFileActivity)
        }
        PurchaseUtils.setActionPurchase({ binding.llPremium.toGone() }, {})
    }

    // Counts saved results and, after a delay, shows the rating dialog if the app isn't rated yet
    private fun showRateAndFilterDialog() {
        handler = Handler()
        handler?.postDelayed({
            // The counter goes up on every run, whether or not the app is already rated; starting
            // from 0, the first run stores 1.
            Hawk.put("SAVE_RESULT", Hawk.get("SAVE_RESULT", 0) + 1)
            if (!RateUtils.isRated(this)) {
                try {
                    // Passes false, so the later button handler in initDialogRate never finishes
                    // this activity.
                    initDialogRate(false)
                    RateUtils.showAlways(supportFragmentManager)
                } catch (e: Exception) {
                }
            }
        }, 2000L)
    }

    override fun observeViewModel() {

    }

    private fun initDialogRate(isFinish: Boolean) {
        val config = ProxRateConfig()
        config.listener = object : RatingDialogListener {
            override fun onSubmitButtonClicked(rate: Int, comment: String) {
                val bundle = Bundle()
                bundle.putString("event_type", "rated")
                bundle.putString("comment", comment)
                bundle.putString("star", "$rate star")
                FirebaseAnalytics.getInstance(this@ShareFileActivity)
                    .logEvent("prox_rating_layout", bundle)
            }

            override fun onDone() {
            }

            override fun onLaterButtonClicked() {
                val bundle = Bundle()
                bundle.putString("event_type", "cancel")
                FirebaseAnalytics.getInstance(this@ShareFileActivity)
                    .logEvent("prox_rating_layout", bundle)
                // Finishes only when asked to by isFinish and no fragment is left on the back
                // stack, so a dialog still stacked keeps the activity open.
                val count = supportFragmentManager.backStackEntryCount
                if (isFinish && count == 0) {
                    finish()
                }
            }

            override fun onChangeStar(rate: Int) {
                // Only ratings of 4 or 5 stars are logged while the user changes stars; a move to
                // 3 logs nothing.
                if (rate >= 4) {
                    val bundle = Bundle()
                    bundle.putString("event_type", "rated")
                    bundle.putString("star", "$rate star")
                    FirebaseAnalytics.getInstance(this@ShareFileActivity)
                        .logEvent("prox_rating_layout", bundle)
                }
            }
        }
        // Tapping outside closes the dialog, and no callback in this listener runs for that case.
        config.isCanceledOnTouchOutside = true
        // The layout must be set before the config, and both before RateUtils.showAlways, which is
        // the order showRateAndFilterDialog follows.
        RateUtils.init(R.layout.dialog_rating_new)
        RateUtils.setConfig(config)
    }
}
