/*
 * Keeps a registry of properties keyed by code and tracks which one is active. The constructor
 * fills the registry from the initial and switchable properties. It then picks the active property
 * from the code saved in PropertyCodeStore and hands it to setActiveProperty. That call publishes
 * the property on propertyChanges and saves its code again, so the choice survives to the next
 * construction.
 */
package com.calreren.sdk.property;

import property.PropertyCode;
import property.PropertySwitchState;
import app.dialog.PropertyCodeStore;
import app.data.convert.EventFlow;
import app.data.convert.Observable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class JGOPropertyManager {
    public final HashMap<PropertyCode, JGOProperty> allProperties;
    public final PropertyCodeStore globalSettings;
    public final EventFlow<JGOProperty> propertyChanges;
    public JGOProperty activeProperty;

    public JGOPropertyManager(PropertyCodeStore globalSettings, PropertySwitchState app) {
        Intrinsics.checkNotNullParameter(globalSettings, "globalSettings");
        Intrinsics.checkNotNullParameter(app, "app");
        this.globalSettings = globalSettings;
        this.allProperties = new HashMap<>();
        this.activeProperty = app.initialProperty;
        this.propertyChanges = new EventFlow<>();
        this.allProperties.put(app.initialProperty.getPropertyCode(), app.initialProperty);

        // The initial property is put first, and a later entry never replaces an earlier one, so
        // on duplicate codes the first one registered wins.
        for (JGOProperty prop : app.switchableProperties) {
            if (allProperties.get(prop.getPropertyCode()) == null) {
                allProperties.put(prop.getPropertyCode(), prop);
            }
        }

        PropertyCode savedCode = globalSettings.getCurrentPropertyCode();
        JGOProperty selected = app.initialProperty;

        // Restore the saved property if it is one of the switchable ones, else fall back to the initial one.
        if (savedCode != null) {
            // Only switchableProperties are searched. A saved code that matches just the initial
            // property, or none at all, leaves selected null and then the initial property.
            Iterator<JGOProperty> it = app.switchableProperties.iterator();
            while (true) {
                if (!it.hasNext()) {
                    selected = null;
                    break;
                }
                selected = it.next();
                if (Intrinsics.areEqual(((JGOProperty) selected).getPropertyCode(), savedCode)) {
                    break;
                }
            }
            if (selected == null) {
                selected = app.initialProperty;
            }
        }

        setActiveProperty(selected);
    }

    public final synchronized JGOProperty getActiveProperty() {
        return this.activeProperty;
    }

    public final synchronized PropertyCode getActivePropertyCode() {
        return getActiveProperty().getPropertyCode();
    }

    /**
     * Returns the HashMap's live key view, not a copy, so later registrations show up in it.
     */
    public final Set<PropertyCode> getProperties() {
        Set<PropertyCode> keys = this.allProperties.keySet();
        Intrinsics.checkNotNullExpressionValue(keys, "mAllProperties.keys");
        return keys;
    }

    public final JGOProperty getProperty(PropertyCode propCode) {
        Intrinsics.checkNotNullParameter(propCode, "propCode");
        return this.allProperties.get(propCode);
    }

    public final Observable<JGOProperty> getPropertyChanges() {
        return this.propertyChanges;
    }

    public final boolean hasProperty(PropertyCode propCode) {
        Intrinsics.checkNotNullParameter(propCode, "propCode");
        return getProperty(propCode) != null;
    }

    public final synchronized void setActiveProperty(JGOProperty aProperty) {
        Intrinsics.checkNotNullParameter(aProperty, "aProperty");

        // An unknown property is registered. A different instance with an already known code is
        // made active, but the registry keeps the old one, so getProperty may return another
        // object than getActiveProperty.
        if (allProperties.get(aProperty.getPropertyCode()) == null) {
            allProperties.put(aProperty.getPropertyCode(), aProperty);
        }

        // The field is set before publishing so subscribers that call getActiveProperty see the
        // new value; the code is saved last.
        this.activeProperty = aProperty;
        propertyChanges.publish(aProperty);
        this.globalSettings.setCurrentPropertyCode(aProperty.getPropertyCode());
    }
}
