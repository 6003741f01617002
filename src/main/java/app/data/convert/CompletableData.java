package app.data.convert;

public final class CompletableData<DataT>
{
    public final DataT data;
    public final k.o.a.a<k.i_2> onComplete;

    public CompletableData(DataT data, k.o.a.a<k.i_2> onComplete)
    {
        k.o.b.q.e(onComplete, "onComplete");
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
        int value = (data != null ? data.hashCode() : 0) * 31;
        k.o.a.a<k.i_2> onComplete = this.onComplete;
        if (onComplete != null)
            i = onComplete.hashCode();
        return value + i;
    }

    @Override
    public boolean equals(Object other)
    {
        return this == other ||
                ( other instanceof CompletableData &&
                        k.o.b.q.a(data, ((CompletableData) other).data) &&
                        k.o.b.q.a(onComplete, ((CompletableData) other).onComplete) );
    }
}
