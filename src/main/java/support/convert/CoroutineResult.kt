/*
 * Reads action arguments as typed values. Each reader call passes a ValueType2 describing the
 * wanted type, and a null reader gives null without reading. Scene and content ids are read as
 * strings first and then parsed.
 */
package support.convert

import app.action.BoxAction
import app.box.layout.ValueType2
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.JGOContentId
import com.calreren.sdk.box.JGOSceneId

// The readers of action arguments, callable as x.asString() and asString(x) (Java: CoroutineResultKt.asString(x)).

fun BoxAction.ValueReader?.asString(): String? = this?.read(ValueType2.StringType.instance)
fun BoxAction.ValueReader?.asBoolean(): Boolean? = this?.read(ValueType2.BooleanType(false))
fun BoxAction.ValueReader?.asDouble(): Double? = this?.read(ValueType2.DoubleType(null, null, 0.0))
fun BoxAction.ValueReader?.asInt(): Int? = this?.read(ValueType2.IntType(0, 0, 0, 3))
fun BoxAction.ValueReader?.asBox(): JGOBox? = this?.read(ValueType2.BoxType.instance)
fun BoxAction.ValueReader?.asList(): List<*>? = this?.read(ValueType2.ListType.instance)
/**
 * parseOrNull receives null when the reader is missing or reads no string.
 */
fun BoxAction.ValueReader?.asSceneId(): JGOSceneId? = JGOSceneId.parseOrNull(asString())
fun BoxAction.ValueReader?.asContentId(): JGOContentId? = JGOContentId.parseOrNull(asString())

/**
 * The extensions compile to static methods with these same Java names and parameters, so the plain
 * functions need other JVM names to avoid a clash. Java calls them as stringOf, booleanOf and so
 * on.
 */
@JvmName("stringOf") fun asString(reader: BoxAction.ValueReader?): String? = reader.asString()
@JvmName("booleanOf") fun asBoolean(reader: BoxAction.ValueReader?): Boolean? = reader.asBoolean()
@JvmName("doubleOf") fun asDouble(reader: BoxAction.ValueReader?): Double? = reader.asDouble()
@JvmName("intOf") fun asInt(reader: BoxAction.ValueReader?): Int? = reader.asInt()
@JvmName("boxOf") fun asBox(reader: BoxAction.ValueReader?): JGOBox? = reader.asBox()
@JvmName("sceneIdOf") fun asSceneId(reader: BoxAction.ValueReader?): JGOSceneId? = reader.asSceneId()
@JvmName("contentIdOf") fun asContentId(reader: BoxAction.ValueReader?): JGOContentId? = reader.asContentId()

/** The colour as an Android colour int. */
fun toColorInt(color: app.data.convert.Color2): Int = color.argb
