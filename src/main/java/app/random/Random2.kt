/*
 * Builds nextLong(from, until), which returns values in from..until-1, on top of four primitive
 * draws. The Default companion hands every call to the platform generator and serializes as a
 * single object.
 */
package app.random

import app.platform.Platforms
import java.io.Serializable

abstract class Random2 {
    abstract fun nextInt(): Int

    abstract fun nextInt(until: Int): Int

    abstract fun nextLong(): Long

    abstract fun nextBits(bitCount: Int): Int

    /**
     * Returns a random [Long] number in the [from]..[until]-1 range.
     */
    open fun nextLong(from: Long, until: Long): Long {
        RandomUtils.checkRange(from, until)

        // A span above Long.MAX_VALUE wraps to a negative value, which selects the retry loop
        // below.
        val n = until - from

        return if (n > 0) {
            // n is a power of two
            if ((n and -n) == n) {
                val nLow = n.toInt()
                val nHigh = (n ushr 32).toInt()

                // nLow is 0 only when n is a multiple of 2^32, so here n is 2^32 or larger.
                if (nLow == 0) {
                    when (nHigh) {
                        1 -> {
                            // Here n is exactly 2^32: all 32 bits of one nextInt, read as
                            // unsigned, cover 0..2^32-1.
                            val rndLong = nextInt().toLong() and 0xFFFFFFFFL
                            from + rndLong
                        }
                        else -> {
                            val highRandomBits = nextBits(RandomUtils.log2(nHigh))
                            val lowRandomBits = nextInt()

                            // The high bits come from nextBits and the low 32 bits from a full
                            // nextInt masked as unsigned.
                            val rndLong = ((highRandomBits.toLong() shl 32) + (lowRandomBits.toLong() and 0xFFFFFFFFL))
                            from + rndLong
                        }
                    }
                } else {
                    // Here n fits in 32 bits; for n = 16 the result is from plus
                    // nextBits(log2(16)).
                    val bitCount = RandomUtils.log2(nLow)
                    val rndInt = nextBits(bitCount)

                    val rndLong = rndInt.toLong() and 0xFFFFFFFFL
                    from + rndLong
                }
            } else {
                // Reject values from the incomplete last bucket to keep the result uniform
                var bits: Long
                var rndLong: Long
                do {
                    // Shifting drops the sign bit, giving a value in 0..2^63-1.
                    bits = nextLong() ushr 1
                    rndLong = bits % n
                } while (bits - rndLong + (n - 1) < 0)
                from + rndLong
            }
        } else {
            while (true) {
                // More than half of all longs lie in range here, so on average fewer than two
                // draws are needed.
                val rndLong = nextLong()
                if (rndLong in from until until) {
                    return rndLong
                }
            }
            @Suppress("UNREACHABLE_CODE") throw IllegalStateException()
        }
    }

    /**
     * Every call, nextLong included, goes to the platform generator, so the algorithm above does
     * not run for Default.
     */
    companion object Default : Random2(), Serializable {
        private val impl: Random2 = Platforms.current.defaultRandom()

        override fun nextBits(bitCount: Int): Int {
            return impl.nextBits(bitCount)
        }

        override fun nextInt(): Int {
            return impl.nextInt()
        }

        override fun nextInt(until: Int): Int {
            return impl.nextInt(until)
        }

        override fun nextLong(): Long {
            return impl.nextLong()
        }

        override fun nextLong(from: Long, until: Long): Long {
            return impl.nextLong(from, until)
        }

        private object SerializedDefault: Serializable {
            private const val serialVersionUID: Long = 0L

            private fun readResolve(): Any = Default
        }

        /**
         * Serialization writes SerializedDefault, whose readResolve returns Default, so
         * deserializing yields the same single object.
         */
        private fun writeReplace(): Any = SerializedDefault
    }
}
