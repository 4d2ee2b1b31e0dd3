/*
 * Converts an Account to and from a DataStore Preferences map and back. The integer under
 * Keys.type chooses the variant: 1 for User and 2 for SingleBooking. A user's token secret is
 * encrypted through CryptoFacade on write and decrypted on read. toAccount calls onRestoreAccount
 * when decryption reports the old encryption, after building the account. Optional user fields are
 * written only when non-null, so missing keys read back as null.
 */
package com.draviria.android.feature.account.impl.domain

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.preferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.impl.domain.security.CryptoFacade
import com.draviria.android.shared.base.locale.ILocaleProvider
import timber.log.Timber

class DataStoreMapper(
    private val crypto: CryptoFacade,
    private val localeProvider: ILocaleProvider,
) {

    /**
     * The type numbers written here must match the branches in toAccount; a mismatch makes the
     * stored account unreadable.
     */
    fun toPreferences(account: Account?): Preferences = when (account) {
        // Signing out is stored as an empty map, which toAccount reads back as null because the
        // type key is missing.
        null -> emptyPreferences()

        is Account.SingleBooking -> preferencesOf(
            (Keys.type to 2),
            (Keys.email to account.email),
            (Keys.token to account.simpleToken),
            (Keys.bookingId to account.bookingId),
        )

        is Account.User -> mutablePreferencesOf(
            (Keys.type to 1),
            (Keys.id to account.id),
            (Keys.email to account.email),
            (Keys.token to encrypt(account.token.secret)),
            (Keys.hasPassword to account.hasPassword),
        ).apply {
            // Null fields are skipped rather than written, so clearing a field leaves its key
            // absent.
            account.firstName?.let { set(Keys.firstName, it) }
            account.lastName?.let { set(Keys.lastName, it) }
            account.avatarUrl?.let { set(Keys.avatarUrl, it) }
            // Country code and number are stored under separate keys, and each is written only
            // when present.
            account.phoneNumber?.country?.code?.let { set(Keys.phoneNumberCode, it) }
            account.phoneNumber?.number?.let { set(Keys.phoneNumber, it) }
        }
    }

    /**
     * Returns null when no type is stored or the type is unknown.
     */
    fun toAccount(preferences: Preferences, onRestoreAccount: (Account) -> Unit): Account? {
        val type: Int = preferences[Keys.type] ?: return null

        return when (type) {
            1 -> {
                // If no token is stored or decryption gives nothing, the secret becomes an empty
                // string, and AccountValidationFacade then signs the user out.
                val encryption = preferences[Keys.token]?.let { decrypt(it) }

                // A missing id or email becomes an empty string and a missing hasPassword becomes
                // false.
                Account.User(
                    id = preferences[Keys.id].orEmpty(),
                    email = preferences[Keys.email].orEmpty(),
                    firstName = preferences[Keys.firstName],
                    lastName = preferences[Keys.lastName],
                    avatarUrl = preferences[Keys.avatarUrl],
                    token = Account.User.Token(secret = encryption?.secret.orEmpty()),
                    hasPassword = preferences[Keys.hasPassword] ?: false,
                    phoneNumber = toPhoneNumber(preferences),
                ).also { account ->
                    if (encryption?.oldEncryption == true) {
                        // The callback gets the fully built account, so the caller can store it
                        // again.
                        onRestoreAccount(account)
                    }
                }
            }

            2 -> {
                // simpleToken is read back from the token key as stored, without calling decrypt,
                // matching the write in toPreferences.
                Account.SingleBooking(
                    email = preferences[Keys.email].orEmpty(),
                    simpleToken = preferences[Keys.token].orEmpty(),
                    bookingId = preferences[Keys.bookingId] ?: 0,
                )
            }

            else -> {
                // Covers type values written by no branch of toPreferences.
                Timber.e("Unable to decode account '$type' type.")
                null
            }
        }
    }

    /**
     * Both parts are needed: a number without a code, or a code that getNationalityByCode cannot
     * resolve, gives null.
     */
    private fun toPhoneNumber(preferences: Preferences): Account.User.PhoneNumber? {
        val number = preferences[Keys.phoneNumber] ?: return null
        val nationality = preferences[Keys.phoneNumberCode]?.let(localeProvider::getNationalityByCode)
            ?: return null

        return Account.User.PhoneNumber(
            country = nationality,
            number = number,
        )
    }

    private fun encrypt(value: String) = crypto.encrypt(value)

    private fun decrypt(value: String) = crypto.decrypt(value)

    /**
     * These key names are the stored format; renaming one loses the value already saved under the
     * old name.
     */
    object Keys {
        val type = intPreferencesKey("type")
        val id = stringPreferencesKey("id")
        val email = stringPreferencesKey("email")
        val firstName = stringPreferencesKey("first_name")
        val lastName = stringPreferencesKey("last_name")
        val avatarUrl = stringPreferencesKey("avatar_url")
        // The same key holds the encrypted secret for type 1 and the plain simpleToken for type 2.
        val token = stringPreferencesKey("token")
        val hasPassword = booleanPreferencesKey("has_password")
        val phoneNumberCode = stringPreferencesKey("phone_number_code")
        val phoneNumber = stringPreferencesKey("phone_number")
        val bookingId = intPreferencesKey("booking_id")
    }
}
