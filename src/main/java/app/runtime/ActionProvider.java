/*
 * Resolves a BoxAction into the ScanProcessor that carries it out.
 */
package app.runtime;

import app.action.BoxAction;
import app.action.ScanProcessor;

public interface ActionProvider {

    ScanProcessor getAction(BoxAction action);
}
