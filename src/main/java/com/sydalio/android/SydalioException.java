/*
 * A checked exception with no members of its own beyond those of Exception.
 */
package com.sydalio.android;

public class SydalioException extends Exception {
}
