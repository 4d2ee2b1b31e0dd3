/*
 * Binds a notification banner layout to a NotificationBannerViewModel. Five LiveData values from
 * the model drive the text, text colour and button visibility of the views, and two click
 * listeners send taps on the buttons back to the model. Each source owns one bit in mDirtyFlags.
 * setViewModel, invalidateAll and the LiveData observers set those bits. executeBindings takes and
 * clears them under the object lock, then re-reads only the sources whose masks match. The
 * constructor calls invalidateAll last, after the listeners exist, so the first pass attaches both
 * listeners and applies every value.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;
import com.evtevia.skypicker.generated.callback.OnClickListener;

public class WidgetNotificationBannerBindingImpl extends WidgetNotificationBannerBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views found by plain id to slots 5 to 9 of the bindings array that the private
     * constructor receives. Slots 0 to 4 hold the five views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_text_view, 5);
        sViewsWithIds.put(R.id.subtitle_text_view, 6);
        sViewsWithIds.put(R.id.email_notifications_check_mark_text_view, 7);
        sViewsWithIds.put(R.id.email_notifications_text_view, 8);
        sViewsWithIds.put(R.id.middle_guideline, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener noThanksClickListener;
    /**
     * Both listeners are built once in the constructor, with ids 1 and 2. _internalCallbackOnClick
     * uses these ids to tell no-thanks taps from allow taps.
     */
    @Nullable
    private final android.view.View.OnClickListener allowClickListener;

    /**
     * mapBindings searches the view tree under root and fills an array of 10 views. The private
     * constructor then casts those views and passes them to the superclass.
     */
    public WidgetNotificationBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WidgetNotificationBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields. It matches the registration ids 0 to 4
        // used by executeBindings and onFieldChange.
        super(bindingComponent, root, 5
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags on the views that mapBindings located through the layout's tags.
        this.allowButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noThanksButton.setTag(null);
        this.pushNotificationsCheckMarkTextView.setTag(null);
        this.pushNotificationsTextView.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // listeners
        noThanksClickListener = new OnClickListener(this, 1);
        allowClickListener = new OnClickListener(this, 2);
        // Sets bit 0x40. The first executeBindings pass attaches the listeners only when that bit
        // is set, so this call must come after both listeners are created.
        invalidateAll();
    }

    /**
     * Assigns 0x40 rather than OR-ing it in, so any other pending bits are dropped. That is
     * harmless because 0x40 is part of every mask executeBindings tests, so all five values and
     * both listeners are re-applied.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the writers use. Any set bit means a pass is due,
     * including the all-ones start value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 97 is recognised, and it is the same id that setViewModel reports through
     * notifyPropertyChanged. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (97 == variableId) {
            setViewModel((com.draviria.android.managemybooking.viewmodel.notificationbanner.NotificationBannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x20 is part of every LiveData mask (0x61, 0x62, 0x64, 0x68, 0x70) but not of the
     * listener mask 0x40. A new model therefore re-reads and re-registers all five sources without
     * re-attaching the listeners. A null model is accepted: the sources then stay null and the
     * views receive 0 or false.
     */
    public void setViewModel(@Nullable com.draviria.android.managemybooking.viewmodel.notificationbanner.NotificationBannerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the id passed to
     * updateLiveDataRegistration: 0 is the icon colour, 1 the text colour, 2 the icon, 3 button
     * visibility and 4 the line text. Returning true requests a rebind, and an unknown id returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPushNotificationsLineIconColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelPushNotificationsLineTextColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelPushNotificationsLineIcon((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelAreButtonsVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelPushNotificationsLineText((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * This handler and the four below each set only their own bit (0x1, 0x2, 0x4, 0x8 or 0x10),
     * and only when fieldId is 0. Any other fieldId is ignored and returns false.
     */
    private boolean onChangeViewModelPushNotificationsLineIconColor(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelPushNotificationsLineIconColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPushNotificationsLineTextColor(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelPushNotificationsLineTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPushNotificationsLineIcon(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelPushNotificationsLineIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAreButtonsVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAreButtonsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPushNotificationsLineText(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelPushNotificationsLineText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies every pending change to the views in one pass. Each view update is guarded by the
     * same mask as the read that produced its value, so a view is never set from an untouched
     * default.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A change that arrives while the views
        // are being updated sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // These defaults stay in place when the model or a LiveData is null: 0 for the ints and
        // false for visibility.
        int viewModelPushNotificationsLineIconColorGetValue = 0;
        com.draviria.android.managemybooking.viewmodel.notificationbanner.NotificationBannerViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPushNotificationsLineIconColor = null;
        int viewModelPushNotificationsLineTextColorGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPushNotificationsLineTextColor = null;
        int viewModelPushNotificationsLineIconGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPushNotificationsLineIcon = null;
        boolean viewModelAreButtonsVisibleGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAreButtonsVisible = null;
        int viewModelPushNotificationsLineTextGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPushNotificationsLineText = null;

        // 0x7f is the union of all seven bits, so this block is skipped only when no read is
        // needed.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: after setViewModel only 0x20 is set, and 0x20 & 0x61 is non-zero, so this
            // block runs. After a text colour change only 0x2 is set, and 0x2 & 0x61 is 0, so the
            // icon colour is not re-read.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pushNotificationsLineIconColor
                        viewModelPushNotificationsLineIconColor = viewModel.getPushNotificationsLineIconColor();
                    }
                    // Runs even when the LiveData is null, so slot 0's observer moves to the
                    // current source, or is dropped when there is none.
                    updateLiveDataRegistration(0, viewModelPushNotificationsLineIconColor);


                    // safeUnbox turns a null Integer into 0, so a LiveData with no value yet
                    // yields 0 instead of throwing.
                    if (viewModelPushNotificationsLineIconColor != null) {
                        // read viewModel.pushNotificationsLineIconColor.getValue()
                        viewModelPushNotificationsLineIconColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPushNotificationsLineIconColor.getValue());
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pushNotificationsLineTextColor
                        viewModelPushNotificationsLineTextColor = viewModel.getPushNotificationsLineTextColor();
                    }
                    updateLiveDataRegistration(1, viewModelPushNotificationsLineTextColor);


                    if (viewModelPushNotificationsLineTextColor != null) {
                        // read viewModel.pushNotificationsLineTextColor.getValue()
                        viewModelPushNotificationsLineTextColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPushNotificationsLineTextColor.getValue());
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pushNotificationsLineIcon
                        viewModelPushNotificationsLineIcon = viewModel.getPushNotificationsLineIcon();
                    }
                    updateLiveDataRegistration(2, viewModelPushNotificationsLineIcon);


                    if (viewModelPushNotificationsLineIcon != null) {
                        // read viewModel.pushNotificationsLineIcon.getValue()
                        viewModelPushNotificationsLineIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPushNotificationsLineIcon.getValue());
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.areButtonsVisible
                        viewModelAreButtonsVisible = viewModel.getAreButtonsVisible();
                    }
                    // Same pattern for slot 3. safeUnbox maps a null Boolean to false, so the
                    // buttons receive false until the LiveData holds a value.
                    updateLiveDataRegistration(3, viewModelAreButtonsVisible);


                    if (viewModelAreButtonsVisible != null) {
                        // read viewModel.areButtonsVisible.getValue()
                        viewModelAreButtonsVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAreButtonsVisible.getValue());
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pushNotificationsLineText
                        viewModelPushNotificationsLineText = viewModel.getPushNotificationsLineText();
                    }
                    updateLiveDataRegistration(4, viewModelPushNotificationsLineText);


                    if (viewModelPushNotificationsLineText != null) {
                        // read viewModel.pushNotificationsLineText.getValue()
                        viewModelPushNotificationsLineTextGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPushNotificationsLineText.getValue());
                    }
            }
        }
        // Listeners are attached only when bit 0x40 is set, which comes from invalidateAll. The
        // listener objects themselves never change after construction.
        if ((dirtyFlags & 0x40L) != 0) {

            this.allowButton.setOnClickListener(allowClickListener);
            this.noThanksButton.setOnClickListener(noThanksClickListener);
        }
        // 0x68 covers the visibility bit 0x8, the model bit 0x20 and the full-refresh bit 0x40. It
        // matches the read block above, so the value passed here was freshly read.
        if ((dirtyFlags & 0x68L) != 0) {

            // Both buttons share the single visibility value.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.allowButton, viewModelAreButtonsVisibleGetValue);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.noThanksButton, viewModelAreButtonsVisibleGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // setText receives an int, so the icon LiveData holds a string resource id.
            this.pushNotificationsCheckMarkTextView.setText(viewModelPushNotificationsLineIconGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.pushNotificationsCheckMarkTextView.setTextColor(viewModelPushNotificationsLineIconColorGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.pushNotificationsTextView.setText(viewModelPushNotificationsLineTextGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.pushNotificationsTextView.setTextColor(viewModelPushNotificationsLineTextColorGetValue);
        }
    }

    /**
     * Receives taps from both listeners, where sourceId is the number each listener was built
     * with. The model is read once into a local, so the null check and the call see the same
     * object. With no model set, the tap is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 is the listener attached to noThanksButton.
            case 1: {
                // localize variables for thread safety
                com.draviria.android.managemybooking.viewmodel.notificationbanner.NotificationBannerViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectTrue = false;
                viewModelJavaLangObjectTrue = (viewModel) != (null);
                if (viewModelJavaLangObjectTrue) {



                    viewModel.onNoThanksButtonClick();
                }
                break;
            }
            // Id 2 is the listener attached to allowButton.
            case 2: {
                // localize variables for thread safety
                com.draviria.android.managemybooking.viewmodel.notificationbanner.NotificationBannerViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectTrue = false;
                viewModelJavaLangObjectTrue = (viewModel) != (null);
                if (viewModelJavaLangObjectTrue) {



                    viewModel.onAllowButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
