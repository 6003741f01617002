/*
 * Pairs a value, which may be null, with a required onComplete callback. Equality, hashing and
 * toString all cover both fields.
 */
package app.data.convert;

public final class CompletableData<DataT>
{
    public final DataT data;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onComplete;

    public CompletableData(DataT data, kotlin.jvm.functions.Function0<kotlin.Unit> onComplete)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        this.data = data;
        this.onComplete = onComplete;
    }

    @Override
    public String toString()
    {
        return "CompletableData(data=" + data + ", onComplete=" + onComplete + ")";
    }

    @Override
    public int hashCode()
    {
        DataT data = this.data;
        int i = 0;
        // The hash is data's hash times 31 plus the callback's, with 0 for null: data hash 2 and
        // callback hash 5 give 67.
        int value = (data != null ? data.hashCode() : 0) * 31;
        kotlin.jvm.functions.Function0<kotlin.Unit> onComplete = this.onComplete;
        if (onComplete != null)
            i = onComplete.hashCode();
        return value + i;
    }

    @Override
    public boolean equals(Object other)
    {
        // The callback is compared with its own equals, so two instances with equal data but
        // different callback objects can differ.
        return this == other ||
                ( other instanceof CompletableData &&
                        kotlin.jvm.internal.Intrinsics.areEqual(data, ((CompletableData) other).data) &&
                        kotlin.jvm.internal.Intrinsics.areEqual(onComplete, ((CompletableData) other).onComplete) );
    }
}
