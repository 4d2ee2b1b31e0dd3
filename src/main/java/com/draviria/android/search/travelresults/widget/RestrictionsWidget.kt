/*
 * Shows a list of restrictions in a RecyclerView with an exclude button, driven by two properties.
 * Assigning restrictions pushes the value into the data binding and the list adapter. Assigning
 * onExcludeButtonClicked installs the button's click handler, which reports the excluded country
 * ids of whatever restrictions are current at click time.
 */
package com.draviria.android.search.travelresults.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.search.travelresults.restrictions.adapter.RestrictionsAdapter
import com.draviria.android.search.travelresults.restrictions.viewmodel.RestrictionsVisual
import com.skypicker.main.R
import com.evtevia.skypicker.adapter.decorator.DividerItemDecoration
import com.evtevia.skypicker.databinding.WidgetTravelDetailRestrictionsBinding
import com.evtevia.skypicker.extension.inflater

class RestrictionsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val adapter = RestrictionsAdapter()
    private val binding = WidgetTravelDetailRestrictionsBinding.inflate(inflater, this, true)

    var restrictions: RestrictionsVisual.Items = RestrictionsVisual.Items()
        set(value) {
            field = value
            updateRestriction()
        }

    var onExcludeButtonClicked: (List<String>) -> Unit = {}
        set(value) {
            field = value
            updateListener()
        }

    init {
        setup(binding.recyclerView)
    }

    /**
     * Runs once from init, after the adapter and binding fields above are initialized, so the list
     * is wired before any restrictions arrive.
     */
    private fun setup(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        val decoration =
            DividerItemDecoration(resources.getDimensionPixelSize(R.dimen.margin_huge), true)
        recyclerView.addItemDecoration(decoration)
    }

    private fun updateRestriction() {
        binding.visual = restrictions
        // Applies the binding now instead of on a later frame, so the bound views show the new
        // value before the adapter is updated.
        binding.executePendingBindings()
        adapter.setItems(restrictions.items)
    }

    private fun updateListener() {
        // No listener is set here until the callback property is first assigned. The lambda reads
        // restrictions on each click, so later restrictions updates need no re-registration.
        binding.excludeButton.setOnClickListener {
            onExcludeButtonClicked(restrictions.excludedCountryIds)
        }
    }
}
