/*
 * Defines an unchecked exception type for recent-search failures that carries only a message.
 */
package com.draviria.android.feature.search.recentsearches.impl.domain

class RecentSearchesException(message: String) : RuntimeException(message)
