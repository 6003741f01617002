/*
 * Holds a zero constant; loading the class requests a logger under its name.
 */
package app.mlkit.telemetry;

import java.util.logging.Logger;

public final class LogConfig {
    public static final int DEFAULT_VALUE = 0;

    static {
        Logger.getLogger(LogConfig.class.getName());
    }
}
