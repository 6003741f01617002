/*
 * Hands each fence transition broadcast, unchanged, to JGOFenceTransitionsJobIntentService by
 * enqueuing it as JobIntentService work. The transition is then processed by that service rather
 * than inside onReceive.
 */
package com.calreren.sdk.android;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.calreren.sdk.location.fences.JGOFenceTransitionsJobIntentService;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class JGOFenceTransitionsBroadcastReceiver extends BroadcastReceiver {
    public static final JGOFenceTransitionsBroadcastReceiverCompanion Companion =
            new JGOFenceTransitionsBroadcastReceiverCompanion(null);

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Hand the transition over to the fence job service (job id 24)
        ComponentName name = new ComponentName(context, JGOFenceTransitionsJobIntentService.class);
        // JobIntentService expects one fixed job id per service class, so every enqueue for this
        // service must keep using the same id.
        JobIntentService.enqueueWork(context, name, 24, intent);
    }

    public static final class JGOFenceTransitionsBroadcastReceiverCompanion {

        public JGOFenceTransitionsBroadcastReceiverCompanion(DefaultConstructorMarker marker) {}
    }
}
