package com.draviria.android.feature.billingdetails.ui.controls.form

/**
 * What the discard-changes dialog hands back to the form: Confirm leaves the form, Cancel keeps
 * editing. Stored in the previous entry's saved state, so it stays a plain enum.
 */
enum class DiscardChangesResult {
    Confirm,
    Cancel,
}
