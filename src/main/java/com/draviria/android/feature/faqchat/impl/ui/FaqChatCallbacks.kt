package com.draviria.android.feature.faqchat.impl.ui

/**
 * What the FAQ chat screen reports: the typed query, a tap on the terms or a link, sending, closing.
 */
internal data class FaqChatCallbacks(
    val onQueryChange: (String) -> Unit,
    val onReadTermsClick: () -> Unit,
    val onSendQuery: () -> Unit,
    val onClose: () -> Unit,
    val onLinkClick: (String) -> Unit,
)

/**
 * Binds each screen callback to a view model method reference.
 */
internal fun createCallbacks(viewModel: FaqChatScreenViewModel): FaqChatCallbacks = FaqChatCallbacks(
    onQueryChange = viewModel::updateQuery,
    onReadTermsClick = viewModel::onReadTermsClick,
    onSendQuery = viewModel::onSendQuery,
    onClose = viewModel::close,
    onLinkClick = viewModel::onLinkClick,
)
