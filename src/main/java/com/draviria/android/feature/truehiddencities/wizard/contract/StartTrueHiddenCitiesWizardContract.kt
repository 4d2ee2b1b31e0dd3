/*
 * Starts the true hidden cities wizard activity and reads back the source it reports. createIntent
 * wraps the given arguments in the view model's Arguments and attaches them to an explicit intent
 * for the wizard activity. parseResult yields a source only when the result is OK and its intent
 * carries a matching "source" extra.
 */
package com.draviria.android.feature.truehiddencities.wizard.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import com.draviria.android.feature.tracking.event.model.enums.TrueHiddenCitiesWizardSource
import com.draviria.android.feature.truehiddencities.wizard.TrueHiddenCitiesWizardActivity
import com.draviria.android.feature.truehiddencities.wizard.TrueHiddenCitiesWizardViewModel
import com.draviria.android.shared.ui.view.extension.putArguments

class StartTrueHiddenCitiesWizardContract : ActivityResultContract<TrueHiddenCitiesWizardArguments, TrueHiddenCitiesWizardSource?>() {

    override fun createIntent(context: Context, input: TrueHiddenCitiesWizardArguments): Intent =
        Intent(context, TrueHiddenCitiesWizardActivity::class.java).putArguments(TrueHiddenCitiesWizardViewModel.Arguments(input))

    override fun parseResult(resultCode: Int, intent: Intent?): TrueHiddenCitiesWizardSource? {
        // A cancelled or otherwise non-OK result gives null, even when an intent with a source is
        // returned.
        if (resultCode != Activity.RESULT_OK) return null
        if (intent == null) return null

        // On API 33 and newer the typed lookup is used. Older versions fall back to the untyped
        // call with a safe cast, so a missing or wrongly typed extra also gives null.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("source", TrueHiddenCitiesWizardSource::class.java)
        } else {
            intent.getSerializableExtra("source") as? TrueHiddenCitiesWizardSource
        }
    }
}
