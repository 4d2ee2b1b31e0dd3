/*
 * Relays a search tag from emit to the callback passed to observe, through a LiveData that observe
 * replaces on each call.
 */
package com.draviria.android.search.connector

import androidx.lifecycle.MutableLiveData
import com.draviria.android.architecture.extension.observeOnce
import com.draviria.android.search.travelresults.model.tag.SearchTag

class SearchTagConnector : SearchTagObserver, SearchTagEmitter {

    private var searchTag = MutableLiveData<SearchTag>()

    override fun observe(onSearchTag: (SearchTag) -> Unit) {
        searchTag = MutableLiveData()
        searchTag.observeOnce(onSearchTag)
    }

    override fun emit(searchTag: SearchTag) {
        // postValue delivers on the main thread later; several posts before delivery leave only
        // the last tag.
        this.searchTag.postValue(searchTag)
    }
}
