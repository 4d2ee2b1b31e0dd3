/*
 * Returns true only when the Espresso class can be loaded from the classpath.
 */
package com.draviria.android.app

fun isEspressoTestRunning(): Boolean = try {
    Class.forName("androidx.test.espresso.Espresso")
    true
} catch (e: Exception) {
    false
}
