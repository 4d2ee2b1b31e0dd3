/*
 * Combines an account and the traveler who owns it into one PersonalDetails. Blank values become
 * null, and the phone number is prefixed with its country dial code when one can be found.
 */
package com.draviria.android.feature.personaldetails.impl.domain

import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.database.savedtravelers.ITraveler
import com.draviria.android.feature.database.savedtravelers.TravelCountry
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.base.locale.Nationality

internal class PersonalDetailsMapper(
    private val localeProvider: ILocaleProvider,
) {
    fun from(
        account: Account?,
        accountOwner: ITraveler?,
    ): PersonalDetails {
        val phoneNationality: Nationality? =
            accountOwner?.phoneNumberFlag?.let { localeProvider.getNationalityByCode(it) }
        // With dial code 44 and number 123456, the result is "44 123456". Without a resolvable
        // code, it falls back to the bare number. An empty or missing number gives null in both
        // branches.
        val fullPhoneNumber: String? =
            phoneNationality?.phoneCode?.let { code ->
                accountOwner?.phoneNumber?.takeIf { it.isNotEmpty() }?.let { "$code $it" }
            } ?: accountOwner?.phoneNumber?.takeIf { it.isNotEmpty() }

        return PersonalDetails(
            avatarUrl = (account as? Account.User)?.avatarUrl,
            email = account?.email,
            travelerId = accountOwner?.id,
            fullName = accountOwner?.fullName?.takeIf { it.isNotEmpty() },
            gender = accountOwner?.gender,
            nationality = accountOwner?.nationality?.takeIf { it.isNotEmpty() },
            birthDate = accountOwner?.birthDate,
            travelDocument = accountOwner?.travelDocument?.takeIf { it.isNotEmpty() },
            phoneNumber = fullPhoneNumber,
        )
    }

    /**
     * A country or document counts as empty when its code or number is empty, so it is stored as
     * null above.
     */
    private fun TravelCountry.isNotEmpty() = code.isNotEmpty()

    private fun ITraveler.ITravelDocument.isNotEmpty() = documentNumber.isNotEmpty()
}
