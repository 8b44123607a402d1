/*
 * Focus listener whose behaviour depends on an integer kind and on the type of target it was built
 * with. Kind 0 collapses the DailyInputActivity bottom sheet when the view gains focus. Kind 1
 * hides the soft keyboard once none of a group of EditTexts holds focus. Kind 2 asks a
 * ClearTextIconHelper to recompute its icon, and every other kind passes the focus state to a
 * DropdownIconHelper. Each case casts the target without a check, so the target must match the
 * kind.
 */
package app.bookkeeping.daily;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.broadcast.ServiceLookup;
import app.broadcast.ServiceNames;

import app.compat.ReceiverConstants;

import app.databinding.ActivityDailyInputBinding;

import app.endicon.ClearTextIconHelper;
import app.endicon.DropdownIconHelper;

import app.viewcompat.InsetsController;
import app.viewcompat.ViewApi30;
import app.viewcompat.ViewRegistry;

import com.torrenix.ui.daily.DailyInputActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.WeakHashMap;

import app.measurement.z3_2;

public final class FocusChangeHandler implements View.OnFocusChangeListener {

    /**
     * 0 to 2 select fixed cases; any other value falls through to the dropdown helper.
     */
    public final int type;
    /**
     * An activity, an EditText array, a ClearTextIconHelper or a DropdownIconHelper, depending on
     * type.
     */
    public final Object target;

    public FocusChangeHandler(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }


    @Override
    public final void onFocusChange(View view, boolean z) {
        Object service;
        int defaultZero;
        switch (this.type) {
            case 0:
                DailyInputActivity dailyInputActivity = (DailyInputActivity) this.target;
                defaultZero = DailyInputActivity.DEFAULT_ZERO;
                z3_2.D(dailyInputActivity, "this$0");
                if (z) {
                    ActivityDailyInputBinding activityDailyInputBinding = dailyInputActivity.binding;
                    if (activityDailyInputBinding != null) {
                        BottomSheetBehavior behavior = BottomSheetBehavior.from((ConstraintLayout) activityDailyInputBinding.bottomSheet);
                        z3_2.C(behavior, "from(binding.bottomSheet)");
                        if (behavior.L != 4) {
                            behavior.C(4);
                        }
                    } else {
                        z3_2.x0("binding");
                        throw null;
                    }
                }
                return;
            case 1:
                // Runs on both gain and loss of focus. It returns early while any field of the
                // group has focus, so the keyboard is hidden only when focus has left all of them.
                EditText[] editTextArr = (EditText[]) this.target;
                for (EditText editText : editTextArr) {
                    if (editText.hasFocus()) {
                        return;
                    }
                }
                WeakHashMap weakHashMap = ViewRegistry.views;
                InsetsController controller;

                // Below API 30, a controller is built from the hosting activity's window; from API
                // 30 on, the view supplies one directly.
                if (Build.VERSION.SDK_INT < 30) {
                    Context context = view.getContext();
                    // walk up the wrapper chain until the hosting activity is found
                    while (true) {
                        if (context instanceof ContextWrapper) {
                            // The walk stops at an Activity; any other wrapper is unwrapped one
                            // level at a time.
                            if (!(context instanceof Activity)) {
                                context = ((ContextWrapper) context).getBaseContext();
                                continue;
                            }
                            Window window = ((Activity) context).getWindow();
                            if (window != null) {
                                controller = new InsetsController(window, view);
                                break;
                            }
                        }
                        // A context that is not a ContextWrapper, or an activity without a window,
                        // gives no controller.
                        controller = null;
                        break;
                    }
                } else {
                    controller = ViewApi30.getInsetsController(view);
                }
                // Without a controller, the InputMethodManager system service is used to hide the
                // keyboard for this view's window.
                if (controller != null) {
                    controller.impl.hideIme();
                } else {
                    Context context2 = view.getContext();
                    Object obj = ReceiverConstants.LOCK;
                    String str = null;
                    // From API 23 the service is fetched by class. Below that, its name is taken
                    // from ServiceNames and the context is asked by name.
                    if (Build.VERSION.SDK_INT >= 23) {
                        service = ServiceLookup.getService(context2, InputMethodManager.class);
                    } else {
                        if (Build.VERSION.SDK_INT >= 23) {
                            str = ServiceLookup.getServiceName(context2, InputMethodManager.class);
                        } else {
                            str = (String) ServiceNames.names.get(InputMethodManager.class);
                        }
                        if (str != null) {
                            service = context2.getSystemService(str);
                        } else {
                            service = null;
                        }

                    }
                    InputMethodManager inputMethodManager = (InputMethodManager) service;
                    // If the service cannot be obtained, the keyboard is left as it is.
                    if (inputMethodManager != null) {
                        // Flags 0 means the hide is not limited to a keyboard that was shown
                        // implicitly.
                        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
                return;

            case 2:
                ClearTextIconHelper clearHelper = (ClearTextIconHelper) this.target;
                // The helper decides from its own state whether the clear icon should show; the
                // focus value z is not used.
                clearHelper.updateIcon(clearHelper.shouldShowIcon());
                return;
            default:
                DropdownIconHelper dropdownHelper = (DropdownIconHelper) this.target;
                // The focus state is stored before refreshState, so the refresh sees the new
                // value.
                dropdownHelper.hasFocus = z;
                dropdownHelper.refreshState();
                // On focus loss the icon is unchecked and popupShown is reset to false; gaining
                // focus keeps both as they are.
                if (!z) {
                    dropdownHelper.setIconChecked(false);
                    dropdownHelper.popupShown = false;
                    return;
                }
                return;
        }
    }


}
