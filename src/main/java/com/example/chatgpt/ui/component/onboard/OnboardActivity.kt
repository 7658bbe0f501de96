package com.example.chatgpt.ui.component.onboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.example.chatgpt.data.dto.guide.Guide
import com.example.chatgpt.ui.base.BaseActivity
import com.example.chatgpt.ui.component.main.MainActivity
import com.example.chatgpt.ui.component.onboard.adapter.GuideAdapter
import com.example.chatgpt.ui.component.splash.SplashActivity
import com.example.chatgpt.utils.AppUtils
import com.example.chatgpt.utils.NetworkUtil
import com.example.chatgpt.utils.SubUtils
import com.proxglobal.purchase.PurchaseUtils
import com.veltanex.challengeapp.filter.databinding.ActivityOnboardBinding

class OnboardActivity : BaseActivity() {
    private lateinit var binding: ActivityOnboardBinding
    private val list = ArrayList<Guide>()

    override fun initViewBinding() {
        binding = ActivityOnboardBinding.inflate(layoutInflater)
    }

    override fun observeViewModel() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        list.add(
            Guide(
                bgOnboard = "onboard/bg_onboard1.webp",
                image = "onboard/onboard1.webp",
                title = "TAP FAST TO WIN",
                sub = "",
                index = 0
            )
        )
        list.add(
            Guide(
                bgOnboard = "onboard/bg_onboard2.webp",
                image = "onboard/onboard2.webp",
                title = "PLAY THE TRENDING CHALLENGES",
                sub = "",
                index = 1
            )
        )
        list.add(
            Guide(
                bgOnboard = "onboard/bg_onboard3.webp",
                image = "onboard/onboard3.webp",
                title = "SAVE AND SHARE YOUR RESULTS",
                sub = "",
                index = 2
            )
        )

        binding.viewPager.adapter = GuideAdapter(supportFragmentManager, list)
        GuideAdapter.callback = object : GuideAdapter.IClickNext {
            override fun onClickNext() {
                // The last slide ends the first open; the others move the pager on by one.
                if (binding.viewPager.currentItem < list.size - 1) {
                    binding.viewPager.currentItem++
                } else {
                    nextScreen()
                }
            }
        }
    }

    // The first open is over: splash and language screens close, then the route is the one the
    // splash takes on a later open.
    private fun nextScreen() {
        AppUtils.setFirstOpenApp(this)
        sendBroadcast(Intent(SplashActivity.ACTION_FINISH).setPackage(packageName))
        PurchaseUtils.setActionPurchase({
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }, {
            if (NetworkUtil.isConnection(this)) {
                SubUtils.showSub(this, fromOnboard = true)
            } else {
                startActivity(Intent(this, MainActivity::class.java))
            }
            finish()
        })
    }

    // Back is ignored, as on the splash and language screens.
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, OnboardActivity::class.java))
        }
    }
}
