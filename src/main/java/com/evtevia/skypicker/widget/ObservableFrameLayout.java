/*
 * A frame layout whose touch interception can be handed to a listener, and which can be made to
 * keep every touch. In force mode, children's requests to stop interception become false. A
 * full-size child that consumes all touch events is also placed at the bottom, so any touch no
 * other child handles is still taken by this layout.
 */
package com.evtevia.skypicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import timber.log.Timber;

public class ObservableFrameLayout extends FrameLayout {

    public interface OnInterceptTouchListener {
        boolean onInterceptTouch(ViewGroup viewGroup, MotionEvent motionEvent);
    }

    /**
     * Created in setup; it accepts every touch event it receives.
     */
    private View mForceView;

    private OnInterceptTouchListener mOnInterceptTouchListener;

    private boolean mForceAllTouches;

    public ObservableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        setup();
    }

    /**
     * When a listener is set, its answer replaces the default interception entirely.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ev.getAction();
        if (mOnInterceptTouchListener != null) {
            return mOnInterceptTouchListener.onInterceptTouch(this, ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept && !mForceAllTouches);
    }

    public boolean getForceAllTouches() {
        return mForceAllTouches;
    }

    /**
     * Clears any earlier disallow request. The view is removed first because adding a view that
     * already has a parent throws.
     */
    public void setForceAllTouches(boolean forceAllTouches) {
        Timber.d("setForceAllTouches()");

        mForceAllTouches = forceAllTouches;
        requestDisallowInterceptTouchEvent(false);

        removeView(mForceView);

        if (mForceAllTouches) {
            // Index 0 puts it behind the other children, and -1 is MATCH_PARENT for both width and
            // height.
            addView(mForceView, 0, new ViewGroup.LayoutParams(-1, -1));
        }
    }

    public void setOnInterceptTouchListener(OnInterceptTouchListener listener) {
        mOnInterceptTouchListener = listener;
    }

    private void setup() {
        Timber.d("setup()");

        mForceAllTouches = false;

        mForceView = new View(getContext()) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                return true;
            }
        };
    }
}
