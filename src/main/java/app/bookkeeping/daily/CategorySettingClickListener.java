/*
 * Click handler that opens the category settings screen with showAd set to false, then reports an
 * INPUT_CLICKED_CATEGORY_MANAGE event with no parameters.
 */
package app.bookkeeping.daily;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.util.AppHelpers;

import com.torrenix.ui.category.CategorySettingActivity;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CategorySettingClickListener implements View.OnClickListener {


    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(view.getContext(), CategorySettingActivity.class);
        intent.putExtra("showAd", false);
        view.getContext().startActivity(intent);

        // The event is sent after startActivity, using the clicked view's context.
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        AppHelpers.reportEvent(context, "INPUT_CLICKED_CATEGORY_MANAGE", MapsKt.emptyMap());
    }
}
