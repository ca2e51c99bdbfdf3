package app.platform

import app.random.Random2
import app.random.ThreadLocalRandom

/**
 * The platform implementations: the base one, SuppressionHandler (addSuppressed) and
 * yi.ThreadLocalRandomPlatform (a thread-local default random) above it. [current] is the fullest of them.
 */
open class Platforms {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
    }

    open fun defaultRandom(): Random2 = ThreadLocalRandom()

    companion object {
        @JvmField
        val current: Platforms = yi.ThreadLocalRandomPlatform()
    }
}
