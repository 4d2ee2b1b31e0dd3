package com.draviria.android.account.network.model

import androidx.annotation.Keep
import com.draviria.android.core.currency.Currency

@Keep
class UpdateLocaleArguments(val updateLocale: UpdateLocaleInputContainer) {
    /**
     * Only currency.code is taken from the Currency, and no other input field is set.
     */
    constructor(currency: Currency) : this(
        UpdateLocaleInputContainer(UpdateLocaleInput(currency.code))
    )
    @Keep class UpdateLocaleInputContainer(val input: UpdateLocaleInput)
    @Keep class UpdateLocaleInput(val currency: String)
}
