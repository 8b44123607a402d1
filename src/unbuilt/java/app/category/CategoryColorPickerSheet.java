package app.category;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.DailyBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.hg.moneymanager.budgetapp.R;
import com.skydoves.colorpickerview.ColorPickerView;

import bottomsheet.BaseBottomSheetDialog;
import bottomsheet.BaseBottomSheetFragment;
import colorlisteners.ColorPickListener;
import colorpicker.ColorHex;
import functions.Callback2;
import imagecompat.ImageTints;
import runtime.Checks;
import viewbinding.ViewFinder;

/**
 * Bottom sheet for picking a custom category color; it reports the result through confirmCallback.
 */
public final class CategoryColorPickerSheet extends BaseBottomSheetFragment implements ColorPickListener
{
	public DailyBinding binding;

	public ColorHex currentColor;

    /**
     * Set by every applyColor call; onViewCreated clears it after showing the initial color.
     */
    public boolean colorChanged;

	public Callback2 confirmCallback;

    static
    {
        INITIAL_FLAG = 0;
    }

	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup parent, final Bundle state)
	{
		Checks.checkNotNullParameter(inflater, "inflater");
		final View contentViewsRootView = inflater.inflate(R.layout.bottom_sheet_custom_category_color, parent, false);
        int id = R.id.custom_color_cancel;
		// Each required child is looked up in turn; id always holds the last one tried, so the
		// error below names the first missing view.
		final MaterialButton customColorCancel = (MaterialButton) ViewFinder.findChildViewById(contentViewsRootView, id);
		if (customColorCancel != null)
		{
            id = R.id.custom_color_ok;
			final MaterialButton customColorOk = (MaterialButton) ViewFinder.findChildViewById(contentViewsRootView, id);
			if (customColorOk != null)
			{
                id = R.id.custom_color_picker;
				final ColorPickerView customColorPicker = (ColorPickerView) ViewFinder.findChildViewById(contentViewsRootView, id);
				if (customColorPicker != null)
				{
                    id = R.id.custom_color_preview;
					final AppCompatImageView customColorPreview = (AppCompatImageView) ViewFinder.findChildViewById(contentViewsRootView, id);
					if (customColorPreview != null)
					{
                        id = R.id.custom_color_reset;
						final MaterialButton customColorReset = (MaterialButton) ViewFinder.findChildViewById(contentViewsRootView, id);
						if (customColorReset != null)
						{
                            id = R.id.custom_color_value_preview;
							final MaterialTextView customColorValuepreview = (MaterialTextView) ViewFinder.findChildViewById(contentViewsRootView, id);
							if (customColorValuepreview != null)
							{
								this.binding = new DailyBinding((ConstraintLayout) contentViewsRootView, customColorCancel, customColorOk, customColorPicker, customColorPreview, customColorReset, customColorValuepreview, 1);
								final ConstraintLayout cccc;
								switch (1)
								{
								case 1:
									cccc = (ConstraintLayout) binding.root;
									break;

								default:
									cccc = (ConstraintLayout) binding.root;
								}

								Checks.checkNotNullExpressionValue(cccc, "binding.root");
								return cccc;
                        }
                    }
                }
            }
        }
        }
				final String resourceName = contentViewsRootView.getResources().getResourceName(id);
				// Reached only when one of the six views is absent from the layout.
				throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                
}

	@Override
	public final void onViewCreated(final View view, final Bundle savedInstanceState)
	{
		Checks.checkNotNullParameter(view, "view");

		final DailyBinding dailyBinding = this.binding;
        if (dailyBinding == null)
        {
            Checks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) dailyBinding.resetButton).setOnClickListener(new CategoryColorClickListener(this, 0));
        
        final DailyBinding dailyBinding2 = this.binding;
        if (dailyBinding2 == null)
        {
            Checks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) dailyBinding2.cancelButton).setOnClickListener(new CategoryColorClickListener(this, 1));
        
        final DailyBinding dailyBinding3 = this.binding;
        if (dailyBinding3 == null)
        {
            Checks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) dailyBinding3.okButton).setOnClickListener(new CategoryColorClickListener(this, 2));
        
        final DailyBinding dailyBinding4 = this.binding;
        if (dailyBinding4 == null)
        {
            Checks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ColorPickerView) dailyBinding4.colorPicker).setColorListener(this);
        
        final BaseBundle arguments = super.mArguments;
        // Without arguments the picker keeps its default color, currentColor stays null and the
        // preview image is not set.
        if (arguments != null)
        {
        final int i = arguments.getInt("init_color");
        final DailyBinding dailyBinding5 = this.binding;
        if (dailyBinding5 == null)
        {
            Checks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        
        ((ColorPickerView) dailyBinding5.colorPicker).setInitialColor(i);
        
    	    // applyColor is called directly because setInitialColor alone does not update the
    	    // preview or currentColor.
    	    this.currentColor = new ColorHex(i);
    	    final ColorHex initColor = this.currentColor;
    	    this.applyColor(initColor);
    	    // The initial color does not count as a user change
    	    this.colorChanged = false;
    	
    	    // A missing key yields 0 from getInt, which is passed to setImageResource as is.
    	    final int resourceId = arguments.getInt("color_resource_id");
        final DailyBinding binding = this.binding;
        if (binding == null)
        {
            Checks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        
		    ((AppCompatImageView) binding.colorPreview).setImageResource(resourceId);
        }
}

    @Override
    public final Dialog onCreateDialog(final Bundle bundle) {
        final Dialog super2a = super.onCreateDialog(bundle);
        final BaseBottomSheetDialog local1 = (BaseBottomSheetDialog) super2a;
        final BottomSheetBehavior behavior = local1.getBehavior();
        Checks.checkNotNullExpressionValue(behavior, "baseDialog.behavior");

        // Dragging is off, so the sheet closes only through its buttons or the dialog's own
        // dismissal.
        behavior.draggable = false;

        super2a.setOnShowListener(new BottomSheetOnShowListener());
        return super2a;
    }

/**
 * Stores the color, marks it changed, and tints the preview and label with it; binding must
 * already exist.
 */
public final void applyColor(final ColorHex color) {
    this.currentColor = color;
    this.colorChanged = true;
	final String hex = color.hex;
    // hex has no leading hash, so one is added for parseColor and for the label.
    final ColorStateList value = ColorStateList.valueOf(Color.parseColor("#" + hex));
    Checks.checkNotNullExpressionValue(value, "valueOf(color)");
    final DailyBinding binding = this.binding;
    if (binding == null)
    {
        Checks.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
    ImageTints.setImageTintList((AppCompatImageView) binding.colorPreview, value);

    final DailyBinding binding2 = this.binding;
    if (binding2 == null)
    {
        Checks.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
    ((MaterialTextView) binding2.valuePreview).setText("#" + hex);
}

public static final int INITIAL_FLAG;
}
