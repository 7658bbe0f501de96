/*
 * Shows the image whose path arrives in the "path" extra and lets the user retry, go to the next
 * level, go back or save the image. onCreate reads the extras, fills the thumbnail after layout
 * and wires every button. Saving runs in a background coroutine and ends in onSaved on the UI
 * thread, which dismisses the progress HUD and calls nextScreen. The reward dialog and the
 * onResume purchase callback can set removeWatermark, and the save path reads it to decide whether
 * the original file is moved as is or a watermarked copy is written.
 */
package com.example.chatgpt.ui.component.result

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.example.chatgpt.ui.base.BaseActivity
import com.example.chatgpt.ui.component.recordvideo.RecordActivity
import com.example.chatgpt.ui.component.share.ShareFileActivity
import com.example.chatgpt.utils.FileUtilsEditor
import com.example.chatgpt.utils.SubUtils
import com.example.chatgpt.utils.UtilsJava
import com.example.chatgpt.utils.logFirebaseEvent
import com.example.chatgpt.utils.performClick
import com.example.chatgpt.utils.toGone
import com.example.chatgpt.utils.toVisible
import com.ntduc.fileutils.moveFile
import com.orhanobut.hawk.Hawk
import com.proxglobal.purchase.PurchaseUtils
import com.veltanex.challengeapp.filter.R
import com.veltanex.challengeapp.filter.databinding.ActivityResultBinding
import io.github.rupinderjeet.kprogresshud.KProgressHUD
import java.io.File
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResultActivity : BaseActivity() {
    lateinit var binding: ActivityResultBinding
    /**
     * Holds the path of an image, not a video, since it is decoded with BitmapFactory. It is an
     * empty string when the extra is absent.
     */
    var videoPath: String? = null
    /**
     * Holds the removeWatermark value captured when the last save started.
     */
    private var currentStatus = false
    /**
     * Set when a save finishes in onSaved and never cleared while the activity lives.
     */
    private var isSavedFile = false
    /**
     * A value of 0 or 1 shows the retry button, and any other value shows the next-level button.
     */
    private var gameStatus = 0
    private var isShowSub = false
    var removeWatermark = false
    /**
     * Full-size decoded image that the watermarked save draws on; only a scaled copy goes to the
     * thumbnail.
     */
    var bitmap: Bitmap? = null
    /**
     * Nullable because creating it can throw inside the try, so onSaved dismisses it through a
     * safe call.
     */
    private var hud: KProgressHUD? = null
    /**
     * Appended to analytics event names; for example, level 3 gives Result_Click_Retry_3.
     */
    var resultLevel = 1
    var typeGame = 0

    override fun initViewBinding() {
        binding = ActivityResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadInter("ID_Inter_Camera_Back")
        loadInter("ID_Inter_Camera_Next")
        loadBanner("ID_Collapsible_Results", binding.bannerContainer)
        videoPath = intent?.getStringExtra("path") ?: ""
        // Posted to the view so the decode and scaling usually run once ivThumb has a measured
        // width.
        binding.ivThumb.post {
            bitmap = BitmapFactory.decodeFile(videoPath, BitmapFactory.Options())
            // This is width over height. For example, a 1080 by 1920 image gives 0.5625, so a 720
            // px wide view gets a thumbnail 720 / 0.5625 = 1280 px tall.
            val widthAspectRatio = bitmap?.width?.toFloat()!! / bitmap?.height!!
            val w = binding.ivThumb.width
            val h = w / widthAspectRatio
            // Before layout the width can still be 0, in which case scaling and loading are
            // skipped. Only the thumbnail is scaled; the saved image keeps the decoded bitmap.
            if (w > 0 && h > 0) {
                val thumb = Bitmap.createScaledBitmap(bitmap!!, w, h.roundToInt(), true)
                Glide.with(this).asBitmap().load(thumb).into(binding.ivThumb)
            }
        }
        binding.ivBack.performClick {
            logFirebaseEvent("Result_Click_Close")
            onBack()
        }
        // These defaults match those of start: level 1, type 0, and status 0 from the
        // missing-extra fallback.
        resultLevel = intent?.getIntExtra("resultLevel", 1) ?: 1
        typeGame = intent?.getIntExtra("typeGame", 0) ?: 0
        gameStatus = intent?.getIntExtra("gameStatus", 0) ?: 0
        if (gameStatus == 0 || gameStatus == 1) {
            binding.btRetry.toVisible()
        } else {
            binding.btNextLevel.toVisible()
        }

        // Moves the text box from its place to 50 px down and back, one second each way, repeating
        // forever because of REVERSE with INFINITE.
        val animation = TranslateAnimation(
            Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, 50f
        ).apply {
            duration = 1000
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
            interpolator = LinearInterpolator()
        }
        binding.frTextBox.apply {
            setAnimation(animation)
        }
        binding.btRetry.performClick {
            logFirebaseEvent("Result_Click_Retry")
            showInter("ID_Inter_Camera_Next") {
                if (typeGame == 0) {
                    logFirebaseEvent("Result_Click_Retry_$resultLevel")
                } else {
                    logFirebaseEvent("Result_Click_Retry_FB_$resultLevel")
                }
                // Retry passes true as the first flag, while next level and back pass other
                // combinations to the same entry point.
                RecordActivity.start(this, typeGame, true, false, false)
                finish()
            }
        }
        binding.btNextLevel.performClick {
            // Reads the same extra again, so it equals the field typeGame.
            val typeGame = intent?.getIntExtra("typeGame", 0) ?: 0
            if (typeGame == 0) {
                logFirebaseEvent("Result_Click_Next_$resultLevel")
            } else {
                logFirebaseEvent("Result_Click_Next_FB_$resultLevel")
            }
            // Hawk holds a flag per game type under keys like check0 and check1. When the flag for
            // this type is set, the champion screen is opened instead of the next level.
            if (Hawk.get("check$typeGame", false) == true) {
                gotoChampionScreen()
            } else {
                showInter("ID_Inter_Camera_Next") {
                    RecordActivity.start(this, typeGame, false, true, false)
                    finish()
                }
            }
        }
        binding.ivDownload.performClick {
            // Already saved with the same watermark choice: skip saving again
            if (isSavedFile && currentStatus == removeWatermark) {
                Toast.makeText(
                    this@ResultActivity,
                    getString(R.string.save_successfully),
                    Toast.LENGTH_SHORT
                ).show()
                nextScreen()
                return@performClick
            }
            // Recorded before the save so the repeat check compares against the choice this save
            // used. For example, after a watermarked save and then a reward, removeWatermark is
            // true but currentStatus is false, so the next tap saves again.
            currentStatus = removeWatermark
            logFirebaseEvent("Result_Click_Save")
            try {
                hud = KProgressHUD.create(this@ResultActivity)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(false)
                    .setAnimationSpeed(2)
                    .setAutoDismiss(true)
                    .setDimAmount(0.5f)
                hud?.setCancellable(false)
                hud?.setLabel(getString(R.string.saving_video))
                hud?.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Folder creation, bitmap work and the file move run off the main thread, and onSaved
            // switches back with runOnUiThread.
            lifecycleScope.launch(Dispatchers.Default) {
                val typeGame = intent?.getIntExtra("typeGame", 0) ?: 0
                val resultFolder = File(FileUtilsEditor(this@ResultActivity).pathFolder)
                if (!resultFolder.exists()) {
                    resultFolder.mkdirs()
                }
                // The name carries the game type and the millisecond clock, such as TabBattle_1_
                // followed by the time and .jpg.
                val resultFile = File(
                    resultFolder,
                    "/TabBattle_" + typeGame + "_" + System.currentTimeMillis() + ".jpg"
                )
                if (removeWatermark) {
                    logFirebaseEvent("File_Save_Without_WM")
                    // Without the watermark nothing is re-encoded: the decoded bitmap is unused
                    // and the source file itself is moved into the result folder.
                    videoPath?.let {
                        this@ResultActivity.moveFile(File(it), resultFile) { file ->
                            onSaved(file)
                        }
                    }
                } else {
                    logFirebaseEvent("File_Save_With_WM")
                    // Built lazily on first use below, scaling the resource to 74 by 53 dp
                    // converted to pixels through UtilsJava.dpToPx, without filtering.
                    val logo by lazy {
                        Bitmap.createScaledBitmap(
                            BitmapFactory.decodeResource(resources, R.drawable.ic_watermark),
                            UtilsJava.dpToPx(74f, this@ResultActivity),
                            UtilsJava.dpToPx(53f, this@ResultActivity),
                            false
                        )
                    }

                    // The logo is drawn onto the full-size decoded bitmap, not the thumbnail.
                    // bitmapToFile writes the result, and that file is then moved into the result
                    // folder.
                    val bitmapAfterAddLogo =
                        UtilsJava.addImageWatermark(bitmap!!, logo)
                    val file = UtilsJava.bitmapToFile(
                        this@ResultActivity, bitmapAfterAddLogo, 500, false
                    )
                    this@ResultActivity.moveFile(file.absoluteFile, resultFile) {
                        onSaved(it)
                    }
                }

            }
        }
        // The reward callback hides the watermark overlay and the bouncing text box and sets
        // removeWatermark, so the next save takes the move-only branch.
        binding.ivCloseWatermark.performClick {
            SubUtils.showRewardRemoveWatermarkDialog(
                this,
                showIAP = {},
                onRewarded = {
                    binding.frWatermark.toGone()
                    binding.frTextBox.clearAnimation()
                    binding.frTextBox.toGone()
                    removeWatermark = true
                }
            )
        }
    }

    private fun gotoChampionScreen() {
        // Picks the first type whose flag is still unset. If check0 is unset it gives 0;
        // otherwise, if check1 is unset, it gives 1; if both are set, it gives 100.
        if (Hawk.get("check0", false) == false) {
            ChampionActivity.start(this, 0)
        } else if (Hawk.get("check1", false) == false) {
            ChampionActivity.start(this, 1)
        } else {
            ChampionActivity.start(this, 100)
        }
    }

    private fun nextScreen() {
        // The second callback sets isShowSub and opens the subscription screen, while the first
        // does nothing.
        PurchaseUtils.setActionPurchase({}, {
            isShowSub = true
            SubUtils.showSub(this, showInter = false, fromSplash = false, true, false)
        })
    }

    private fun startResult() {
        ShareFileActivity.startForResult(this@ResultActivity, videoPath!!)
    }

    override fun observeViewModel() {
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code leaves this screen open.
        if (resultCode == RESULT_OK) {
            val typeGame = intent?.getIntExtra("typeGame", 0) ?: 0
            RecordActivity.start(this, typeGame, false, false, false)
            finish()
        }
    }

    fun onSaved(file: File) {
        isSavedFile = true
        runOnUiThread {
            try {
                hud?.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Only a save without the watermark moves the file at videoPath, so only then does
            // videoPath follow it; a watermarked save leaves the original in place.
            if (currentStatus) videoPath = file.absolutePath
            Toast.makeText(
                this@ResultActivity,
                getString(R.string.save_successfully),
                Toast.LENGTH_SHORT
            ).show()
            nextScreen()
        }
    }

    /**
     * Empty and does not call super, so the system back action does nothing here; leaving goes
     * through ivBack and onBack.
     */
    override fun onBackPressed() {
    }

    private fun onBack() {
        // Navigation back to RecordActivity happens only inside the callback passed to showInter.
        showInter("ID_Inter_Camera_Back") {
            val typeGame = intent?.getIntExtra("typeGame", 0) ?: 0
            RecordActivity.start(this, typeGame, false, false, false)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // The first callback removes the watermark and also hides the banner. It is registered
        // again on every resume.
        PurchaseUtils.setActionPurchase({
            removeWatermark = true
            binding.frWatermark.toGone()
            binding.bannerContainer.toGone()
            binding.frTextBox.clearAnimation()
            binding.frTextBox.toGone()
        }, {})
    }

    companion object {
        @JvmStatic
        fun start(context: Context, videoPath: String, gameStatus: Int, typeGame: Int = 0, resultLevel: Int = 1) {
            // These extra keys must match the ones onCreate reads: path, gameStatus, typeGame and
            // resultLevel.
            val intent = Intent(context, ResultActivity::class.java)
                .putExtra("path", videoPath)
                .putExtra("gameStatus", gameStatus)
                .putExtra("typeGame", typeGame)
                .putExtra("resultLevel", resultLevel)
            context.startActivity(intent)
        }
    }
}
