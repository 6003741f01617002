package com.calreren.sdk.data

/** The colour value the views name; it is the server colour type [app.data.convert.Color2]. */
typealias ColorValue = app.data.convert.Color2
