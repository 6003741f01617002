/*
 * Gives scene code a millisecond wall clock that reads the services' time source on every call,
 * and a minus operator on instants, so 1500 ms minus 1000 ms yields 500.
 */
package com.calreren.sdk.ui

import app.box.form.AppServices2
import app.data.convert.DimensionValue

/** A wall clock read in milliseconds. */
fun interface SceneClock {
    fun now(): Long
}

/** The scene services' wall clock: their time source's current milliseconds. */
val AppServices2.clock: SceneClock get() = SceneClock { timeSource.currentTimeMillis() }

/** Milliseconds from the other instant to this one. */
operator fun DimensionValue.minus(other: DimensionValue): Long = epochMillis - other.epochMillis

/** A time or number value's magnitude, as the pager reads it for a page index: its epochMillis. */
internal val DimensionValue.value: Long get() = epochMillis
