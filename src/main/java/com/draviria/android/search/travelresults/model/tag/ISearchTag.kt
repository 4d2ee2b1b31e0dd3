package com.draviria.android.search.travelresults.model.tag

/**
 * Marker interface with no members.
 */
interface ISearchTag
