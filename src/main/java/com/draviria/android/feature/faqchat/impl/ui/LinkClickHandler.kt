package com.draviria.android.feature.faqchat.impl.ui

// Only the URL is forwarded; the link text is ignored.
private class LinkClickHandler(private val onLinkClick: (String) -> Unit) : (String, String) -> Unit {
    /**
     * Adapts the two-argument link callback to the single-argument onLinkClick.
     */
    override fun invoke(url: String, linkText: String) = onLinkClick(url)
}
