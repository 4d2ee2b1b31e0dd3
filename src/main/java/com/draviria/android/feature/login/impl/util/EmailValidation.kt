package com.draviria.android.feature.login.impl.util

import android.util.Patterns
import com.draviria.android.feature.login.impl.R
import com.draviria.android.shared.base.helper.ResourcesHelper

/**
 * The error shown for [email]: empty, or not an e-mail address; null when it is one.
 */
fun validateEmail(resources: ResourcesHelper, email: String): String? = when {
    email.isBlank() -> resources.getString(R.string.forms_this_field_must_be_filled)
    !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() -> resources.getString(R.string.mobile_account_invalid_email_address_provided)
    else -> null
}
