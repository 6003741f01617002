/*
 * Gives binding blocks a vararg form. AttributeBinder wraps a ViewBinder and forwards each
 * bindAttributes call to it with the keys as an array. The AttributeApplierMap function builds the
 * map through AttributeApplierMap.create, wrapping every binder it is handed before it runs the
 * block.
 */
package app.ui2

import com.calreren.sdk.android.ui.view.JGOViewInterfaceImpl
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.params.JGONodeAttributeKey

/**
 * Receiver of a binding block written as `AttributeApplierMap { bindAttributes(KEY, ...) { ... } }`:
 * the keys are listed as varargs and the applier runs with the view interface as its receiver.
 */
class AttributeBinder<BoxT : JGOBox, ViewT : ViewTarget>(private val binder: ViewBinder<BoxT, ViewT>) {
    fun bindAttributes(vararg attributes: JGONodeAttributeKey, applier: JGOViewInterfaceImpl<BoxT, ViewT>.() -> Unit) {
        // The spread copies the vararg keys into a fresh array for the binder.
        binder.bindAttributes(arrayOf(*attributes), applier)
    }
}

/**
 * Builds the applier map from a binding block; the block runs once per ViewBinder (the recorder
 * when the map is built, the real view on applyTo).
 */
fun <BoxT : JGOBox, ViewT : ViewTarget> AttributeApplierMap(bindings: AttributeBinder<BoxT, ViewT>.() -> Unit): AttributeApplierMap<BoxT, ViewT> =
    AttributeApplierMap.create { binder: ViewBinder<BoxT, ViewT> -> AttributeBinder(binder).bindings() }
