/*
 * Maps an index to a transformed list item. invoke unboxes its Number argument to an int. apply
 * reads items at that index and returns what transform yields for it. Each classId case runs this
 * same lookup.
 */
package app.chart;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final /* synthetic */ class ChartListItemLambda extends Lambda implements Function1 {
    public final /* synthetic */ int classId;
    public final /* synthetic */ Function1 transform;
    public final /* synthetic */ List items;

    public ChartListItemLambda(Function1 transform, List list, int classId) {
        super(1);
        this.classId = classId;
        this.transform = transform;
        this.items = list;
    }

    public final Object apply(int index) {
        int classId = this.classId;
        Function1 transform = this.transform;
        List items = this.items;
        switch (classId) {
            case 0:
                // An index outside 0 to size minus one throws from List.get; invoke also throws
                // when its argument is not a Number.
                return transform.invoke(items.get(index));
            case 1:
                return transform.invoke(items.get(index));
            default:
                return transform.invoke(items.get(index));
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return apply(((Number) obj).intValue());
            case 1:
                return apply(((Number) obj).intValue());
            default:
                return apply(((Number) obj).intValue());
        }
    }
}
