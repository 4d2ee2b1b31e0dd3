/*
 * Reads the simple token from cookies and, when one decodes, passes its bid and token to the
 * single-booking sign-in; a null token ends silently.
 */
package com.draviria.android.feature.booking.webview.usecase

class SignInAsSingleBookingFromCookiesUseCase(
    private val getSimpleTokenFromCookiesUseCase: GetSimpleTokenFromCookiesUseCase,
    private val signInAsSingleBookingUseCase: SignInAsSingleBookingUseCase,
) {
    suspend operator fun invoke() {
        val token = getSimpleTokenFromCookiesUseCase() ?: return
        signInAsSingleBookingUseCase(bookingId = token.bid, authToken = token.token)
    }
}
