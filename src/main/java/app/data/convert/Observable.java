package app.data.convert;

/**
 * Data source that notifies observers registered through subscribe().
 */
public interface Observable<DataT> {
    /**
     * The returned Subscription belongs to the observer that registered.
     */
    app.data.convert.Subscription subscribe(com.calreren.sdk.util.Observer<DataT> observer);
}
