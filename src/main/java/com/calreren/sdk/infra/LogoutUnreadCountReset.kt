/*
 * Zeroes every scene variable whose name starts with _unread_count, marking it as a logout-context
 * assignment.
 */
package com.calreren.sdk.infra

import runtime.SceneVariable

object LogoutUnreadCountReset : Function1<SceneVariable<*>, Unit> {
  override fun invoke(variable: SceneVariable<*>) {
    if (variable.name.startsWith("_unread_count")) {
      variable.assignValue(value = 0, isLogoutContext = true)
    }
  }
}
