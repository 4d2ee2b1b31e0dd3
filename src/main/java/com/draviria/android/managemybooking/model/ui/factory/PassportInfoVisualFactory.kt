/*
 * Converts a travel document record into its display model. It formats the birthday and expiration
 * dates, picks an icon, and labels the document as filled or not filled with a matching text and
 * color. The filled status is computed here from the card number and expiration against the
 * caller's timestamp. It is separate from `hasFilledInData`, which is passed through unchanged.
 */
package com.draviria.android.managemybooking.model.ui.factory

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.managemybooking.model.PassportInfo
import com.draviria.android.managemybooking.model.ui.PassportInfoVisual
import com.skypicker.main.R
import com.evtevia.skypicker.extension.toLocalDate
import com.evtevia.skypicker.extension.toLocalDateTime

class PassportInfoVisualFactory(
    private val unitsHelper: UnitsHelper,
    private val resources: ResourcesHelper
) {
    fun from(
        passportInfo: PassportInfo,
        timestamp: Long
    ): PassportInfoVisual {
        // Green "filled" requires a non-empty card number together with a valid expiration.
        // Failing either gives red "not filled".
        val isInfoFilled = isInfoValid(passportInfo, timestamp)
        val fillInfoTextRes =
            if (isInfoFilled) R.string.mobile_common_filled
            else R.string.mobile_common_not_filled
        val fillInfoColorRes =
            if (isInfoFilled) R.color.green_normal
            else R.color.red_normal
        return PassportInfoVisual(
            passportInfo.name,
            getDateOfBirth(passportInfo),
            getIcon(passportInfo),
            passportInfo.cardno,
            getExpirationString(passportInfo),
            resources.getString(fillInfoTextRes),
            resources.getColor(fillInfoColorRes),
            passportInfo.hasFilledInData
        )
    }

    /**
     * The icon is returned as a string resource, not a drawable, chosen by the infant flag.
     */
    private fun getIcon(passport: PassportInfo) =
        resources.getString(
            if (passport.isInfant) {
                R.string.ic_child_friendly
            } else {
                R.string.ic_passenger
            }
        )

    private fun getExpirationString(passport: PassportInfo): String {
        return if (passport.hasNoExpiration) {
            resources.getString(R.string.booking_passenger_no_expiration)
        } else {
            // The stored expiration is multiplied by 1000 before conversion. The same scaling is
            // used in the validity check.
            unitsHelper.formatTime(
                (passport.expiration * 1000).toLocalDateTime(),
                UnitsHelper.TimeOutput.DATE, UnitsHelper.TimeStyle.MEDIUM
            )
        }
    }

    private fun getDateOfBirth(passport: PassportInfo): String {
        val date = passport.birthday.toLocalDate()
        // The birthday text is wrapped in parentheses, for example "(Jan 5, 1990)" in a locale
        // that uses that medium style.
        return "(${unitsHelper.formatTime(date, UnitsHelper.TimeStyle.MEDIUM)})"
    }

    private fun isInfoValid(
        info: PassportInfo,
        timestamp: Long
    ) = isDocumentNumberValid(info.cardno) &&
            isDocumentExpirationValid(info.expiration, info.hasNoExpiration, timestamp)

    private fun isDocumentNumberValid(value: String): Boolean = value.isNotEmpty()

    private fun isDocumentExpirationValid(
        expiration: Long,
        noExpiration: Boolean,
        timestamp: Long
    ): Boolean = noExpiration || expiration * 1000 > timestamp
}
