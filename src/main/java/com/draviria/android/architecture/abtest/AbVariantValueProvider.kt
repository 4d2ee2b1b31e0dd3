/*
 * Supplies a test's raw variant value; null makes getVariant fall back to the default.
 */
package com.draviria.android.architecture.abtest

interface AbVariantValueProvider {
    fun getVariantValue(abTest: AbTest<*>): String?
}
