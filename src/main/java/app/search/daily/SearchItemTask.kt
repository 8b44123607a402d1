package app.search.daily

import com.torrenix.dy.search4vip.SearchActivity

/**
 * Searches the shown query again after a bill changed (mode 1) or was deleted (mode 0), so the
 * results follow the database.
 */
class SearchItemTask(private val activity: SearchActivity, private val mode: Int) : Runnable {
    override fun run() {
        // query is read at run time, so the text shown at that moment is searched.
        activity.search(activity.query)
    }
}
