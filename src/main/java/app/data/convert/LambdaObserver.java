package app.data.convert;

import com.calreren.sdk.util.Observer;

/**
 * A simple Observer that calls a callback function when notified.
 */
public final class LambdaObserver<DataT> implements Observer<DataT> {
    public final kotlin.jvm.functions.Function1 callback;

    public LambdaObserver(kotlin.jvm.functions.Function1 callback2) {
        this.callback = callback2;
    }

    /**
     * Forwards each notification to the callback unchanged. Null data is not checked.
     */
    @Override
    public void observe(DataT data) {
        this.callback.invoke(data);
    }
}
