/*
 * Runs each applier at once against the held view, ignoring the attributes it is bound to, which
 * is how AttributeApplierMap.applyTo applies every applier once.
 */
package app.ui2;

import com.calreren.sdk.android.ui.view.JGOViewInterfaceImpl;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import kotlin.jvm.functions.Function1;

public final class ViewBinderImpl implements ViewBinder {
    public final JGOViewInterfaceImpl view;

    public ViewBinderImpl(JGOViewInterfaceImpl view) {
        this.view = view;
    }

    @Override
    public void bindAttributes(JGONodeAttributeKey[] attributes, Function1 applier) {
        applier.invoke(view);
    }
}
