package com.calreren.sdk.android.ui.view

import com.calreren.sdk.box.JGONode

/** A destroyed node (immutable) takes no more writes from its view. */
internal val JGONode.suppressed: Boolean get() = immutable
