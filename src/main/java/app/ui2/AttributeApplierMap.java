package app.ui2;

import com.calreren.sdk.android.ui.view.JGOViewInterfaceImpl;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Index from node attribute to the appliers that must re-run when that attribute changes.
 */
public final class AttributeApplierMap<BoxT extends JGOBox, ViewT extends ViewTarget> {
    public final Function1<ViewBinder<BoxT, ViewT>, Unit> fn;
    public final Map<JGONodeAttributeKey, Set<Function1<JGOViewInterfaceImpl<BoxT, ViewT>, Unit>>> appliersByAttribute;

    AttributeApplierMap(Function1<? super ViewBinder<BoxT, ViewT>, Unit> fn) {
        this.fn = (Function1<ViewBinder<BoxT, ViewT>, Unit>) (Function1) fn;
        LinkedHashMap map = new LinkedHashMap<>();
        // Let the binding function record which appliers belong to which attributes
        this.fn.invoke(new BindingRecorder(map));
        appliersByAttribute = map;
    }

    /**
     * Adds the appliers bound to a changed attribute into the given set; an unbound attribute adds
     * nothing, and the set removes duplicates across attributes.
     */
    public final void collectAppliers(Set appliers,
            JGONodeAttributeKey changedAttribute) {
        Set<Function1<JGOViewInterfaceImpl<BoxT, ViewT>, Unit>> set = appliersByAttribute.get(changedAttribute);
        if (set != null) {
            appliers.addAll(set);
        }
    }

    /**
     * Builds the map from a binding function; Kotlin callers go through the AttributeApplierMap
     * function, which also takes a binding block with a receiver.
     */
    public static <BoxT extends JGOBox, ViewT extends ViewTarget> AttributeApplierMap<BoxT, ViewT> create(
            Function1<? super ViewBinder<BoxT, ViewT>, Unit> fn) {
        return new AttributeApplierMap<>(fn);
    }

    /**
     * Runs every applier once against the real view, whichever attributes they are bound to.
     */
    public final void applyTo(JGOViewInterfaceImpl<BoxT, ViewT> view) {
        fn.invoke(new ViewBinderImpl(view));
    }

    /**
     * Records each applier under every attribute it was bound with, keeping insertion order.
     */
    static final class BindingRecorder implements ViewBinder {
        public final Map map;

        BindingRecorder(Map map) {
            this.map = map;
        }

        @Override
        public void bindAttributes(JGONodeAttributeKey[] attributes, Function1 applier) {
            for (JGONodeAttributeKey attribute : attributes) {
                Map map = this.map;
                Object set = map.get(attribute);
                if (set == null) {
                    set = new LinkedHashSet<>();
                    map.put(attribute, set);
                }
                ((Set) set).add(applier);
            }
        }
    }
}
