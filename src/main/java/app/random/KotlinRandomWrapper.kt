/*
 * Exposes a Kotlin Random as a java.util.Random by forwarding each generator method to impl. It
 * refuses to be reseeded after construction.
 */
package app.random

import kotlin.random.Random

class KotlinRandomWrapper(val impl: Random) : java.util.Random() {
    override fun nextInt() = impl.nextInt()
    override fun nextInt(bound: Int) = impl.nextInt(bound)
    /**
     * next is widened to public and backed by nextBits. Any inherited java.util.Random method
     * built on next(bits) then also draws from impl.
     */
    public override fun next(bits: Int) = impl.nextBits(bits)
    override fun nextBoolean() = impl.nextBoolean()
    override fun nextBytes(bytes: ByteArray) {
        impl.nextBytes(bytes)
    }
    override fun nextDouble() = impl.nextDouble()
    override fun nextFloat() = impl.nextFloat()
    override fun nextLong() = impl.nextLong()
    var seeded = false

    // The first call comes from the java.util.Random constructor; any later call is rejected
    override fun setSeed(seed: Long) {
        if (seeded) throw UnsupportedOperationException("Setting seed is not supported.")
        seeded = true
    }

    companion object { @Deprecated("") private const val serialVersionUID = 0L }
}
