/*
 * Holds the platform line separator, read once when the file's class loads.
 */
package textutil

@JvmField
val LINE_SEPARATOR: String = System.getProperty("line.separator")!!
