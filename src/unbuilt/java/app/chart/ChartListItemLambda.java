package app.chart;

import java.util.List;

/**
 * Maps a list index to the transform applied to the item at that index; every classId branch
 * behaves the same.
 */
public final /* synthetic */ class ChartListItemLambda extends uf.g_2 implements tf.c_2 {
    public final /* synthetic */ int classId;
    public final /* synthetic */ tf.c_2 transform;
    public final /* synthetic */ List items;

    public ChartListItemLambda(y1.z_2 transform, List list, int classId) {
        super(1);
        this.classId = classId;
        this.transform = transform;
        this.items = list;
    }

    /**
     * The index must lie within items, otherwise get throws.
     */
    public final Object apply(int index) {
        int classId = this.classId;
        tf.c_2 transform = this.transform;
        List items = this.items;
        switch (classId) {
            case 0:
                return transform.y(items.get(index));
            case 1:
                return transform.y(items.get(index));
            default:
                return transform.y(items.get(index));
        }
    }

    @Override // tf.c_2
    public final Object y(Object obj) {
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
