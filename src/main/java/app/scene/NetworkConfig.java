/*
 * Supplies the base URL, network info and user agent string that network code reads.
 */
package app.scene;

import com.calreren.sdk.network.JGONetworkInfo;

public interface NetworkConfig {
    String getBaseUrl();

    JGONetworkInfo getNetworkInfo();

    String getUserAgent();
}
