/*
 * Recognizes hotel deep links and turns them into navigation to the hotels activity. A link
 * matches when its first path segment is "hotels", as checked through withOptionalLanguage.
 * Parsing ignores the rest of the URL. It passes the stored hotel parameters as activity
 * arguments, or a freshly built default set when none are stored.
 */
package com.draviria.android.feature.hotels.ui.domain.parser

import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.deeplink.api.domain.ParserComponent
import com.draviria.android.feature.hotels.api.di.IHotelsPreferences
import com.draviria.android.feature.hotels.api.domain.IHotelsParams
import com.draviria.android.feature.hotels.ui.activity.HotelsActivity
import com.draviria.android.shared.base.domain.model.GeoPoint
import com.draviria.android.architecture.extension.createArgumentsMap
import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import okhttp3.HttpUrl
import org.koin.core.component.KoinComponent
import java.io.Serializable

internal class HotelsParserComponent(private val hotelsPreferences: IHotelsPreferences) :
    ParserComponent,
    KoinComponent {

    override fun isLinkRecognized(url: HttpUrl) = url.pathSegments.withOptionalLanguage {
        firstOrNull() == "hotels"
    }

    override fun parseLink(url: HttpUrl) = ActivityNavigable(
        activityClass = HotelsActivity::class.java,
        arguments = createArgumentsMap(hotelsPreferences.hotelParams ?: createHotelsParams())
    )

    /**
     * Defaults are one adult, no children, an empty place name and no location, with check-in on
     * the device's current local date and check-out one day later. The dates are fixed when the
     * object is created, which happens on each parse that finds no stored parameters. The object
     * is Serializable so it can be carried in the arguments.
     */
    private fun createHotelsParams() = object : IHotelsParams, Serializable {

        override val location: GeoPoint? = null
        override val placeName: String = ""
        override val checkInDate: LocalDate = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
        override val checkOutDate: LocalDate = checkInDate.plus(DatePeriod(days = 1))
        override val adultsCount: Int = 1
        override val childrenAges: List<Int> = emptyList()
        private val totalGuestsCount = 1
        private val source = IHotelsParams.Source.DEEPLINK
    }
}
