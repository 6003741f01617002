/*
 * Kotlin suspend function seen from Java: completion is the continuation that receives the result.
 */
package app.data.convert;

public interface CoroutineRunner<DataT>
{
    Object run(kotlin.jvm.functions.Function2<? super DataT, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ? extends Object>
    block, kotlin.coroutines.Continuation<? super kotlin.Unit> completion);
}
