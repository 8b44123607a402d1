/*
 * A one-argument callback that returns its stored key whatever int it is called with. The argument
 * is still cast to Number, so a non-number argument throws ClassCastException.
 */
package app.lazy;

import app.functions.Callback;
import app.lambda.LambdaBase;

public final class LazyListLambdaFunction extends LambdaBase implements Callback {
    public final int index;
    public final Object key;

    public LazyListLambdaFunction(int i, Object obj) {
        super(1);
        this.index = i;
        this.key = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches behave the same. The index only records the role the function was made for
        // in LazyListScope: 0 for key, 1 for content type.
        switch (this.index) {
            case 0:
                ((Number) obj).intValue();
                return this.key;
            default:
                ((Number) obj).intValue();
                return this.key;
        }
    }
}
