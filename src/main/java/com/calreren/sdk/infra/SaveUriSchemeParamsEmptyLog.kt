package com.calreren.sdk.infra

/**
 * Log message for a deep link that carries no parameters.
 */
object SaveUriSchemeParamsEmptyLog : Function0<String> {
  /**
   * A single shared object suffices because the message never varies.
   */
  override fun invoke(): String {
    return "... No parameters found on deep link"
  }
}
