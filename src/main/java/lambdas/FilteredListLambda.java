package lambdas;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The chart screen's derived state: the charts of the selected tab together with the tab.
 */
public final class FilteredListLambda extends Lambda implements Function0 {
    public final List filtered;
    public final int kind;
    public final Integer selectedTab;

    public FilteredListLambda(List filtered, int kind, Integer selectedTab) {
        super(0);
        this.filtered = filtered;
        this.kind = kind;
        this.selectedTab = selectedTab;
    }

    @Override
    public final Object invoke() {
        // Returns a new Pair on each call, built from the values captured at construction, so
        // another tab needs a new lambda.
        return new Pair(this.filtered, this.selectedTab);
    }
}
