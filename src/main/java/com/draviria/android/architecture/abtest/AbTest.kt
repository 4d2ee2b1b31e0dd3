/*
 * Describes an A/B test and picks its variant from a provider's value.
 */
package com.draviria.android.architecture.abtest

interface AbTest<Variant: AbVariant> {
    val title: String
    val preferencesId: Int
    val firebaseKey: String
    val variants: List<Variant>
    val defaultVariant: Variant

    fun getVariant(provider: AbVariantValueProvider): Variant {
        val variantValue = provider.getVariantValue(this)
        // The match ignores case; a null or unknown value gives defaultVariant, and with duplicate
        // values the first listed variant wins.
        return variants.firstOrNull { it.firebaseValue.equals(variantValue, ignoreCase = true) } ?: defaultVariant
    }
}
