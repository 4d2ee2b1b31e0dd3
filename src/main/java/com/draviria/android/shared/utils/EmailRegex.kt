package com.draviria.android.shared.utils

import android.util.Patterns

/**
 * The platform's e-mail address pattern as a Kotlin regex.
 */
val emailRegex: Regex = Patterns.EMAIL_ADDRESS.toRegex()
