/*
 * Rating dialog that inflates its layout, presets the star bar to 5 and wires its two buttons to
 * shared listeners. The like button uses MultiClickListener kind 0, which reads the bar, opens the
 * store and reports the score. The cancel button uses ClickActionListener type 0, which reports -1
 * and dismisses. Both paths store HasGrade.
 */
package app.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.hg.moneymanager.budgetapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class GradeDialogFragment extends AppCompatDialogFragment {

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_dialog_grade_layout, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "contentView");
        RatingBar ratingBar = (RatingBar) view.findViewById(R.id.grade_ratingbar);
        // An untouched bar therefore reports 5.0 when like is pressed.
        ratingBar.setRating(5.0f);
        view.findViewById(R.id.grade_like).setOnClickListener(new MultiClickListener(ratingBar, 0, this));
        view.findViewById(R.id.grade_cancel).setOnClickListener(new ClickActionListener(0, this));
    }
}
