/*
 * Adds no members to ParserComponent; only its type tells it apart.
 */
package com.draviria.android.feature.deeplink.api.domain

interface ISavedTravelersParserComponent : ParserComponent
