package com.calreren.sdk.network.models

import app.serial.BoxTypeSerializer
import com.calreren.sdk.box.params.JGOBoxType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

/**
 * Boxes in a scene reply are polymorphic on their "type" key (JGOBoxType's wire names: "box",
 * "text", "carousel", ...); several types share one model class. No subclass is registered by
 * serial name: every box goes through the default deserializer below, keyed by the "type" string
 * (missing or unknown: "box"). The "type" key is also an element of every model (boxType), so a
 * Json that encodes boxes must use ClassDiscriminatorMode.NONE to write it once.
 */
object JGOBoxModels {
    /** The model class that reads a box of [type]. */
    @JvmStatic
    fun serializerFor(type: JGOBoxType): KSerializer<out JGOAbstractBoxModel> = when (type) {
        JGOBoxType.BOX -> JGOLayoutBoxModel.serializer()
        JGOBoxType.INCLUDE -> JGOIncludeBoxModel.serializer()
        JGOBoxType.ANNULUS -> JGOAnnulusBoxModel.serializer()
        JGOBoxType.GRADIENT -> JGOGradientBoxModel.serializer()
        JGOBoxType.IMAGE -> JGOImageBoxModel.serializer()
        JGOBoxType.VIDEO -> JGOVideoBoxModel.serializer()
        JGOBoxType.REPLICATOR -> JGOReplicatorBoxModel.serializer()
        JGOBoxType.SWIPE -> JGOSwipeBoxModel.serializer()
        JGOBoxType.TEXT -> JGOTextBoxModel.serializer()
        JGOBoxType.TIMER -> JGOTimerBoxModel.serializer()
        JGOBoxType.WEBVIEW -> JGOWebviewBoxModel.serializer()
        JGOBoxType.FLEX -> JGOFlexBoxModel.serializer()
        JGOBoxType.PAGER -> JGOPagerBoxModel.serializer()
        JGOBoxType.BARCODE -> JGOBarcodeBoxModel.serializer()
        // Form fields share one model.
        JGOBoxType.HIDDENFIELD,
        JGOBoxType.TEXTFIELD,
        JGOBoxType.TEXTAREA,
        JGOBoxType.SUBMITBUTTON -> JGOFormFieldBoxModel.serializer()
        // Boxes whose only own attribute is the action they fire share one model.
        JGOBoxType.PULL,
        JGOBoxType.SHAKE,
        JGOBoxType.HW_BTN -> JGOActionBoxModel.serializer()
    }

    /** The model class that reads a box whose "type" is [typeName] (null or unknown: "box"). */
    @JvmStatic
    fun serializerFor(typeName: String?): KSerializer<out JGOAbstractBoxModel> =
        serializerFor(BoxTypeSerializer.parse(typeName))

    /** Each model's serializer by the model's class name (its descriptor's serial name). */
    private val byClassName: Map<String, KSerializer<out JGOAbstractBoxModel>> by lazy {
        JGOBoxType.entries.map { serializerFor(it) }.associateBy { it.descriptor.serialName }
    }

    /** Polymorphic JGOAbstractBoxModel: read by "type", written by the box's own boxType. */
    @JvmField
    val serializersModule: SerializersModule = SerializersModule {
        polymorphic(JGOAbstractBoxModel::class) {
            defaultDeserializer { typeName -> serializerFor(typeName) }
        }
        polymorphicDefaultSerializer(JGOAbstractBoxModel::class) { box ->
            @Suppress("UNCHECKED_CAST")
            byClassName[box.javaClass.name] as KSerializer<JGOAbstractBoxModel>?
        }
    }
}
