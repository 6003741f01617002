/*
 * Maps an alignment value type onto a start, centre or end position on one axis. fromType is the
 * only way in, and any type it does not recognise, null included, lands on START.
 */
package com.calreren.sdk.ui

import app.box.layout.ValueType

/** Where a box sits on one axis of its parent: at the start, centred, or at the end. */
enum class JGOLayoutGravity {
    START,
    CENTER,
    END;

    companion object {
        /**
         * The gravity of an alignment value type: left/top give START, center/middle give CENTER,
         * right/bottom give END; no alignment (or any other type) keeps the box at the start.
         */
        @JvmStatic
        fun fromType(type: ValueType?): JGOLayoutGravity = when (type) {
            is ValueType.CenterType, is ValueType.MiddleType -> CENTER
            is ValueType.RightType, is ValueType.BottomType -> END
            else -> START
        }
    }
}
