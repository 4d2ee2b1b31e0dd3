/*
 * Maps error codes from magic-link login to the title and message shown to the user, each resolved
 * through a ResourcesHelper when it is needed. Every constant shares the same try-again message
 * and differs only in its code and title.
 */
package com.draviria.android.login.domain.model

import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ErrorType(
    val value: String,
    val getTitle: (ResourcesHelper) -> String,
    val getMessage: (ResourcesHelper) -> String

) {

    INVALID(
        value = "INVALID_MAGIC_TOKEN",
        getTitle = {
            it.getString(R.string.mobile_mmb_magic_link_login_invalid_link_title)
        },
        getMessage = {
            it.getString(R.string.mobile_mmb_magic_link_login_try_again_text)
        }
    ),
    EXPIRED(
        value = "EXPIRED_MAGIC_TOKEN",
        getTitle = {
            it.getString(R.string.mobile_mmb_magic_link_login_expired_link_title)
        },
        getMessage = {
            it.getString(R.string.mobile_mmb_magic_link_login_try_again_text)
        }
    ),
    REUSED(
        value = "REUSED_MAGIC_TOKEN",
        getTitle = {
            it.getString(R.string.mobile_mmb_magic_link_login_link_already_in_use_title)
        },
        getMessage = {
            it.getString(R.string.mobile_mmb_magic_link_login_try_again_text)
        }
    ),
    DEFAULT(
        value = "DEFAULT",
        getTitle = {
            it.getString(R.string.mobile_mmb_magic_link_login_something_wrong_title)
        },
        getMessage = {
            it.getString(R.string.mobile_mmb_magic_link_login_try_again_text)
        }
    );

    companion object {

        /**
         * Matches value exactly and case-sensitively. An unknown code such as
         * "expired_magic_token" falls back to DEFAULT instead of failing, so callers always get a
         * displayable error.
         */
        fun forValue(value: String) = values()
            .find { it.value == value } ?: DEFAULT
    }
}
