/*
 * A variant of an A/B test, identified by the string getVariant matches against.
 */
package com.draviria.android.architecture.abtest

interface AbVariant {
    val firebaseValue: String
}
