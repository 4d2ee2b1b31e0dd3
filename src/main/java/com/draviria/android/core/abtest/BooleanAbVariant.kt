/*
 * Pairs the variant string read from Firebase with an on/off flag; TRUE and FALSE are shared
 * ready-made instances.
 */
package com.draviria.android.core.abtest

import com.draviria.android.architecture.abtest.AbVariant

data class BooleanAbVariant(
    override val firebaseValue: String,
    val isEnabled: Boolean = false
) : AbVariant {

    companion object {
        val TRUE = BooleanAbVariant("true", true)
        val FALSE = BooleanAbVariant("false", false)
        private val NONE = BooleanAbVariant("none")
    }

}
