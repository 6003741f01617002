/*
 * Contract for view models that hand out a list of child view models.
 */
package app.ui2;

import java.util.List;

public interface ChildrenProvider {
    List<BoxViewModel> getChildren();

}
