/*
 * Sends a picked search tag back as a fragment result, keyed by the picker class's request key and
 * stored under "bundle_key".
 */
package com.draviria.android.feature.search.filtertags.impl.extensions

import androidx.core.os.bundleOf
import com.draviria.android.feature.search.filtertags.api.domain.SearchTag
import com.draviria.android.shared.ui.view.base.picker.PickerBaseFragment
import com.draviria.android.shared.ui.view.extension.requestKey

internal fun PickerBaseFragment<*>.setFragmentResult(searchTag: SearchTag) {
    // Uses the activity's fragment manager, so only listeners registered on that manager with the
    // same request key receive the tag.
    requireActivity().supportFragmentManager.setFragmentResult(
        this::class.requestKey,
        bundleOf("bundle_key" to searchTag)
    )
}
