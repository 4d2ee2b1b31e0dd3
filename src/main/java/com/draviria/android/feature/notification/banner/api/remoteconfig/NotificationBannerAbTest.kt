package com.draviria.android.feature.notification.banner.api.remoteconfig

import com.draviria.android.shared.remoteconfig.domain.AbTest
import com.draviria.android.shared.remoteconfig.domain.AbVariant

/**
 * Where the banner asking to turn notifications on shows: nowhere (Off), or on the screens each
 * variant names (price alerts, the inbox's Notifications and Offers pages); BannerOn and BannerOnAll
 * show it everywhere.
 */
object NotificationBannerAbTest : AbTest<NotificationBannerAbTest.Variant> {
    override val firebaseKey: String = "ab_notificationBanner"

    override val title: String = "Notification Banner"

    override val variants: List<Variant> = listOf(
        Variant.Off,
        Variant.BannerOn,
        Variant.BannerPriceAlerts,
        Variant.BannerNotificationsPriceAlerts,
        Variant.BannerPriceAlertsOffers,
        Variant.BannerOnAll,
    )

    override val defaultVariant: Variant = Variant.Off

    sealed class Variant(override val firebaseValue: String) : AbVariant {
        data object Off : Variant(firebaseValue = "Off")

        data object BannerOn : Variant(firebaseValue = "BannerOn")

        data object BannerPriceAlerts : Variant(firebaseValue = "BannerPriceAlerts")

        data object BannerNotificationsPriceAlerts : Variant(firebaseValue = "BannerNotificationsPriceAlerts")

        data object BannerPriceAlertsOffers : Variant(firebaseValue = "BannerPriceAlertsOffers")

        data object BannerOnAll : Variant(firebaseValue = "BannerOnAll")
    }
}
