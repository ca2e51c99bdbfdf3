/*
 * Adapts a java.util.Random supplied through impl to Random2 by forwarding each call; impl is read
 * anew on every call.
 */
package app.random

import java.util.Random

abstract class AbstractRandom : Random2() {
    /**
     * Returns an object of [Random] being wrapped.
     */
    abstract val impl: Random

    public override fun nextBits(bitCount: Int): Int = RandomUtils.takeUpperBits(impl.nextInt(), bitCount)
    public override fun nextInt(): Int = impl.nextInt()
    public override fun nextInt(until: Int): Int = impl.nextInt(until)
    public override fun nextLong(): Long = impl.nextLong()
}
