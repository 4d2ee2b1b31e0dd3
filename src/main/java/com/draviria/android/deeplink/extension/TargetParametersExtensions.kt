/*
 * Classifies a deep link URL string into TargetParameters for event logging by testing it against
 * the parser components. The checks run in a fixed order: manageMyBookingParserComponent first,
 * then bookingParserComponent, then searchParserComponent. The first component that accepts the
 * path segments and query parameter names decides the result. Anything else yields default
 * TargetParameters.
 */
package com.draviria.android.deeplink.extension

import android.net.Uri
import com.draviria.android.deeplink.parser.ParserComponents
import com.evtevia.skypicker.logging.event.model.enums.Category
import com.evtevia.skypicker.logging.event.model.enums.Target
import com.evtevia.skypicker.logging.event.model.enums.TargetParameters

fun String.toTargetParameters(parserComponents: ParserComponents): TargetParameters {
    val uri = Uri.parse(this)
    // Android's Uri.getQueryParameterNames throws on opaque URIs, so those return defaults before
    // it is reached.
    if (!uri.isHierarchical) {
        return TargetParameters()
    }

    val pathSegments = uri.pathSegments
    val queryParameterNames = uri.queryParameterNames

    // Order matters here: a link recognized by more than one component takes the earliest matching
    // branch.
    return when {
        parserComponents.manageMyBookingParserComponent.run {
            isLinkRecognized(pathSegments, queryParameterNames)
        } -> {
            uri.getTargetParametersForMmb()
        }

        parserComponents.bookingParserComponent.run {
            isLinkRecognized(pathSegments, queryParameterNames)
        } -> {
            TargetParameters(target = Target.BOOKING)
        }

        parserComponents.searchParserComponent.run {
            isLinkRecognized(pathSegments, queryParameterNames)
        } -> {
            TargetParameters(target = Target.SEARCH)
        }

        else -> TargetParameters()
    }
}

private fun Uri.getTargetParametersForMmb(): TargetParameters {
    // Without a deeplink query parameter the result is the default, not an MMB target with a null
    // screen.
    val deeplinkParameter = getQueryParameter("deeplink") ?: return TargetParameters()

    // Compares by exact, case-sensitive equality, and the first Category whose value equals the
    // parameter wins.
    Category.values().forEach {
        if (deeplinkParameter == it.value) {
            return TargetParameters(
                    target = Target.MMB,
                    mmbScreen = it.mmbScreen,
                    category = it
            )
        }
    }

    // A recognized MMB link with an unknown deeplink value still reports Target.MMB, just without
    // a screen or category.
    return TargetParameters(
            target = Target.MMB,
            mmbScreen = null,
            category = null
    )
}
