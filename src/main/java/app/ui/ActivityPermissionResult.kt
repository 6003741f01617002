/*
 * Carries a permission request's code, permissions and grant results as they arrived.
 */
package app.ui

/** The system's answer to a runtime permission request of the main activity. */
class ActivityPermissionResult(
    val requestCode: Int,
    val permissions: Array<String>,
    val grantResults: IntArray,
) {
    /**
     * Prints the arrays' contents; an array's own toString shows only an identity hash.
     */
    override fun toString(): String =
        "ActivityPermissionResult(requestCode=$requestCode, permissions=${permissions.contentToString()}, " +
            "grantResults=${grantResults.contentToString()})"
}
