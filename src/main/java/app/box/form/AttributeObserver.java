/*
 * Callback interface that receives the set of node attribute keys that changed.
 */
package app.box.form;

import com.calreren.sdk.box.params.JGONodeAttributeKey;

import java.util.Set;

public interface AttributeObserver {
    void onAttributesChanged(Set<? extends JGONodeAttributeKey> set);
}
