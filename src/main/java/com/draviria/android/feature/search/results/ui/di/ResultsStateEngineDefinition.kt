package com.draviria.android.feature.search.results.ui.di

import com.draviria.android.feature.search.filtertags.api.di.ITagsStateEngine
import com.draviria.android.feature.search.results.ui.viewmodel.ResultsStateEngine

import org.koin.core.definition.BeanDefinition

/**
 * Binds the engine as ITagsStateEngine too, so both types resolve here.
 */
private val ResultsStateEngineDefinition: (BeanDefinition<ResultsStateEngine>) -> Unit = {
    it.secondaryTypes += listOf(ITagsStateEngine::class)
}
