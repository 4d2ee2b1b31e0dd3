/*
 * A FrameLayout that inflates a data-bound layout with a RecyclerView and hands a list of luggage
 * visuals to its adapter. Data arrives through the luggageList setter, either directly or via
 * DataBindingAdapter.setData, and the setter forwards it to the MmbLuggageAdapter installed during
 * setupViews. The binding is only created outside edit mode, and the setter depends on it.
 */
package com.draviria.android.managemybooking.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.draviria.android.managemybooking.adapter.MmbLuggageAdapter
import com.draviria.android.managemybooking.model.ui.MmbLuggageVisual
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.WidgetMmbLuggageListBinding
import org.koin.core.component.KoinComponent
import timber.log.Timber

class MmbLuggageList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Static entry point that assigns through the luggageList setter, so the adapter is refreshed
     * rather than only the field.
     */
    object DataBindingAdapter {
        @JvmStatic
        fun setData(
            widget: MmbLuggageList,
            data: List<MmbLuggageVisual>
        ) {
            widget.luggageList = data
        }
    }

    private lateinit var binding: WidgetMmbLuggageListBinding

    var luggageList: List<MmbLuggageVisual> = emptyList()
        set(value) {
            field = value

            (binding.luggageList.adapter as MmbLuggageAdapter).setData(value)

            // Flushes pending binding changes now instead of on the next frame.
            binding.executePendingBindings()
        }

    init {
        setup()
    }

    private fun setup() {
        Timber.d("setup()")
        // In the layout editor nothing is inflated, so the binding stays uninitialized.
        if (isInEditMode) {
            return
        }
        setupViews()
    }

    private fun setupViews() {
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.widget_mmb_luggage_list,
            this,
            true
        )

        binding.luggageList.layoutManager = LinearLayoutManager(context)
        // Must be an MmbLuggageAdapter, because the luggageList setter casts the adapter to that
        // type.
        binding.luggageList.adapter = MmbLuggageAdapter()
    }
}
