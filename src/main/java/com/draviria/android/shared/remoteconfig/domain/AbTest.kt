package com.draviria.android.shared.remoteconfig.domain

typealias AbVariant = com.draviria.android.architecture.abtest.AbVariant

/**
 * An A/B test read from remote config under [firebaseKey]; a value matching none of [variants]
 * gives [defaultVariant].
 */
interface AbTest<Variant : AbVariant> {
    val title: String get() = firebaseKey
    val firebaseKey: String
    val variants: List<Variant>
    val defaultVariant: Variant
}

/**
 * A test with two variants, on and off; off unless remote config says "enabled".
 */
open class OnOffAbTest(override val firebaseKey: String) : AbTest<OnOffAbTest.Variant> {

    override val variants: List<Variant> = Variant.entries

    override val defaultVariant: Variant = Variant.Disabled

    enum class Variant(override val firebaseValue: String, val isEnabled: Boolean) : AbVariant {
        Enabled("enabled", true),
        Disabled("disabled", false),
    }
}
