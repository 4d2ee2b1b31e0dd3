/*
 * Adds no members to ParserComponent. ShareParserComponent asks for it by this type.
 */
package com.draviria.android.feature.deeplink.api.domain

interface IBookingMainParserComponent : ParserComponent
