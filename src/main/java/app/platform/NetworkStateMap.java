/*
 * Maps each NetworkInfo.State ordinal to a small case index for switching on states. CONNECTED,
 * CONNECTING and DISCONNECTED get 1 to 3, and every other state stays 0.
 */
package app.platform;

import android.net.NetworkInfo;

public final class NetworkStateMap {
    public static final int[] $SwitchMap$android$net$NetworkInfo$State = new int[NetworkInfo.State.values().length];

    static {
        $SwitchMap$android$net$NetworkInfo$State[NetworkInfo.State.CONNECTED.ordinal()] = 1;
        $SwitchMap$android$net$NetworkInfo$State[NetworkInfo.State.CONNECTING.ordinal()] = 2;
        $SwitchMap$android$net$NetworkInfo$State[NetworkInfo.State.DISCONNECTED.ordinal()] = 3;
    }
}
