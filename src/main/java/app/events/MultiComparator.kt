/*
 * Bundles six unrelated orderings behind one Comparator chosen by kind. Each branch casts both
 * arguments to the type it expects, so a mismatched kind fails with ClassCastException at the
 * first comparison. Kind 0 and the default defer to static helpers, while the rest compare fields
 * or natural order directly.
 */
package app.events

import bo.app.o6_2
import bo.app.w4_2
import com.lowagie.text.pdf.events.IndexEvents
import com.norvevik.mobileaccesscore.OpenpathLogging
import org.mozilla.thirdparty.com.google.android.exoplayer2.upstream.cache.CacheSpan
import org.mozilla.thirdparty.com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor

/** Comparator whose ordering is picked by [kind]. */
class MultiComparator(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return when (kind) {
            0 -> {
                val request1 = o1 as w4_2
                val request2 = o2 as w4_2
                o6_2.a(request1, request2)
            }
            1 -> {
                // A null map1, or a missing or null simpleName in it, makes the !! throw
                // NullPointerException. A missing key in map2 compares as the text "null"; e.g.
                // "Alpha" against an absent name gives "Alpha".compareTo("null"), which is
                // negative.
                val map1 = o1 as HashMap<String, Any?>?
                val map2 = o2 as HashMap<String, Any?>
                (map1?.get("simpleName") as String?)?.compareTo(map2["simpleName"].toString())!!
            }
            2 -> {
                val in_1 = o1 as IndexEvents.Entry
                val in_2 = o2 as IndexEvents.Entry

                // cmp stays 0 when either in1 is null, so such entries tie. Each deeper key is
                // tried only when the keys above are equal ignoring case and both are non-null;
                // e.g. in1 "Apple" vs "apple" ties, then in2 "b" vs "a" gives a positive result.
                var cmp = 0
                if (in_1.in1 != null && in_2.in1 != null) {
                    cmp = in_1.in1.compareTo(in_2.in1, ignoreCase = true)
                    if (cmp == 0 && in_1.in2 != null && in_2.in2 != null) {
                        cmp = in_1.in2.compareTo(in_2.in2, ignoreCase = true)
                        if (cmp == 0 && in_1.in3 != null && in_2.in3 != null) {
                            cmp = in_1.in3.compareTo(in_2.in3, ignoreCase = true)
                        }
                    }
                }
                cmp
            }
            3 -> {
                val entry1 = o1 as OpenpathLogging.c_2
                val entry2 = o2 as OpenpathLogging.c_2
                entry1.a.compareTo(entry2.a)
            }
            4 -> {
                // o1 must implement Comparable, and a null o1 fails at this cast.
                val t1 = o1 as Comparable<Any?>
                t1.compareTo(o2 as Comparable<*>?)
            }
            else -> {
                // Any kind other than 0 to 4 lands here.
                val span1 = o1 as CacheSpan
                val span2 = o2 as CacheSpan
                LeastRecentlyUsedCacheEvictor.a(span1, span2)
            }
        }
    }
}
