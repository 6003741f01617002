/*
 * Groups the network queue, the SceneLoader kept as bitmapFetcher and the executor, each rejected
 * at construction if null, with a pending counter that starts at zero. Nothing shown here reads or
 * changes any of them.
 */
package app.data.convert;

import app.scene.SceneLoader;
import com.calreren.sdk.network.JGONetworkQueue;
import com.calreren.sdk.ui.tasks.JGOExecutor;

public final class BitmapCache
{
    public int pendingCount;
    public final JGONetworkQueue networkQueue;
    public final SceneLoader bitmapFetcher;
    public final JGOExecutor executor;

    public BitmapCache(JGONetworkQueue networkQueue,
                       SceneLoader bitmapFetcher,
                       JGOExecutor executor)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkQueue, "networkQueue");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bitmapFetcher, "bitmapFetcher");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(executor, "executor");
        this.networkQueue = networkQueue;
        this.bitmapFetcher = bitmapFetcher;
        this.executor = executor;
    }

}
