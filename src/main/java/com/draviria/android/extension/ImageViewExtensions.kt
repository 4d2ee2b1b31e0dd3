/*
 * Loads place images and country flags into an ImageView through an ImageHelper fetched from Koin
 * on every call. A null place id or country code becomes an empty string before any URL is built.
 * A country code always goes through formatCountryFlagUrl.
 */
package com.draviria.android.extension

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.draviria.android.core.helper.image.ImageHelper
import com.draviria.android.utils.formatCountryFlagUrl
import com.draviria.android.utils.formatPlaceImageUrl
import com.evtevia.skypicker.utils.WebUtils
import org.koin.java.KoinJavaComponent

internal fun ImageView.bindImageUrlOrPlaceId(placeId: String?, placeholder: Drawable?) {
    KoinJavaComponent.get<ImageHelper>(ImageHelper::class.java).loadImageInto(this, resolvePlaceImageUrl(placeId
            ?: ""), placeholder)
}

/**
 * A place value that WebUtils accepts as a URL is passed through unchanged; anything else, such as
 * a bare place id, is turned into a URL by formatPlaceImageUrl.
 */
private fun resolvePlaceImageUrl(placeId: String): String {
    return if (!WebUtils.isValidUrl(placeId)) {
        formatPlaceImageUrl(placeId)
    } else {
        placeId
    }
}

internal fun ImageView.bindFlagCountryCode(countryCode: String?, placeholder: Drawable?) {
    KoinJavaComponent.get<ImageHelper>(ImageHelper::class.java).loadImageInto(this, formatCountryFlagUrl(countryCode
            ?: ""), placeholder)
}
