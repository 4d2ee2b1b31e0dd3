/*
 * Binds the booking thank-you page to a ThankYouPageViewModel. It shows the booking id, support
 * contacts, hotel section visibility and an optional questionnaire from the view model's visual
 * LiveData, and it forwards share, manage-booking and answer-selection events back to the view
 * model. Three dirty bits drive executeBindings: 0x1 when the observed LiveData emits, 0x2 when
 * the view model is replaced and 0x4 on full invalidation. Any of them re-reads the whole visual
 * chain and rewrites the text, visibility and answer views, but only 0x4 attaches listeners. Click
 * callbacks share one listener interface and are told apart by source id.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityBookingThankYouPageBindingImpl extends ActivityBookingThankYouPageBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener, com.evtevia.skypicker.generated.callback.OnCheckedChangeListener1.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Indices 10–20 hold views with IDs but no expressions,
        // while 1–9 are the bound views and 0 is the root ScrollView.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.skypicker.main.R.id.thank_you_jetpack_image, 10);
        sViewsWithIds.put(com.skypicker.main.R.id.first_block_icon, 11);
        sViewsWithIds.put(com.skypicker.main.R.id.first_block_text_container, 12);
        sViewsWithIds.put(com.skypicker.main.R.id.hotel_fragment_container, 13);
        sViewsWithIds.put(com.skypicker.main.R.id.hotel_icon, 14);
        sViewsWithIds.put(com.skypicker.main.R.id.remote_config_questionnaire_block_icon, 15);
        sViewsWithIds.put(com.skypicker.main.R.id.remote_config_vertical_questionnaire_guideline, 16);
        sViewsWithIds.put(com.skypicker.main.R.id.more_details_container, 17);
        sViewsWithIds.put(com.skypicker.main.R.id.contact_icon, 18);
        sViewsWithIds.put(com.skypicker.main.R.id.contact_text_container, 19);
        sViewsWithIds.put(com.skypicker.main.R.id.important_text_view, 20);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Listener for the manage-booking button, built with source id 3 so _internalCallbackOnClick
     * routes it to onManageBookingClicked.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback81;
    /**
     * Share listener built with source id 1, which _internalCallbackOnClick routes to
     * onShareClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    /**
     * Checked-change listener for the travel-type radio group. Its callback forwards the checked
     * id to onAnswerSelect.
     */
    @Nullable
    private final android.widget.RadioGroup.OnCheckedChangeListener mCallback80;

    // state
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBookingThankYouPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the highest index used, 20, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityBookingThankYouPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 is the view model's visual LiveData, registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (com.evtevia.skypicker.widget.HtmlTextView) bindings[20]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[9]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RadioGroup) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            );
        this.bookingNumberHeader.setTag(null);
        this.hotelContainer.setTag(null);
        this.manageBookingButton.setTag(null);
        // The root ScrollView has no public field, so it is held here, and in the shown code it is
        // used only to clear its tag.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.remoteConfigQuestionnaireBlock.setTag(null);
        this.remoteConfigQuestionnaireTitleTextView.setTag(null);
        this.remoteConfigTravelTypeRadioGroup.setTag(null);
        this.shareContainer.setTag(null);
        this.supportEmail.setTag(null);
        this.supportPhone.setTag(null);
        setRootTag(root);
        // listeners
        mCallback81 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 3);
        mCallback79 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        mCallback80 = new com.evtevia.skypicker.generated.callback.OnCheckedChangeListener1(this, 2);
        // Overwrites the all-ones initial flags with 0x4, so the first pass reads the model and
        // attaches all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh sets 0x4, which passes both the 0x7 check and the 0x4 check in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 97 is the only one accepted; any other id returns false.
        if (97 == variableId) {
            setViewModel((com.draviria.android.booking.viewmodel.thankyou.ThankYouPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.booking.viewmodel.thankyou.ThankYouPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The 0x2 bit falls inside the 0x7 mask, so the next pass re-reads visual from the new
            // model and moves the LiveData registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the visual LiveData. The cast matches what
                // updateLiveDataRegistration(0, ...) registered.
                return onChangeViewModelVisual((androidx.lifecycle.LiveData<com.draviria.android.booking.model.ui.thankyou.ThankYouPageVisual>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisual(androidx.lifecycle.LiveData<com.draviria.android.booking.model.ui.thankyou.ThankYouPageVisual> ViewModelVisual, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A LiveData emission sets 0x1. That re-runs the read-and-set blocks but
                        // leaves the listeners as they are.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so changes during this pass
            // mark the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when any link in the chain is null: strings stay null, flags stay
        // false and the answers list stays null.
        java.lang.String viewModelVisualSupportPhone = null;
        java.lang.String viewModelVisualSupportEmail = null;
        boolean viewModelVisualHotelModuleVisible = false;
        java.lang.String viewModelVisualBookingId = null;
        java.lang.String viewModelQuestionnaireQuestion = null;
        com.draviria.android.booking.viewmodel.thankyou.ThankYouPageViewModel viewModel = mViewModel;
        com.draviria.android.booking.model.ui.thankyou.ThankYouPageVisual viewModelVisualJavaLangObjectNullViewModelVisual = null;
        java.util.List<com.draviria.android.booking.model.ui.thankyou.ThankYouPageVisual.Questionnaire.Answer> viewModelQuestionnaireAnswers = null;
        androidx.lifecycle.LiveData<com.draviria.android.booking.model.ui.thankyou.ThankYouPageVisual> viewModelVisual = null;
        com.draviria.android.booking.model.ui.thankyou.ThankYouPageVisual.Questionnaire viewModelQuestionnaire = null;
        boolean viewModelQuestionnaireEnabled = false;

        // Mask 0x7 covers all three bits, so any change re-reads the chain from viewModel down to
        // the questionnaire fields.
        if ((dirtyFlags & 0x7L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.visual
                        viewModelVisual = viewModel.getVisual();
                    }
                    // Called even when viewModelVisual is null, so slot 0 always tracks the
                    // LiveData of the current view model, or none.
                    updateLiveDataRegistration(0, viewModelVisual);


                    if (viewModelVisual != null) {
                        // read viewModel.visual.getValue()
                        viewModelVisualJavaLangObjectNullViewModelVisual = viewModelVisual.getValue();
                    }


                    // If the LiveData holds no value yet, every field keeps its default. For
                    // example, the hotel container and the questionnaire block both get false.
                    if (viewModelVisualJavaLangObjectNullViewModelVisual != null) {
                        // read viewModel.visual.getValue().getSupportPhone()
                        viewModelVisualSupportPhone = viewModelVisualJavaLangObjectNullViewModelVisual.getSupportPhone();
                        // read viewModel.visual.getValue().getQuestionnaire()
                        viewModelQuestionnaire = viewModelVisualJavaLangObjectNullViewModelVisual.getQuestionnaire();
                        // read viewModel.visual.getValue().isHotelModuleVisible()
                        viewModelVisualHotelModuleVisible = viewModelVisualJavaLangObjectNullViewModelVisual.isHotelModuleVisible();
                        // read viewModel.visual.getValue().getSupportEmail()
                        viewModelVisualSupportEmail = viewModelVisualJavaLangObjectNullViewModelVisual.getSupportEmail();
                        // read viewModel.visual.getValue().getBookingId()
                        viewModelVisualBookingId = viewModelVisualJavaLangObjectNullViewModelVisual.getBookingId();
                    }


                    // The questionnaire may be absent from the visual. Without it, the answers
                    // stay null and the block's visibility flag stays false.
                    if (viewModelQuestionnaire != null) {
                        // read viewModel.visual.getValue().getQuestionnaire().getAnswers()
                        viewModelQuestionnaireAnswers = viewModelQuestionnaire.getAnswers();
                        // read viewModel.visual.getValue().getQuestionnaire().isEnabled()
                        viewModelQuestionnaireEnabled = viewModelQuestionnaire.isEnabled();
                        // read viewModel.visual.getValue().getQuestionnaire().getQuestion()
                        viewModelQuestionnaireQuestion = viewModelQuestionnaire.getQuestion();
                    }
        }
        // This uses the same mask as the read block, so views are written exactly when their
        // values were re-read.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookingNumberHeader, viewModelVisualBookingId);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.hotelContainer, viewModelVisualHotelModuleVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.remoteConfigQuestionnaireBlock, viewModelQuestionnaireEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remoteConfigQuestionnaireTitleTextView, viewModelQuestionnaireQuestion);
            // The answers list and the radio-button layout are handed to addChildren on every such
            // pass, including a null list when no questionnaire exists.
            com.draviria.android.insurance.extension.LinearLayoutExtensionKt.addChildren(this.remoteConfigTravelTypeRadioGroup, viewModelQuestionnaireAnswers, com.skypicker.main.R.layout.layout_booking_questionnaire_radio_button, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.supportEmail, viewModelVisualSupportEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.supportPhone, viewModelVisualSupportPhone);
        }
        // Only a full invalidation reaches here, so listeners are attached once per invalidateAll
        // rather than on every LiveData emission.
        if ((dirtyFlags & 0x4L) != 0) {

            this.manageBookingButton.setOnClickListener(mCallback81);
            // The inverse listener is null, so checked changes only flow out to mCallback80 and
            // nothing writes the selection back through the binding.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.remoteConfigTravelTypeRadioGroup, (android.widget.RadioGroup.OnCheckedChangeListener)mCallback80, (androidx.databinding.InverseBindingListener)null);
            this.shareContainer.setOnClickListener(mCallback79);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.draviria.android.booking.viewmodel.thankyou.ThankYouPageViewModel viewModel = mViewModel;


        // Source ids match those the listeners were built with: 3 for manage booking and 1 for
        // share. Any other id is ignored.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onManageBookingClicked();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onShareClicked();
                }
                break;
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged1(int sourceId , android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.draviria.android.booking.viewmodel.thankyou.ThankYouPageViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // This is the only check listener, so the source id is not inspected. callbackArg_1 is the
        // RadioGroup's checked view id, which Android reports as -1 when the selection is cleared,
        // and it is forwarded unchanged.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onAnswerSelect(callbackArg_1);
        }
    }
}
