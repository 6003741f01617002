@file:JvmName("JGOStringUtils")

package com.calreren.sdk.util

import app.data.convert.NumberFormatter
import kotlin.math.pow

/**
 * Generates every permutation of a given string in which any combination of the characters
 * that have a counterpart in [NumberFormatter.digitMap] is swapped for that counterpart.
 */
fun loosePermutations(text: String) = sequence {
    // This holds the positions in text of the characters that can be swapped, with no duplicates
    // across keys.
    val replaceableCharacters = mutableSetOf<Int>()
    for (key in NumberFormatter.digitMap.keys) {
        var i = 0
        while (i < text.length) {
            i = text.indexOf(key, startIndex = i)
            if (i < 0) break

            replaceableCharacters.add(i)
            i++
        }
    }

    // Each position is either swapped or kept, giving 2^n patterns; x = 0 yields text unchanged.
    // Past 62 positions the Double-to-Long conversion saturates at Long.MAX_VALUE.
    val totalPermutations = 2.0.pow(replaceableCharacters.size.coerceAtMost(64)).toLong()
    var x = 0L
    while (x < totalPermutations) {
        var pattern = text
        var bits = x
        var index = 0
        for (replaceableIndex in replaceableCharacters) {
            // Bit index of x decides whether the index-th position in set iteration order is
            // swapped.
            if (bits and (1L shl index) != 0L) {
                // A swap can change the length only if the mapped value is more than one
                // character; then later positions would shift.
                pattern =
                    pattern.substring(0, replaceableIndex) +
                        NumberFormatter.digitMap[pattern[replaceableIndex]].toString() +
                        pattern.substring(replaceableIndex + 1)
            }
            index++
        }
        yield(pattern)
        x++
    }
}
