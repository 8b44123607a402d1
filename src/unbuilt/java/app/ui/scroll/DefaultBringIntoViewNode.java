/*
 * Bring-into-view node with no behaviour beyond its base class, built by the kind 0 modifier.
 */
package app.ui.scroll;

import common.CommonUtils;

public final class DefaultBringIntoViewNode extends BringIntoViewNode {

    public DefaultBringIntoViewNode(ViewBringIntoViewResponder defaultParent) {
        // The null check runs before the superclass constructor.
        super(requireDefaultParent(defaultParent));
    }

    private static ViewBringIntoViewResponder requireDefaultParent(ViewBringIntoViewResponder defaultParent) {
        CommonUtils.checkNotNullParameter(defaultParent, "defaultParent");
        return defaultParent;
    }
}
