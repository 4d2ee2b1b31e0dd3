/*
 * Turns a list of pre-booking banners into one BookingBannerVisual by mapping each banner's type
 * to a background drawable, a text colour and a link colour, with colours resolved through
 * ResourcesHelper. The public from method passes the caller's click callback down, so a link click
 * in any banner reports that banner's own title together with the clicked url.
 */
package com.draviria.android.booking.model.booking.ui

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.draviria.android.booking.model.logic.prebooking.Banner
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R

class PreBookingConfigBannersVisualFactory(private val resourcesHelper: ResourcesHelper) {

    fun from(
        banners: List<Banner>,
        onUrlClick: (title: String, url: String) -> Unit
    ) = BookingBannerVisual(getBanners(banners, onUrlClick))

    /**
     * Keeps the input order and size. The inner lambda ignores the first argument the visual
     * passes and substitutes the banner's own title, so the callback gets the source banner title.
     */
    private fun getBanners(
        banners: List<Banner>,
        onUrlClick: (title: String, url: String) -> Unit
    ): List<BookingBannerVisual.BannerVisual> =
            banners.map { banner ->
                BookingBannerVisual.BannerVisual(
                        banner.title,
                        banner.description,
                        getBannerBackground(banner.type),
                        getBannerTextColor(banner.type),
                        getBannerLinkColor(banner.type)
                ) { _, url -> onUrlClick.invoke(banner.title, url) }
            }

    @DrawableRes private fun getBannerBackground(type: Banner.Type) =
            when (type) {
                Banner.Type.INFO -> R.drawable.background_alert_info
                Banner.Type.WARNING -> R.drawable.background_alert_warning
            }

    /**
     * Colours are looked up through resourcesHelper on every call. Each when has no else, so
     * Kotlin forces it to cover every Banner.Type; a new type needs a branch here and in the two
     * sibling functions.
     */
    @ColorInt private fun getBannerTextColor(type: Banner.Type) =
            when (type) {
                Banner.Type.INFO -> resourcesHelper.getColor(R.color.orbit_blue_dark)
                Banner.Type.WARNING -> resourcesHelper.getColor(R.color.orbit_orange_dark)
            }

    @ColorInt private fun getBannerLinkColor(type: Banner.Type) =
            when (type) {
                Banner.Type.INFO -> resourcesHelper.getColor(R.color.orbit_blue_dark_hover)
                Banner.Type.WARNING -> resourcesHelper.getColor(R.color.orbit_orange_dark_hover)
            }
}
