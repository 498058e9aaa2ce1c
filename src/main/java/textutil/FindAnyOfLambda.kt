package textutil

/**
 * Adapts findAnyOf to a (text, start index) function returning the earliest match's start and
 * length, or null when no string matches.
 */
class FindAnyOfLambda(val strings: List<String>, val ignoreCase: Boolean) : Function2<CharSequence, Int, Pair<Int, Int>?> {
    override operator fun invoke(charSequence: CharSequence, index: Int): Pair<Int, Int>? {
        // Searches forward from index; the match is reported as its start and length
        return charSequence.findAnyOf(strings, index, ignoreCase)?.let { charSubSequence ->
            return@invoke Pair(charSubSequence.first, charSubSequence.second.length)
        }
    }
}
