/*
 * Layout wrapper that hands alignment-line work to ActionBarHelper. measure stores the constraints
 * and measures the inner wrapper of the node's delegate. It then passes the intermediate modifier
 * to Errors.fail and throws, so it never returns a Placeable.
 */
package app.layout

import androidx.compose.ui.layout.IntermediateLayoutModifier
import app.task2.AdParams
import app.util.AlignmentLine
import app.util.Placeable
import errors.Errors
import ui.ActionBarHelper

class IntermediateLayoutDelegate(
    val layoutNode: LayoutNode,
    scope: AdParams,
    val modifier: SemanticsHelper,
) : LayoutNodeWrapper(layoutNode, scope) {


    override fun calculateAlignmentLine(alignmentLine: AlignmentLine): Int {
        val i = ActionBarHelper.alignmentLinePosition(this, alignmentLine)
        // Each computed position is cached under its alignment line.
        alignmentLinesCache[alignmentLine] = i
        return i
    }


    override fun measure(constraints: UiState): Placeable {

        updateConstraints(constraints)

        val h = layoutNode.delegate!!
        val q = h.wrapper!!
        q.measure(constraints)

        q.measureResult().width
        q.measureResult().height

        val intermediateModifier =
            (modifier as ModifierHolder).layoutModifier as IntermediateLayoutModifier
        Errors.fail(intermediateModifier)
        throw NullPointerException()
    }

}
