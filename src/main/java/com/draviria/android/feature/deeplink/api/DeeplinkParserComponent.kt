/*
 * Gives ParserComponent a second name within the deeplink API package.
 */
package com.draviria.android.feature.deeplink.api

import com.draviria.android.feature.deeplink.api.domain.ParserComponent

typealias DeeplinkParserComponent = ParserComponent
