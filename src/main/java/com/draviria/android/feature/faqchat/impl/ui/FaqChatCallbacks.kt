package com.draviria.android.feature.faqchat.impl.ui

/**
 * Binds each screen callback to a view model method reference.
 */
fun createCallbacks(viewModel: FaqChatScreenViewModel): FaqChatCallbacks = FaqChatCallbacks(
    onQueryChange = viewModel::updateQuery,
    onReadTermsClick = viewModel::onReadTermsClick,
    onSendQuery = viewModel::onSendQuery,
    onClose = viewModel::close,
    onLinkClick = viewModel::onLinkClick,
)
