/*
 * Holds the property in use at first, the properties that can be switched to, and whether
 * switching is enabled. All are fixed at construction, and initialProperty and property always
 * hold the same object.
 */
package property;

import com.calreren.sdk.property.JGOProperty;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PropertySwitchState {
    public final JGOProperty initialProperty;
    /** The initial property, under the name the container reads it by. */
    public final JGOProperty property;
    public final List<JGOProperty> switchableProperties;
    public final boolean switchEnabled;

    /**
     * The initial property and the list must be non-null. The list is stored as given, not copied.
     */
    public PropertySwitchState(JGOProperty initialProperty, List<JGOProperty> switchableProperties, boolean switchEnabled) {
        Intrinsics.checkNotNullParameter(initialProperty, "initialProperty");
        Intrinsics.checkNotNullParameter(switchableProperties, "switchableProperties");
        this.initialProperty = initialProperty;
        this.property = initialProperty;
        this.switchableProperties = switchableProperties;
        this.switchEnabled = switchEnabled;
    }
}
