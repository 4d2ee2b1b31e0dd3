/*
 * Holds an ISearchCommonPropertiesStore given at construction and defines no other members.
 */
package com.draviria.android.feature.search.searchscreen.impl.tracking

import com.draviria.android.feature.search.tracking.api.ISearchCommonPropertiesStore

class SearchFragmentEventFactory(
    private val searchCommonPropertiesStore: ISearchCommonPropertiesStore,
)
