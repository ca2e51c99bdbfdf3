package app.errors

import platform.ExceptionHandler

open class SuppressionHandler : ExceptionHandler() {
    /**
     * Throwable.addSuppressed throws IllegalArgumentException when exception and cause are the
     * same object.
     */
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }
}
