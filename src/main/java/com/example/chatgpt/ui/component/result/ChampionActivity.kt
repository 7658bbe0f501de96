/*
 * Shows the screen reached at the end of a battle, with a back button and a call-to-action button.
 * The CTA's text and images come from two stored Hawk flags. The button's destination comes from
 * the integer "style" extra that start() puts on the intent: 0 or 1 opens RecordActivity with that
 * style, and any other value opens MainActivity. Each path logs an analytics event and then
 * finishes this screen. onCreate uses binding right after super.onCreate, so initViewBinding must
 * have run by then.
 */
package com.example.chatgpt.ui.component.result

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.example.chatgpt.ui.base.BaseActivity
import com.example.chatgpt.ui.component.main.MainActivity
import com.example.chatgpt.ui.component.recordvideo.RecordActivity
import com.example.chatgpt.utils.logFirebaseEvent
import com.example.chatgpt.utils.performClick
import com.example.chatgpt.utils.toGone
import com.example.chatgpt.utils.toVisible
import com.orhanobut.hawk.Hawk
import com.veltanex.challengeapp.filter.R
import com.veltanex.challengeapp.filter.databinding.ActivityChampionBinding

class ChampionActivity : BaseActivity(){

    companion object {

        @JvmStatic
        fun start(context: Context,style :Int = 0) {
            val intent = Intent(context, ChampionActivity::class.java)
                .putExtra("style",style)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityChampionBinding


    override fun initViewBinding() {
        binding = ActivityChampionBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun observeViewModel() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.getIntExtra("style", 0)
        binding.ivBack.performClick {
            finish()
        }
        // A missing key reads as false, so a fresh install shows the dragon ball prompt. Only when
        // both flags are true does the achievements variant appear and the CTA icon get hidden.
        if (!Hawk.get("check0",false)){
            binding.tvTitleCTA.text = "Try Dragon Ball Battle"
            binding.ivIconCTA.toVisible()
            binding.ivIconCTA.setImageResource(R.drawable.ic_battel_result)
            binding.ivText.setImageResource(R.drawable.text1)
        }else if (!Hawk.get("check1",false)){
            binding.tvTitleCTA.text = "Try Football Battle"
            binding.ivIconCTA.toVisible()
            binding.ivText.setImageResource(R.drawable.text1)
            binding.ivIconCTA.setImageResource(R.drawable.ic_ball)
        }else{
            binding.tvTitleCTA.text = "Player Achievements"
            binding.ivText.setImageResource(R.drawable.text2)
            binding.ivIconCTA.toGone()
        }
        binding.btCTA.performClick {
            // 0 = dragon ball, 1 = football, anything else goes back to the main screen
            when(val style = intent?.getIntExtra("style", 0)?:0){
                0, 1 ->{
                    RecordActivity.start(this, style)
                    // Only style 1 logs the football event, so style 0 logs the dragon ball one.
                    if (style == 1){
                        logFirebaseEvent("End_Click_Football")
                    }else{
                        logFirebaseEvent("End_Click_Dragonball")
                    }
                }
                else -> {
                    logFirebaseEvent("End_Click_Trending")
                    MainActivity.start(this,true)
                }
            }
            // Runs after every branch, so this screen always leaves the back stack once the CTA is
            // tapped.
            finish()
        }

    }

}
