package com.torrenix.ui.category

import android.os.Bundle
import app.splash.AdBaseActivity
import com.hg.moneymanager.budgetapp.R
import com.hg.moneymanager.budgetapp.databinding.ActivityCategorySettingBinding
import events.Analytics

/**
 * Category management, opened from the drawer and from the category picker's settings button
 * (with the "showAd" extra false): it holds CategorySettingActivityFragment, and the category
 * editor above it in the same container. When the editor closes, the category lists reload.
 */
class CategorySettingActivity : AdBaseActivity() {

    lateinit var binding: ActivityCategorySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCategorySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.menu_category)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // After recreation the fragment manager restores the fragment; adding it again would stack
        // a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.category_setting_content, CategorySettingActivityFragment())
                .commitNow()
        }
        supportFragmentManager.addOnBackStackChangedListener {
            // A count of 0 means the editor has been popped and only the list fragment shows.
            if (supportFragmentManager.backStackEntryCount == 0) {
                Analytics.shared.post("ReloadCategoryListNitifition", emptyMap())
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The default is true, so only an explicit false hides the ad.
        if (!intent.getBooleanExtra("showAd", true)) {
            val fragment = supportFragmentManager.findFragmentById(R.id.category_setting_content)
            // The container may hold the editor rather than the list fragment.
            if (fragment is CategorySettingActivityFragment) {
                CategorySettingActivityFragment.hideNativeAdView(fragment)
            }
        }
    }
}
