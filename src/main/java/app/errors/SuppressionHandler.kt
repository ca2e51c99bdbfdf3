/*
 * Records exception as suppressed on cause through Throwable.addSuppressed.
 */
package app.errors

import app.platform.Platforms

open class SuppressionHandler : Platforms() {
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }
}
