/*
 * Builds the picker's nationality list once, then filters it on each query change. A selection is
 * sent through the shared emitter, tagged with pickerId, so only the screen waiting on that picker
 * reacts.
 */
package com.draviria.android.feature.nationalitypicker.compose

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.nationalitypicker.view.NationalityPickerEmitter
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.base.locale.Nationality
import com.skypicker.main.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The countries in the locale's language, sorted by name, filtered by the query (name, code or
 * phone code); a pick is handed to the picker's observers with this picker's id.
 */
internal class NationalityPickerViewModel(
    private val pickerId: String,
    localeProvider: ILocaleProvider,
    context: Context,
    private val emitter: NationalityPickerEmitter,
) : ViewModel() {

    /**
     * Each entry's text after its first comma, trimmed, is looked up as a nationality code. For
     * example, "a, b " gives "b". Codes the locale provider can't resolve are dropped, and a
     * repeated code keeps only its first nationality.
     */
    private val all: List<Nationality> = context.resources.getStringArray(R.array.country_phone_codes)
        .mapNotNull { entry -> localeProvider.getNationalityByCode(entry.substringAfter(",").trim()) }
        .distinctBy { it.code }
        .sortedBy { it.name }

    private val _query = MutableStateFlow("")
    val query: StateFlow<String> = _query.asStateFlow()

    /**
     * Starts eagerly with the full list, so it is complete before any query. The query is trimmed
     * only for matching and is stored as typed.
     */
    val nationalities: StateFlow<ImmutableList<Nationality>> = _query
        .map { query -> all.filter { it.matches(query.trim()) }.toImmutableList() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, all.toImmutableList())

    fun onQueryChanged(query: String) {
        _query.value = query
    }

    fun onNationalitySelected(nationality: Nationality) {
        emitter.emit(pickerId, nationality)
    }

    /**
     * An empty query matches everything. Otherwise a nationality matches on a case-insensitive
     * name substring, a case-insensitive exact code, or a phone-code prefix with a leading +
     * ignored on both sides. For example, "+42" and "42" both match "+420".
     */
    private fun Nationality.matches(query: String): Boolean =
        query.isEmpty() ||
            name.contains(query, ignoreCase = true) ||
            code.equals(query, ignoreCase = true) ||
            phoneCode.removePrefix("+").startsWith(query.removePrefix("+"))
}
