package app.ui

import android.content.Intent

/** A result the main activity received from an activity it started for a result. */
data class ActivityResult(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?,
)
