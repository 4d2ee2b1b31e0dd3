/*
 * A LinearLayout with two required children: a handle that always shows and a content view that is
 * revealed or hidden beneath it. onMeasure records the collapsed height (the handle) and the
 * expanded height (handle plus content), then reports whichever one matches mIsExpanded. expand
 * and collapse flip that flag, notify the OnExpandListener at start and end, and can animate the
 * content's layout height through ExpandValueAnimation. While an animation runs, isAnimating hands
 * measuring back to LinearLayout. Clicking the handle toggles the state, and setLocked blocks both
 * directions.
 */
package com.evtevia.skypicker.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.evtevia.skypicker.R;

import io.reactivex.functions.Action;

import timber.log.Timber;

public class ExpandableLinearLayout extends LinearLayout {

    public interface OnExpandListener {

        void onExpandStarted(final @NonNull View handle, final @NonNull View content);

        void onExpand(final @NonNull View handle, final @NonNull View content);

        void onCollapseStarted(final @NonNull View handle, final @NonNull View content);

        void onCollapse(final @NonNull View handle, final @NonNull View content);
    }

    /**
     * Toggles through the public expand and collapse, so the lock and the animation settings apply
     * to clicks too.
     */
    private class HandleOnClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            if (mIsExpanded) {
                collapse();
            } else {
                expand();
            }
        }
    }

    /**
     * Declared as an inner class rather than a static one, so its listeners can write the outer
     * isAnimating and start() can record the animator in mRunningAnimator for later cancellation.
     */
    private class ExpandValueAnimation {

        private final int mStartHeight;
        private final int mEndHeight;

        private View mView;
        private ValueAnimator mAnimator;
        private Action mOnAnimationEnd;

        ExpandValueAnimation(final View view, final int startHeight, final int endHeight, final Action action) {
            mView = view;
            mStartHeight = startHeight;
            mEndHeight = endHeight;
            mOnAnimationEnd = action;

            mAnimator = ValueAnimator.ofInt(startHeight, endHeight);
            // Each frame writes the animated value as the view's layout height. setLayoutParams
            // then requests a new layout pass, which onMeasure hands to LinearLayout while
            // isAnimating is set.
            mAnimator.addUpdateListener(animator -> {
                int value = (Integer) animator.getAnimatedValue();

                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            });

            mAnimator.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(final Animator animation) {
                    isAnimating = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    isAnimating = false;

                    if (mOnAnimationEnd != null) {
                        try {
                            mOnAnimationEnd.run();
                        } catch (Exception e) {
                            Timber.e(e, "onAnimationEnd(): failed to run action");
                        }
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // Cancelling still runs the end action, so reversing mid-animation still
                    // delivers onExpand or onCollapse for the interrupted run.
                    isAnimating = false;

                    if (mOnAnimationEnd != null) {
                        try {
                            mOnAnimationEnd.run();
                        } catch (Exception e) {
                            Timber.e(e, "onAnimationCancel(): failed to run action");
                        }
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    isAnimating = true;
                }
            });
        }

        void setDuration(long duration) {
            mAnimator.setDuration(duration);
        }

        void start() {
            mRunningAnimator = mAnimator;
            mAnimator.start();
        }
    }

    // resource id of the expandable view shown when collapsed.
    protected final int mHandleViewId;

    // resource id of the expandable view hidden when collapsed.
    protected final int mContentViewId;

    /**
     * These flags only change the duration: when false, the height change still goes through an
     * animator, but with duration 0.
     */
    protected boolean mAnimateExpand;

    protected boolean mAnimateCollapse;

    protected int mAnimationDuration;

    // On expand listener.
    protected OnExpandListener mOnExpandListener;

    /**
     * Set when expand or collapse starts, not when the animation ends, so it holds the target
     * state and a repeated call in the same direction returns early.
     */
    protected boolean mIsExpanded;

    protected boolean mIsLocked;

    private View mHandle;

    private View mContent;

    /**
     * Both heights come from the latest onMeasure pass that ran without an animation, and expand
     * and collapse read them to size the animation.
     */
    private int mCollapsedHeight;

    private int mExpandedHeight;

    private boolean isAnimating;

    /**
     * Holds the animator started last, so a new expand or collapse can cancel it first. It is null
     * until the first animation starts and again right after a cancellation.
     */
    private ValueAnimator mRunningAnimator;

    public ExpandableLinearLayout(@NonNull final Context context, @NonNull final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableLinearLayout(@NonNull final Context context, @NonNull final AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLinearLayout, 0, 0);
        // Missing attributes fall back to a 250 ms duration with animation on in both directions.
        mAnimationDuration = a.getInteger(2, 250);
        mAnimateExpand = a.getBoolean(1, true);
        mAnimateCollapse = a.getBoolean(0, true);

        mHandleViewId = a.getResourceId(5, 0);
        // The handle and content ids are mandatory, and the array is recycled before throwing so
        // the error path releases it as well.
        if (mHandleViewId == 0) {
            a.recycle();
            throw new IllegalArgumentException("The handle attribute is required and must refer"
                    + " to a valid child.");
        }

        mContentViewId = a.getResourceId(4, 0);
        if (mContentViewId == 0) {
            a.recycle();
            throw new IllegalArgumentException("The content attribute is required and must refer"
                    + " to a valid child.");
        }

        a.recycle();
    }

    @Override
    public boolean performClick() {
        if (mHandle == null) {
            return super.performClick();
        }
        // Forwards a click on the layout to the handle once inflation has found it, so the click
        // toggles through the handle's listener.
        return mHandle.performClick();
    }

    public void setLocked(final boolean isLocked) {
        mIsLocked = isLocked;
    }

    public void setOnExpandListener(OnExpandListener listener) {
        mOnExpandListener = listener;
    }

    public void expand() {
        expand(true);
    }

    public void expand(final boolean animate) {
        if (mIsExpanded || mIsLocked) {
            return;
        }

        // The previous animation is cancelled before the flag flips, and its cancel callback runs
        // that animation's end action.
        cancelRunningAnimation();
        mIsExpanded = true;
        invokeOnExpandStarted();
        if (animate) {
            // Animates the content from 1 pixel to its full height including margins. For example,
            // a 48 handle and a 200 content give mExpandedHeight 248, so the range is 1 to 200.
            new ExpandValueAnimation(mContent, 1, mExpandedHeight - mCollapsedHeight, this::invokeOnExpand) {{
                setDuration(mAnimateExpand ? mAnimationDuration : 0);
                start();
            }};
        } else {
            // Without animation only a new layout is requested, and onMeasure then reports the
            // expanded height from the flag alone.
            requestLayout();
            invokeOnExpand();
        }
    }

    public void collapse() {
        collapse(true);
    }

    public void collapse(final boolean animate) {
        if (!mIsExpanded || mIsLocked) {
            return;
        }

        cancelRunningAnimation();
        mIsExpanded = false;
        invokeOnCollapseStarted();
        if (animate) {
            // Collapsing animates down to 1 pixel, not 0. The next measure without an animation
            // then reports only the handle's height.
            new ExpandValueAnimation(mContent, mExpandedHeight - mCollapsedHeight, 1, this::invokeOnCollapse) {{
                setDuration(mAnimateCollapse ? mAnimationDuration : 0);
                start();
            }};
        } else {
            requestLayout();
            invokeOnCollapse();
        }
    }

    private void cancelRunningAnimation() {
        if (mRunningAnimator != null) {
            mRunningAnimator.cancel();
            mRunningAnimator = null;
        }
    }

    protected void invokeOnExpandStarted() {
        if (mOnExpandListener != null) {
            mOnExpandListener.onExpandStarted(mHandle, mContent);
        }
    }

    protected void invokeOnExpand() {
        if (mOnExpandListener != null) {
            mOnExpandListener.onExpand(mHandle, mContent);
        }
    }

    protected void invokeOnCollapseStarted() {
        if (mOnExpandListener != null) {
            mOnExpandListener.onCollapseStarted(mHandle, mContent);
        }
    }

    protected void invokeOnCollapse() {
        if (mOnExpandListener != null) {
            mOnExpandListener.onCollapse(mHandle, mContent);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Both children are looked up once inflation ends. A missing id throws before the click
        // listener is installed on the handle.
        mHandle = findViewById(mHandleViewId);
        if (mHandle == null) {
            throw new IllegalArgumentException("The handle attribute must refer to an" +
                    " existing child.");
        }

        mContent = findViewById(mContentViewId);
        if (mContent == null) {
            throw new IllegalArgumentException("The content attribute must refer to an" +
                    " existing child.");
        }

        mHandle.setOnClickListener(new HandleOnClickListener());
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int widthMode = MeasureSpec.getMode(widthSpec);
        int heightMode = MeasureSpec.getMode(heightSpec);
        int widthSize = MeasureSpec.getSize(widthSpec);
        int heightSize = MeasureSpec.getSize(heightSpec);

        // During an animation LinearLayout does the measuring, so the content's animated layout
        // height sets the size instead of the stored heights.
        if (isAnimating) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }

        LinearLayout.LayoutParams layoutParams;

        int maxWidth = 0;
        int maxHeight = 0;

        int widthPadding;
        int heightPadding;

        int targetWidth;
        int targetHeight;

        int childWidthSpec;
        int childHeightSpec;

        int viewTotalWidth;
        int viewTotalHeight;

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        widthPadding = paddingLeft + paddingRight;
        heightPadding = paddingTop + paddingBottom;

        // Only the handle and the content are measured here; no other child is measured in this
        // pass.
        if (mHandle != null) {
            layoutParams = (LayoutParams) mHandle.getLayoutParams();

            // Each child is offered the parent's size minus padding and its own margins, in the
            // parent's measure mode.
            targetWidth = widthSize - widthPadding - layoutParams.leftMargin
                    - layoutParams.rightMargin;
            targetHeight = heightSize - heightPadding - layoutParams.topMargin
                    - layoutParams.bottomMargin;

            childWidthSpec = MeasureSpec.makeMeasureSpec(targetWidth, widthMode);
            childHeightSpec = MeasureSpec.makeMeasureSpec(targetHeight, heightMode);

            mHandle.measure(childWidthSpec, childHeightSpec);

            viewTotalWidth = mHandle.getMeasuredWidth() + layoutParams.leftMargin
                    + layoutParams.rightMargin;
            viewTotalHeight = mHandle.getMeasuredHeight() + layoutParams.topMargin
                    + layoutParams.bottomMargin;

            maxWidth = Math.max(maxWidth, viewTotalWidth);

            mCollapsedHeight = viewTotalHeight;
        }

        if (mContent != null) {
            layoutParams = (LayoutParams) mContent.getLayoutParams();

            targetWidth = widthSize - widthPadding - layoutParams.leftMargin
                    - layoutParams.rightMargin;
            targetHeight = heightSize - heightPadding - layoutParams.topMargin
                    - layoutParams.bottomMargin;

            childWidthSpec = MeasureSpec.makeMeasureSpec(targetWidth, widthMode);
            childHeightSpec = MeasureSpec.makeMeasureSpec(targetHeight, heightMode);

            mContent.measure(childWidthSpec, childHeightSpec);

            viewTotalWidth = mContent.getMeasuredWidth() + layoutParams.leftMargin
                    + layoutParams.rightMargin;
            viewTotalHeight = mContent.getMeasuredHeight() + layoutParams.topMargin
                    + layoutParams.bottomMargin;

            maxWidth = Math.max(maxWidth, viewTotalWidth);
            maxHeight = viewTotalHeight;

            // The expanded height is the handle's total plus the content's total, each including
            // vertical margins.
            mExpandedHeight = mCollapsedHeight + maxHeight;
        }

        // Width is the wider child plus horizontal padding. Height is the collapsed or expanded
        // total chosen by mIsExpanded, plus vertical padding.
        setMeasuredDimension(maxWidth + paddingLeft + paddingRight,
                (mIsExpanded ? mExpandedHeight : mCollapsedHeight) + paddingTop + paddingBottom);
    }
}
