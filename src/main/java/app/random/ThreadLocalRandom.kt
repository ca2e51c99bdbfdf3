/*
 * Gives each thread its own java.util.Random, created on that thread's first use.
 */
package app.random

import java.util.Random

public class ThreadLocalRandom : AbstractRandom() {
    private val implStorage: ThreadLocal<Random>

    init {
        implStorage = object : ThreadLocal<Random>() {
            override fun initialValue(): Random = Random()
        }
    }

    override val impl: Random
        get() = implStorage.get()
}
