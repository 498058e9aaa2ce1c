/*
 * Function value that ignores its argument and returns false; INSTANCE shares one object.
 */
package nullability.extract

class AlwaysFalseFunction : (Any) -> Any? {
    override fun invoke(any: Any): Any? {
        return false
    }

    companion object {
        @JvmField
        val INSTANCE = AlwaysFalseFunction()
    }
}
