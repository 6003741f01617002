package com.calreren.sdk.infra

/**
 * Log message for the params found on a casino HTTP URI.
 *
 * @property optionalParams Params string that is logged.
 */
class SaveUriSchemeParamsHttpLog(private val optionalParams: String) : Function0<String> {
  /**
   * Unlike the holder-based variant, the params string is fixed at construction.
   */
  override fun invoke(): String {
    return buildString {
      append("... Casino HTTP URI with params: ")
      append(optionalParams)
    }
  }
}
