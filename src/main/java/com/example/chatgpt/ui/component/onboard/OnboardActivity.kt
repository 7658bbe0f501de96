package com.example.chatgpt.ui.component.onboard

import android.content.Context
import android.content.Intent
import com.example.chatgpt.ui.base.BaseActivity

class OnboardActivity : BaseActivity() {

    override fun initViewBinding() {
    }

    override fun observeViewModel() {
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, OnboardActivity::class.java))
        }
    }
}
