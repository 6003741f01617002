/*
 * Maps an app locale to its tag string, usable as a plain function.
 */
package com.calreren.sdk.infra

import app.runtime.AppLocale

object LanguageTagMapper : Function1<AppLocale, CharSequence> {
  override fun invoke(it: AppLocale): CharSequence = it.toTag()
}
