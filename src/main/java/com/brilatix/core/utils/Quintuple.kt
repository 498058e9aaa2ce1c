/*
 * Five-value counterpart of Quadruple: immutable, covariant and Serializable, printed as "(a, b,
 * c, d, e)" by toString.
 */
package com.brilatix.core.utils

import java.io.Serializable

data class Quintuple<out A, out B, out C, out D, out E>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
    val fifth: E
) : Serializable {

    override fun toString(): String = "($first, $second, $third, $fourth, $fifth)"
}
