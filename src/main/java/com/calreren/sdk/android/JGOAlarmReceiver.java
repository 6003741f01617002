/*
 * Passes each alarm broadcast to the alarm handler of the SDK's shared delegate instance, and the
 * empty companion holds no state.
 */
package com.calreren.sdk.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.runtime.SdkDelegate;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Receives alarm broadcasts and passes them on to the SDK.
 */
public final class JGOAlarmReceiver extends BroadcastReceiver {
    public static final JGOAlarmReceiverCompanion Companion = new JGOAlarmReceiverCompanion(null);

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Neither the intent's action nor its extras are read, so every alarm that arrives here
        // makes this same call.
        SdkDelegate.Companion.getInstance().alarmHandler.onAlarm();
    }

    public static final class JGOAlarmReceiverCompanion {

        public JGOAlarmReceiverCompanion(DefaultConstructorMarker marker) {}
    }
}
