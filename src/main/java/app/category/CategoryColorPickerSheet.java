/*
 * Bottom sheet that lets the user pick a custom category color and reports it through
 * confirmCallback. onCreateView inflates the binding, and onViewCreated then wires the reset,
 * cancel and OK buttons to CategoryColorClickListener kinds 0, 1 and 2. It also registers the
 * sheet as the picker's listener and applies the init_color and color_resource_id arguments. Every
 * color event passes through onColorSelected, which stores currentColor, raises colorChanged and
 * refreshes the tinted preview and the hex label. The binding must be set before onViewCreated or
 * onColorSelected runs, because each read throws while it is still null.
 */
package app.category;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.ImageViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.hg.moneymanager.budgetapp.databinding.BottomSheetCustomCategoryColorBinding;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryColorPickerSheet extends BottomSheetDialogFragment implements ColorEnvelopeListener
{
	/**
	 * Assigned in onCreateView. Every later read checks it and throws an uninitialized-property
	 * exception when it is null.
	 */
	public BottomSheetCustomCategoryColorBinding binding;

	/**
	 * The last color passed to onColorSelected, starting with the init_color envelope. The OK
	 * button hands it to the callback.
	 */
	public ColorEnvelope currentColor;

    /**
     * Set by every onColorSelected call; onViewCreated clears it after showing the initial color.
     */
    public boolean colorChanged;

	/**
	 * Called by CategoryColorClickListener with a color or null plus the changed flag. When it is
	 * null, reset and OK just dismiss the sheet.
	 */
	public Function2 confirmCallback;

    static
    {
        INITIAL_FLAG = 0;
    }

	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup parent, final Bundle state)
	{
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		this.binding = BottomSheetCustomCategoryColorBinding.inflate(inflater, parent, false);
		return binding.getRoot();
}

	@Override
	public final void onViewCreated(final View view, final Bundle savedInstanceState)
	{
		Intrinsics.checkNotNullParameter(view, "view");

		final BottomSheetCustomCategoryColorBinding dailyBinding = this.binding;
        if (dailyBinding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        dailyBinding.customColorReset.setOnClickListener(new CategoryColorClickListener(this, 0));
        
        final BottomSheetCustomCategoryColorBinding dailyBinding2 = this.binding;
        if (dailyBinding2 == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        dailyBinding2.customColorCancel.setOnClickListener(new CategoryColorClickListener(this, 1));
        
        final BottomSheetCustomCategoryColorBinding dailyBinding3 = this.binding;
        if (dailyBinding3 == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        dailyBinding3.customColorOk.setOnClickListener(new CategoryColorClickListener(this, 2));
        
        final BottomSheetCustomCategoryColorBinding dailyBinding4 = this.binding;
        if (dailyBinding4 == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        dailyBinding4.customColorPicker.setColorListener(this);
        
        // Without arguments nothing is preset, and currentColor stays null until the user picks a
        // color.
        final BaseBundle arguments = getArguments();
        if (arguments != null)
        {
        // getInt yields 0 when the key is absent, so a bundle without init_color starts from color
        // int 0.
        final int i = arguments.getInt("init_color");
        final BottomSheetCustomCategoryColorBinding dailyBinding5 = this.binding;
        if (dailyBinding5 == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        
        dailyBinding5.customColorPicker.setInitialColor(i);
        
    	    // onColorSelected is called directly because setInitialColor alone does not update the
    	    // preview or currentColor.
    	    this.currentColor = new ColorEnvelope(i);
    	    final ColorEnvelope initColor = this.currentColor;
    	    this.onColorSelected(initColor, false);
    	    // The initial color does not count as a user change
    	    this.colorChanged = false;
    	
    	    // Setting the drawable after the tint works because the ImageView's tint list applies
    	    // to whatever drawable it later holds.
    	    final int resourceId = arguments.getInt("color_resource_id");
        final BottomSheetCustomCategoryColorBinding binding = this.binding;
        if (binding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        
		    binding.customColorPreview.setImageResource(resourceId);
        }
}

    @Override
    public final Dialog onCreateDialog(final Bundle bundle) {
        final Dialog super2a = super.onCreateDialog(bundle);
        final BottomSheetDialog local1 = (BottomSheetDialog) super2a;
        final BottomSheetBehavior behavior = local1.getBehavior();
        Intrinsics.checkNotNullExpressionValue(behavior, "baseDialog.behavior");

        // With dragging turned off, the user cannot swipe the sheet away.
        behavior.setDraggable(false);

        super2a.setOnShowListener(new BottomSheetOnShowListener());
        return super2a;
    }

@Override
public final void onColorSelected(final ColorEnvelope color, final boolean fromUser) {
    // This runs both for user picks and for the initial call from onViewCreated. fromUser is
    // ignored, so both kinds of call set colorChanged.
    this.currentColor = color;
    this.colorChanged = true;
	final String hex = color.getHexCode();
    // Color.parseColor accepts only #RRGGBB or #AARRGGBB and throws otherwise, so the hex code
    // must have six or eight hex digits. For example, hex FF3366CC becomes the opaque tint
    // #FF3366CC.
    final ColorStateList value = ColorStateList.valueOf(Color.parseColor("#" + hex));
    Intrinsics.checkNotNullExpressionValue(value, "valueOf(color)");
    final BottomSheetCustomCategoryColorBinding binding = this.binding;
    if (binding == null)
    {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
    ImageViewCompat.setImageTintList(binding.customColorPreview, value);

    final BottomSheetCustomCategoryColorBinding binding2 = this.binding;
    if (binding2 == null)
    {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
    binding2.customColorValuePreview.setText("#" + hex);
}

public static final int INITIAL_FLAG;
}
