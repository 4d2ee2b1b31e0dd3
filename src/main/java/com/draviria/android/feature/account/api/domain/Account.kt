package com.draviria.android.feature.account.api.domain

import com.draviria.android.shared.base.locale.Nationality

/**
 * Who is signed in: a user with a Kiwi account, or a guest who signed in to one booking.
 */
sealed class Account {

    abstract val email: String

    data class User(
        val id: String,
        override val email: String,
        val firstName: String?,
        val lastName: String?,
        val avatarUrl: String?,
        val token: Token,
        val hasPassword: Boolean,
        val phoneNumber: PhoneNumber?,
    ) : Account() {

        data class Token(val secret: String) {
            /**
             * The value of the Authorization header.
             */
            val bearer: String
                get() = "Bearer $secret"
        }

        data class PhoneNumber(
            val country: Nationality,
            val number: String,
        )
    }

    data class SingleBooking(
        override val email: String,
        val simpleToken: String,
        val bookingId: Int,
    ) : Account()
}
