/*
 * A linear layout manager that turns off predictive item animations, so RecyclerView runs simple
 * item animations without a predictive pre-layout pass.
 */
package com.evtevia.skypicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class NoPredictiveLinearLayoutManager extends LinearLayoutManager {

    public NoPredictiveLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * Constructor used when the manager is named in XML.
     */
    public NoPredictiveLinearLayoutManager(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
