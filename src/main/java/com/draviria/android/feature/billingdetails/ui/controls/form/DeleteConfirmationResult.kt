package com.draviria.android.feature.billingdetails.ui.controls.form

/**
 * What the delete confirmation hands back to the form: Confirm deletes the billing details,
 * Cancel keeps them. Stored in the previous entry's saved state, so it stays a plain enum.
 */
enum class DeleteConfirmationResult {
    Confirm,
    Cancel,
}
