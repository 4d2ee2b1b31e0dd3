/*
 * A grid layout manager that turns off predictive item animations, so RecyclerView runs simple
 * item animations without a predictive pre-layout pass.
 */
package com.evtevia.skypicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class NoPredictiveGridLayoutManager extends GridLayoutManager {

    /**
     * Constructor used when the manager is named in an XML layout.
     */
    public NoPredictiveGridLayoutManager(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public NoPredictiveGridLayoutManager(final Context context, final int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
