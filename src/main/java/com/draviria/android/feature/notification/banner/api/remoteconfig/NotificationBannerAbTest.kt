package com.draviria.android.feature.notification.banner.api.remoteconfig

import com.draviria.android.shared.remoteconfig.domain.AbTest
import com.draviria.android.shared.remoteconfig.domain.AbVariant

/**
 * Which screens show the notification-permission banner. The default, None, shows it nowhere.
 */
object NotificationBannerAbTest : AbTest<NotificationBannerAbTest.Variant> {
    override val firebaseKey: String = "ab_notificationBanner"

    override val title: String = "Notification Banner"

    override val variants: List<Variant> = listOf(
        Variant.None,
        Variant.BannerOn,
        Variant.BannerPriceAlerts,
        Variant.BannerNotificationsPriceAlerts,
        Variant.BannerPriceAlertsOffers,
        Variant.BannerOnAll,
    )

    override val defaultVariant: Variant = Variant.None

    sealed class Variant(override val firebaseValue: String) : AbVariant {
        data object None : Variant(firebaseValue = "None")

        data object BannerOn : Variant(firebaseValue = "BannerOn")

        data object BannerPriceAlerts : Variant(firebaseValue = "BannerPriceAlerts")

        data object BannerNotificationsPriceAlerts : Variant(firebaseValue = "BannerNotificationsPriceAlerts")

        data object BannerPriceAlertsOffers : Variant(firebaseValue = "BannerPriceAlertsOffers")

        data object BannerOnAll : Variant(firebaseValue = "BannerOnAll")
    }
}
