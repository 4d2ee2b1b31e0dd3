/*
 * Gathers the entries of one settings screen from every provider and finds entries by id for the
 * edit dialogs. Each collection of get asks the providers afresh, so a lookup builds its own
 * entries rather than reusing those the screen shows.
 */
package com.draviria.android.feature.settings.impl.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.settings.api.domain.IEditableStringPreference
import com.draviria.android.feature.settings.api.domain.IListPreference
import com.draviria.android.feature.settings.api.domain.IPreferenceProvider
import com.draviria.android.feature.settings.api.domain.PreferenceCategory
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The entries every feature's [providers] give for a settings screen, groups ordered by their
 * order and entries by their ordinal.
 */
class PreferencesViewModel(
    private val dispatchers: Dispatchers,
    private val providers: List<IPreferenceProvider>,
) : ViewModel() {

    /**
     * Emits a single list; sortedBy is stable, so groups of equal order stay in provider order,
     * and entries of equal ordinal in the order their provider gave them.
     */
    fun get(category: PreferenceCategory): Flow<List<IPreferenceProvider.PreferencesGroup>> = flow {
        val groups = providers
            // The entries' own flows run off the main thread, with the screen's lifetime.
            .flatMap { it.provide(viewModelScope + dispatchers.default, category) }
            .filter { it.preferences.isNotEmpty() }
            .sortedBy { it.order }
            .map { group -> group.copy(preferences = group.preferences.sortedBy { it.ordinal }) }
        emit(groups)
    }.flowOn(dispatchers.default)

    /**
     * Null when no list entry on that screen has [id]; when ids repeat, the first in sorted order
     * wins.
     */
    fun getListPreference(category: PreferenceCategory, id: String): Flow<IListPreference?> =
        get(category).map { groups ->
            groups.flatMap { it.preferences }.filterIsInstance<IListPreference>().firstOrNull { it.id == id }
        }

    /**
     * Finds only editable string entries, since read-only URL entries carry no id.
     */
    fun getStringPreference(category: PreferenceCategory, id: String): Flow<IEditableStringPreference?> =
        get(category).map { groups ->
            groups.flatMap { it.preferences }.filterIsInstance<IEditableStringPreference>().firstOrNull { it.id == id }
        }
}
