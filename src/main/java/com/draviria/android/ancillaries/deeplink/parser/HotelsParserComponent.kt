/*
 * Handles hotel deeplinks by opening an affiliate web view on a Booking.com URL. The URL is built
 * from the locale, currency and units helpers and the nearest place held by InitEngine. The link
 * itself supplies only the quick-action flag, and the URL opened is built fresh on every call
 * rather than taken from the link.
 */
package com.draviria.android.ancillaries.deeplink.parser

import com.draviria.android.app.engine.InitEngine
import com.draviria.android.architecture.extension.createArgumentsMap
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.EventHelper
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.deeplink.parser.DeeplinkParser
import com.draviria.android.webview_affils.activity.AffilsWebActivity
import com.draviria.android.webview_affils.viewmodel.AffilsWebViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.utils.urlbuilder.BookingComUrlBuilder

class HotelsParserComponent(
    private val resources: ResourcesHelper,
    private val localesHelper: LocalesHelper,
    private val currencyHelper: ICurrencyHelper,
    private val unitsHelper: UnitsHelper,
    private val initEngine: InitEngine
) : DeeplinkParser.ParserComponent {

    /**
     * Any path segment equal to hotels qualifies, whatever the parameters are.
     */
    override fun isLinkRecognized(segments: List<String>, parameterNames: Set<String>): Boolean {
        return segments.contains("hotels")
    }

    override fun parseLink(segments: List<String>, parameters: Map<String, String>, url: String): ActivityNavigable {
        val url = BookingComUrlBuilder(localesHelper, currencyHelper, unitsHelper, initEngine.nearestPlace).buildUrl()
        val arguments = AffilsWebViewModel.Arguments(
            source = if (parameters["fromQuickAction"]?.toBoolean() == true) Source.QUICK_ACTION else Source.DEEPLINK,
            url = url,
            affilType = EventHelper.AffilType.HOTEL,
            patterns = arrayOf(".*(secure[.]booking[.]com).*(confirm).*")
        )
        return ActivityNavigable(
            activityClass = AffilsWebActivity::class.java,
            arguments = createArgumentsMap(arguments)
        )
    }
}
