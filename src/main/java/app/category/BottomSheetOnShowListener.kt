/*
 * When a bottom sheet dialog is shown, sets the sheet's peek height to its full measured height
 * and requests a relayout, so the collapsed state shows the whole sheet.
 */
package app.category

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hg.moneymanager.budgetapp.R

class BottomSheetOnShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        // The cast throws if this listener is attached to any other dialog type.
        val bottomSheetDialog = di as BottomSheetDialog
        val bottomSheetInternal = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheetInternal?.let {
            val behavior = bottomSheetDialog.behavior
            behavior.peekHeight = it.height
            it.parent.parent.requestLayout()
        }
    }
}
