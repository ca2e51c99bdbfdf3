package app.random

object RandomUtils {
    fun checkRange(from: Long, until: Long) {
        require(until > from) { "Random range is empty: [$from, $until)." }
    }

    /** The index of the highest one bit, so log2(16) = 4. */
    fun log2(value: Int): Int = 31 - Integer.numberOfLeadingZeros(value)

    /** The [bitCount] upper bits of [bits], as a non-negative number (none for a bitCount of 0). */
    fun takeUpperBits(bits: Int, bitCount: Int): Int = bits.ushr(32 - bitCount) and (-bitCount).shr(31)
}
