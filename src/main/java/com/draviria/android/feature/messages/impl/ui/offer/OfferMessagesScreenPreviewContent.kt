package com.draviria.android.feature.messages.impl.ui.offer

// No-op callback used by the offer messages screen preview.
internal val offerMessagesScreenPreviewContent: () -> Unit = {
}
