/*
 * A single shared supplier whose invoke always returns 0, narrowed from Any to Int.
 */
package companies.logo

object ZeroValue : () -> Any {

    override fun invoke(): Int {
        return 0
    }

}
