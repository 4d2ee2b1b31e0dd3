/*
 * Sending side of the search tag hand-off, implemented by SearchTagConnector.
 */
package com.draviria.android.search.connector

import com.draviria.android.search.travelresults.model.tag.SearchTag

interface SearchTagEmitter {

    fun emit(searchTag: SearchTag)
}
