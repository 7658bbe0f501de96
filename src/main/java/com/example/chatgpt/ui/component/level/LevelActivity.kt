/*
 * Shows a three-column grid of levels for one of two themes. Each level is marked done, open or
 * locked from the current level that start passes in. Launching through start supplies the
 * currentLevel and type extras. The flags are written onto the level objects before the list is
 * handed to LevelAdapter, which only reads them.
 */
package com.example.chatgpt.ui.component.level

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.example.chatgpt.getThemeFootballLevelList
import com.example.chatgpt.getThemeSunukoLevelList
import com.example.chatgpt.ui.base.BaseActivity
import com.example.chatgpt.ui.component.level.adapter.LevelAdapter
import com.example.chatgpt.utils.performClick
import com.veltanex.challengeapp.filter.R
import com.veltanex.challengeapp.filter.databinding.ActivityLevelBinding

class LevelActivity : BaseActivity() {

    private lateinit var binding: ActivityLevelBinding

    override fun initViewBinding() {
        binding = ActivityLevelBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun observeViewModel() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setBackgroundDrawableResource(R.drawable.bg_home)

        loadNative("ID_Native_Level", binding.frAd)
        loadBanner("ID_Collap_Filter", binding.frBannerAd)

        // Missing extras fall back to level 1 and type 0. Any type other than 0 picks the football
        // list.
        val currentLevel = intent?.getIntExtra("currentLevel", 1) ?: 1
        val type = intent?.getIntExtra("type", 0) ?: 0
        val levelGameList = if (type == 0) getThemeSunukoLevelList() else getThemeFootballLevelList()
        // Levels before the current one are marked selected, the current one is open, the rest are locked
        for ((index, level) in levelGameList.withIndex()) {
            // With currentLevel 3, indexes 0 and 1 are done, index 2 is open, and index 3 onward
            // is locked. With currentLevel 0 no index is below -1, so the extra index 0 check is
            // what keeps the first level open.
            if (index < currentLevel - 1) {
                level.selected = true
                level.isLocked = false
            } else if (index == currentLevel - 1 || (index == 0 && currentLevel == 0)) {
                level.selected = false
                level.isLocked = false
            } else {
                level.selected = false
                level.isLocked = true
            }
        }
        val adapter = LevelAdapter(levelGameList, this)
        binding.rvLevelList.layoutManager = GridLayoutManager(this, 3)
        binding.rvLevelList.adapter = adapter
        binding.ivSave.performClick { finish() }
        binding.ivBack.performClick { finish() }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, currentLevel: Int, type: Int) {
            val intent = Intent(context, LevelActivity::class.java)
            intent.putExtra("currentLevel", currentLevel)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
