package app.ui2

import app.box.layout.AttributeValue
import app.data.convert.TimeProvider
import com.calreren.sdk.box.params.JGONodeAttribute
import kotlinx.coroutines.CoroutineDispatcher

/** The UI dispatcher of the threads: their begin dispatcher, in the call form the root controller uses. */
fun TimeProvider.dispatcher(): CoroutineDispatcher = begin

/** A position attribute's alignment: its expression, whose type is the alignment keyword (left, center, ...). */
val <T> JGONodeAttribute<T>.alignment: AttributeValue? get() = expression
