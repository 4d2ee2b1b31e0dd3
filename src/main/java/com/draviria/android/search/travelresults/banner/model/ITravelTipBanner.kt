/*
 * Marker subtype of IBanner that groups the travel tip variants, such as cheaper, faster and date.
 */
package com.draviria.android.search.travelresults.banner.model

interface ITravelTipBanner : IBanner
