package com.calreren.sdk.infra

import kotlin.jvm.internal.Ref

/**
 * Log message for the params found on a casino URI.
 *
 * @param optionalParams Holder of the params string that is logged.
 */
class SaveUriSchemeParamsOptionalLog(private val optionalParams: Ref.ObjectRef<String>) : Function0<String> {
  /**
   * Reads element when invoked, so later reassignments of the holder are what gets logged.
   */
  override fun invoke(): String {
    return buildString {
      append("... Casino URI with params: ")
      append(optionalParams.element)
    }
  }
}
