/*
 * An EditText that can be made read-only: setEditable toggles focusability, and touches are
 * refused while editing is off.
 */
package com.evtevia.skypicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class ControllableEditText extends AppCompatEditText {

    private boolean mEditable = true;

    public ControllableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isEditable() {
        return mEditable;
    }

    public void setEditable(final boolean editable) {
        mEditable = editable;
        setFocusable(mEditable);
        setFocusableInTouchMode(mEditable);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Short-circuits before super, so a touch on a non-editable field is never handled and is
        // left unconsumed.
        return isEditable() && super.onTouchEvent(event);
    }
}
