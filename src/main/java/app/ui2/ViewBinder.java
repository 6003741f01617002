/*
 * Receives each binding of attributes to an applier; AttributeApplierMap records bindings with
 * BindingRecorder and runs them with ViewBinderImpl.
 */
package app.ui2;

import com.calreren.sdk.android.ui.view.JGOViewInterfaceImpl;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ViewBinder<BoxT extends JGOBox, ViewT extends ViewTarget> {
    void bindAttributes(JGONodeAttributeKey[] attributes,
            Function1<? super JGOViewInterfaceImpl<BoxT, ViewT>, Unit> applier);
}
