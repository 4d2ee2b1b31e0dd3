package com.draviria.android.account.network.model

import androidx.annotation.Keep
import com.draviria.android.feature.currency.api.ICurrency

@Keep
class UpdateLocaleArguments(val updateLocale: UpdateLocaleInputContainer) {
    /**
     * Only currency.code is taken from the currency, and no other input field is set.
     */
    constructor(currency: ICurrency) : this(
        UpdateLocaleInputContainer(UpdateLocaleInput(currency.code))
    )
    @Keep class UpdateLocaleInputContainer(val input: UpdateLocaleInput)
    @Keep class UpdateLocaleInput(val currency: String)
}
