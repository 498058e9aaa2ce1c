/*
 * Converts a same-typed Quadruple or Quintuple into a list in field order.
 */
package com.brilatix.core.utils

fun <T> Quadruple<T, T, T, T>.toList() = listOf(first, second, third, fourth)
fun <T> Quintuple<T, T, T, T, T>.toList() = listOf(first, second, third, fourth, fifth)
