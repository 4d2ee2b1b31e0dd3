package com.draviria.android.shared.base.locale

/**
 * A country as a nationality: its code, its name in the app's language and its phone prefix.
 */
data class Nationality(
    val code: String,
    val name: String,
    val phoneCode: String,
)
