package com.calreren.sdk.android.ui.view

import com.calreren.sdk.box.JGONode

/** A destroyed node (immutable) takes no more writes from its view. */
internal val JGONode.suppressed: Boolean get() = immutable

/** The SDK's locale settings (the container's LocaleManager), as the web view reads them. */
internal val app.runtime.SdkDelegate.localeProvider: app.runtime.LocaleManager get() = components.variableScope

/** The locale's language tag, as sent in the x-locale header. */
internal fun app.runtime.AppLocale.tag(): String = toTag()
