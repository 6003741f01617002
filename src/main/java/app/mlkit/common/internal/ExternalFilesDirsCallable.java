/*
 * Wraps an Android Context in a Callable whose call returns that context's external files
 * directories, so the lookup can run wherever a Callable is accepted.
 */
package app.mlkit.common.internal;

import androidx.core.content.ContextCompat;

import android.content.Context;

import com.google.android.gms.internal.mlkit_common.zzg;

import java.util.concurrent.Callable;

public final class ExternalFilesDirsCallable implements Callable {

    public final Context context;

    /**
     * Keeps the context as given; call reads it every time, so one callable can run more than
     * once.
     */
    public ExternalFilesDirsCallable(Context context) {
        this.context = context;
    }

    @Override
    public final Object call() {
        Context context = this.context;
        // Both static fields are read but not used.
        int marker = zzg.zza;
        Object sharedObject = ContextCompat.class;
        // A null type asks Android for the app-specific directory on each shared storage volume;
        // an entry may be null for a volume that is unavailable.
        return context.getExternalFilesDirs(null);
    }
}
