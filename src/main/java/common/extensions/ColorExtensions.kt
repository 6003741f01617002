package common.extensions

import app.data.convert.Color2

/** The colour as the ARGB int Android views and drawables take. */
fun Color2.toAndroidColor(): Int = argb
