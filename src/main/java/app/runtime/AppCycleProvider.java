/*
 * Pairs the BoxAction-to-ScanProcessor lookup with the list of app cycle listeners an
 * implementation supplies.
 */
package app.runtime;

import app.action.BoxAction;
import app.action.ScanProcessor;
import com.calreren.sdk.api.JGOAppCycleListener;

import java.util.List;

public interface AppCycleProvider {
    ScanProcessor getAction(BoxAction boxAction);

    List<JGOAppCycleListener> getCycleListeners();
}
