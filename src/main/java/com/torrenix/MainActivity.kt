package com.torrenix

import android.os.Bundle
import android.view.Gravity
import androidx.drawerlayout.widget.DrawerLayout
import app.splash.ThemedActivity
import com.google.android.material.bottomappbar.BottomAppBar
import com.hg.moneymanager.budgetapp.R
import com.torrenix.ui.common.DateRangeMarker

/**
 * The main screen: the drawer with its menu, the collapsing app bar with the period's totals, the
 * home list, the bottom app bar and the add button.
 */
class MainActivity : ThemedActivity(), DateRangeMarker {

    lateinit var drawerLayout: DrawerLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)!!
        val bottomAppBar = findViewById<BottomAppBar>(R.id.bottom_app_bar)!!
        bottomAppBar.setNavigationOnClickListener { drawerLayout.openDrawer(Gravity.START) }
    }

    companion object {
        @JvmField
        val DEFAULT_INT = 0

        @JvmField
        val FLAGS = 0
    }
}
