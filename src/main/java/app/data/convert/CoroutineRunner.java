package app.data.convert;

public interface CoroutineRunner<DataT>
{
    Object run(k.o.a.p<? super DataT, ? super k.l.c<? super k.i_2>, ? extends Object>
    block, k.l.c<? super k.i_2> completion);
}
