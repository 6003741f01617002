/*
 * Turns one encoded string of comma-separated name:type entries into a ReadOnlyPairList that pairs
 * each trimmed name with a JGOVariableValueType, matching type names case-insensitively.
 */
package app.serial

import com.calreren.sdk.monitor.JGOVariableValueType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StartupVariablesSerializer : KSerializer<ReadOnlyPairList> {
    override fun deserialize(decoder: Decoder): ReadOnlyPairList {
        // A blank string becomes null, so the chain below yields an empty list.
        val startupVarStr = decoder.decodeString().ifBlank { null }

        // Only trailing empty entries are dropped, so "a:x,b," gives "a:x" and "b", and any pieces
        // after an entry's second colon are ignored.
        val startupVars = startupVarStr?.split(",")?.dropLastWhile { it.isEmpty() }?.map {
            val pieces = it.split(":").dropLastWhile { it.isEmpty() }
            (pieces.firstOrNull() ?: "").trim() to if (pieces.size > 1) {
                // Unknown type names fall back to STRING (Name.Companion.fromJsonName).
                val name = JGOVariableValueType.Name.values().firstOrNull { n -> n.jsonName.equals(pieces[1], ignoreCase = true) }
                    ?: JGOVariableValueType.Name.STRING
                name.type
            } else {
                // An entry without a type, such as "b", maps to the object type.
                JGOVariableValueType.ObjectType.instance
            }
        } ?: listOf()

        return ReadOnlyPairList(startupVars)
    }

    /**
     * The whole list is described as a single primitive string value.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "JGOStartupVariables",
        PrimitiveKind.STRING,
    )

    override fun serialize(encoder: Encoder, value: ReadOnlyPairList) {
        TODO()
    }
}
