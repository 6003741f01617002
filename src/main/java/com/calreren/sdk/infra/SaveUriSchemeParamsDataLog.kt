package com.calreren.sdk.infra

import app.runtime.Uri2 as Uri

/**
 * Log message for saveUriSchemeParams, including the [data] it was called with.
 */
class SaveUriSchemeParamsDataLog(private val data: Uri) : Function0<String> {
  /**
   * Produces saveUriSchemeParams(<uri>), using the URI's own string form.
   */
  override fun invoke(): String {
    return buildString {
      append("saveUriSchemeParams(")
      append(data)
      append(')')
    }
  }
}
