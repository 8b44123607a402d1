package com.torrenix.data

import app.bill.CategoryStore

/**
 * The app's own settings in the "main_app" preferences: which view the home app bar shows.
 */
object AppSettings {
    /** In the order of the app bar's style: 0 shows the budget, 1 the balance. */
    enum class TopBarIndex { BUDGET, BALANCE }

    @JvmStatic
    fun getTopBarIndex(): TopBarIndex =
        TopBarIndex.values()[CategoryStore.getMainPrefs().getInt("top_bar_index", TopBarIndex.BUDGET.ordinal)]

    @JvmStatic
    fun saveTopBarIndex(index: TopBarIndex) {
        CategoryStore.getMainPrefs().edit().putInt("top_bar_index", index.ordinal).apply()
    }
}
