/*
 * Returns a lazy lambda that builds a conversion-failure message for a value and target.
 */
@file:JvmName("JGOTypeConverter")

package com.calreren.sdk.util

fun fail(value: Any?, target: String) =
    { "Could not convert '$value' to $target" }
