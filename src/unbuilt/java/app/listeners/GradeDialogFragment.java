package app.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import app.task2.CompatDialogFragment;

import app.ads.LayoutIds;
import app.ads.ViewIds;

import app.measurement.NullChecks;

/**
 * Rating dialog whose buttons report the chosen score or a cancellation and mark the prompt as
 * handled.
 */
public final class GradeDialogFragment extends CompatDialogFragment {
    public static final int REQUEST_CODE = 0;

    @Override
    public final View I(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        NullChecks.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(LayoutIds.fragment_dialog_grade_layout, viewGroup, false);
    }

    @Override
    public final void U(View view, Bundle bundle) {
        NullChecks.checkNotNullParameter(view, "contentView");
        RatingBar ratingBar = (RatingBar) view.findViewById(ViewIds.grade_ratingbar);
        // The bar starts at five stars, so pressing like without touching it reports 5.0.
        ratingBar.setRating(5.0f);
        // The like button receives the bar itself so it can read the rating at click time.
        view.findViewById(ViewIds.grade_like).setOnClickListener(new MultiClickListener(ratingBar, 0, this));
        view.findViewById(ViewIds.grade_cancel).setOnClickListener(new ClickActionListener(0, this));
    }
}
