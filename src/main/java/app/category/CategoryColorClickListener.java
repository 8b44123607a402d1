/*
 * Click handler shared by the three buttons of CategoryColorPickerSheet, where kind picks the
 * action: 0 is wired to reset, 1 to cancel, and any other value to OK. Each action dismisses the
 * sheet except OK when ActivityUtils.isVip is false, which keeps the sheet open and starts the
 * subscription screen. Results reach the caller through the sheet's confirmCallback as a pair of
 * color and changed flag.
 */
package app.category;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import utils.ActivityUtils;

public final class CategoryColorClickListener implements View.OnClickListener {
	public final int kind;

    public final CategoryColorPickerSheet owner;
	
	public CategoryColorClickListener(final CategoryColorPickerSheet owner, final int i) {
		this.kind = i;
        this.owner = owner;
	}

    @Override
    public final void onClick(final View view) {
        final CategoryColorPickerSheet sheet = owner;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                sheet.dismiss();
                final Function2 callback = sheet.confirmCallback;
                if (callback != null) {
                    // Reset passes null in place of a color, with the sheet's colorChanged flag as
                    // the second argument.
                    callback.invoke(null, sheet.colorChanged);
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                sheet.dismiss();
                return;
            default:
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        final Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        // Only when isVip is true does the picked color reach the callback. The sheet is dismissed
        // before the callback runs, so the callback sees a sheet that is already closing.
        if (ActivityUtils.isVip(context)) {
            sheet.dismiss();
            final Function2 callback2 = sheet.confirmCallback;
            if (callback2 != null) {
                callback2.invoke(sheet.currentColor, sheet.colorChanged);
            }
        } else {
            // Not subscribed: open the subscription screen instead
            final Intent intent = new Intent("android.intent.action.subscribe.introduce");
            // Setting the package limits the custom action to this app's own activities.
            intent.setPackage(sheet.requireContext().getPackageName());
            intent.putStringArrayListExtra("productId", CollectionsKt.arrayListOf("2008", "2009", "2010"));
            intent.putExtra("productType", "subs");
            intent.putExtra("source", "custom_category_color");
            sheet.requireContext().startActivity(intent);
        }
        return;
        }
    }
}
