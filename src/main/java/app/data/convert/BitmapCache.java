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
        k.o.b.q.e(networkQueue, "networkQueue");
        k.o.b.q.e(bitmapFetcher, "bitmapFetcher");
        k.o.b.q.e(executor, "executor");
        this.networkQueue = networkQueue;
        this.bitmapFetcher = bitmapFetcher;
        this.executor = executor;
    }

}
