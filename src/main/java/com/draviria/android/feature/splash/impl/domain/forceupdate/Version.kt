package com.draviria.android.feature.splash.impl.domain.forceupdate

/**
 * A released version as the version list names it: its code and its update mode ("trivial" or
 * "insistent").
 */
data class Version(val mode: String, val version: Long) {

    val isRequired: Boolean
        get() = mode != MODE_TRIVIAL

    companion object {
        const val MODE_TRIVIAL = "trivial"
        const val MODE_INSISTENT = "insistent"
    }
}
