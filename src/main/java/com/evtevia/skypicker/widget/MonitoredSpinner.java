/*
 * A spinner that reports each click to an optional listener before the normal performClick
 * behavior, such as opening its dropdown, runs.
 */
package com.evtevia.skypicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class MonitoredSpinner extends AppCompatSpinner {
    public interface OnSpinnerClickListener {
        void onSpinnerClick();
    }

    private OnSpinnerClickListener listener;

    public MonitoredSpinner(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpinnerEventsListener(final OnSpinnerClickListener listener) {
        this.listener = listener;
    }

    /**
     * The listener runs first and has no say in the result; when no listener is set this step is
     * skipped.
     */
    @Override
    public boolean performClick() {
        if (listener != null) {
            listener.onSpinnerClick();
        }
        return super.performClick();
    }
}
