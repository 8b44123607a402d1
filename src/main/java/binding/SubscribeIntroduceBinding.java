/*
 * Connects the subscription screen's layout to typed fields. inflate creates the view tree and
 * always finishes through bind, which looks up each required child by id in a fixed order and
 * wraps the three plan cards with ChartInput.bind. The first lookup that finds nothing stops the
 * search, and the resource name of that id is put into a NullPointerException, so a layout missing
 * any of these views fails at bind time rather than at first use.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.hg.moneymanager.budgetapp.R;

import app.layout.ChartInput;

/**
 * View binding of res/layout/subscribe_introduce.xml, written as the generator would.
 */
public final class SubscribeIntroduceBinding {
    private final LinearLayout rootView;
    public final ChartInput firstPriceItem;
    public final MaterialTextView loadFailTips;
    public final ContentLoadingProgressBar loadingBar;
    public final ContentLoadingProgressBar loadingProgress;
    public final MaterialButton payButton;
    public final MaterialButton restoreButton;
    public final MaterialButton retryButton;
    public final ChartInput secondPriceItem;
    public final RecyclerView skillList;
    public final ChartInput thirdPriceItem;

    private SubscribeIntroduceBinding(LinearLayout rootView, ChartInput firstPriceItem, MaterialTextView loadFailTips, ContentLoadingProgressBar loadingBar, ContentLoadingProgressBar loadingProgress, MaterialButton payButton, MaterialButton restoreButton, MaterialButton retryButton, ChartInput secondPriceItem, RecyclerView skillList, ChartInput thirdPriceItem) {
        this.rootView = rootView;
        this.firstPriceItem = firstPriceItem;
        this.loadFailTips = loadFailTips;
        this.loadingBar = loadingBar;
        this.loadingProgress = loadingProgress;
        this.payButton = payButton;
        this.restoreButton = restoreButton;
        this.retryButton = retryButton;
        this.secondPriceItem = secondPriceItem;
        this.skillList = skillList;
        this.thirdPriceItem = thirdPriceItem;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SubscribeIntroduceBinding inflate(LayoutInflater inflater) {
        // With no parent the root is inflated detached and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static SubscribeIntroduceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a parent supply the root's layout
        // parameters and returns the root itself, which bind expects; attaching is done by hand
        // afterwards.
        View root = inflater.inflate(R.layout.subscribe_introduce, parent, false);
        if (attachToParent) {
            // Attaching requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static SubscribeIntroduceBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so when a break leaves this block it still holds the
        // id of the view that was not found.
        missingId: {
            id = R.id.first_price_item;
            View firstPriceItem = rootView.findViewById(id);
            if (firstPriceItem == null) {
                break missingId;
            }
            // Each plan card is wrapped as soon as it is found; ChartInput.bind casts the view to
            // PriceView, so a card of another type throws ClassCastException rather than the
            // missing-view error.
            ChartInput firstPriceItemBinding = ChartInput.bind(firstPriceItem);
            id = R.id.load_fail_tips;
            MaterialTextView loadFailTips = rootView.findViewById(id);
            if (loadFailTips == null) {
                break missingId;
            }
            id = R.id.loading_bar;
            ContentLoadingProgressBar loadingBar = rootView.findViewById(id);
            if (loadingBar == null) {
                break missingId;
            }
            id = R.id.loading_progress;
            ContentLoadingProgressBar loadingProgress = rootView.findViewById(id);
            if (loadingProgress == null) {
                break missingId;
            }
            id = R.id.pay_button;
            MaterialButton payButton = rootView.findViewById(id);
            if (payButton == null) {
                break missingId;
            }
            id = R.id.restore_button;
            MaterialButton restoreButton = rootView.findViewById(id);
            if (restoreButton == null) {
                break missingId;
            }
            id = R.id.retry_button;
            MaterialButton retryButton = rootView.findViewById(id);
            if (retryButton == null) {
                break missingId;
            }
            id = R.id.second_price_item;
            View secondPriceItem = rootView.findViewById(id);
            if (secondPriceItem == null) {
                break missingId;
            }
            ChartInput secondPriceItemBinding = ChartInput.bind(secondPriceItem);
            id = R.id.skill_list;
            RecyclerView skillList = rootView.findViewById(id);
            if (skillList == null) {
                break missingId;
            }
            id = R.id.third_price_item;
            View thirdPriceItem = rootView.findViewById(id);
            if (thirdPriceItem == null) {
                break missingId;
            }
            ChartInput thirdPriceItemBinding = ChartInput.bind(thirdPriceItem);
            // The root itself is cast to LinearLayout, so the layout's top element must be one.
            return new SubscribeIntroduceBinding((LinearLayout) rootView, firstPriceItemBinding, loadFailTips, loadingBar, loadingProgress, payButton, restoreButton, retryButton, secondPriceItemBinding, skillList, thirdPriceItemBinding);
        }
        // getResourceName returns the package:type/entry form of the id, which makes the message
        // point at the missing view in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
