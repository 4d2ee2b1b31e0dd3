/*
 * Binds a bookings screen layout to a ManageMyBookingViewModel and its State object. The
 * constructor finds the fifteen views, clears their lookup tags, creates four click listeners and
 * marks the binding for a full first pass. Observables read from the state report changes through
 * onFieldChange, which sets one bit per observable in mDirtyFlags; setViewModel sets bit 13 and
 * invalidateAll sets bit 14. executeBindings takes and clears those bits under the object lock,
 * re-reads and re-registers only the observables whose masks match, then pushes the values into
 * container visibility and the empty/loading overlay. Clicks come back through
 * _internalCallbackOnClick, which forwards them by source id to the current view model.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

/**
 * Acts as the receiver for the four listener objects built in the constructor; each is created
 * with this binding and an id from 1 to 4, and _internalCallbackOnClick switches on that id.
 */
public class FragmentManageMyBookingBindingImpl extends FragmentManageMyBookingBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    /**
     * Null, so mapBindings is given no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots in the bindings array; mapBindings places each view found by id
     * at the slot given here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 9 to 14 are filled by id lookup, after slots 0 to 8, which are the views the
        // constructor later clears tags on.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_text_view, 9);
        sViewsWithIds.put(R.id.future_bookings_title, 10);
        sViewsWithIds.put(R.id.future_bookings_recycler_view, 11);
        sViewsWithIds.put(R.id.past_bookings_title, 12);
        sViewsWithIds.put(R.id.past_bookings_recycler_view, 13);
        sViewsWithIds.put(R.id.header_text_view, 14);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * All four listeners are final and built once in the constructor, so the same instances are
     * reused by every executeBindings pass that attaches them.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the root view and returns a 15-slot array; the slot positions are the
     * contract that the casts in the private constructor depend on.
     */
    public FragmentManageMyBookingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentManageMyBookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 matches the thirteen local observable ids, 0 through 12, used by
        // updateRegistration and handled in onFieldChange. Each cast assumes the view type at that
        // slot; if the layout puts a different view type there, this line throws
        // ClassCastException.
        super(bindingComponent, root, 13
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.draviria.android.widget.EmptyLoadingLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[3]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            );
        // Resets the tags on the views in slots 0 to 8 once they have been located, so the lookup
        // tags are not left on the views; the views in slots 9 to 14 were found by id and are not
        // touched.
        this.contentContainer.setTag(null);
        this.emptyOverlay.setTag(null);
        this.futureBookingsContainer.setTag(null);
        this.pastBookingsCloseButton.setTag(null);
        this.pastBookingsContainer.setTag(null);
        this.showPastBookingsButton.setTag(null);
        this.signInButton.setTag(null);
        this.signInToSeeAllBookingsContainer.setTag(null);
        this.swipeRefreshContainer.setTag(null);
        // Associates this binding with the root view so the binding can be fetched back from it.
        setRootTag(root);
        // listeners
        mCallback4 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 4);
        // The source ids pair up with the buttons as attached in executeBindings: 1
        // show-past-bookings button, 2 past-bookings close button, 3 sign-in button, 4 the
        // overlay's own button.
        mCallback2 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 3);
        // The field initializer had set every bit, but this replaces them with 0x4000 alone; every
        // mask in executeBindings includes 0x4000, so the first pass still reads all observables
        // and also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, dropping any other pending bits; this loses nothing because
        // 0x4000 alone selects every read and every write in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use; any set bit, including a lone 0x2000 from
        // setViewModel, counts as pending.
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
        // Only variable id 97 is accepted and routed to setViewModel; any other id returns false
        // so the caller can tell the variable is not part of this binding. A value of the wrong
        // type makes the cast throw.
        if (97 == variableId) {
            setViewModel((com.draviria.android.managemybooking.viewmodel.ManageMyBookingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.managemybooking.viewmodel.ManageMyBookingViewModel ViewModel) {
        // The reference is stored before the lock is taken; executeBindings reads mViewModel into
        // a local, so the next pass sees whichever reference was stored last.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 13 is part of every per-observable mask, so a new view model causes all thirteen
            // observables to be re-read and re-registered; the listener block needs 0x4000 and is
            // skipped, which is harmless because the click handlers read mViewModel at click time.
            mDirtyFlags |= 0x2000L;
        }
        // Notifies listeners on this binding under id 97 before asking for a rebind.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id each observable was registered with in executeBindings; an id
        // outside 0 to 12 falls through and returns false, dirtying nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStateIsEmptyOverlayVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelStateEmptyTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelStateEmptyButtonStyle((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelStateEmptySubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelStateAreFutureBookingsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelStateIsContentVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelStateEmptyButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelStateEmptyImage((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelStateIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelStateArePastBookingsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelStateIsClosePastBookingsButtonVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelStateIsSignInToSeeAllBookingsButtonVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelStateIsShowPastBookingsButtonVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler here follows one pattern: the bit is 1 shifted left by the local id, so id 0
     * gives 0x1 and id 6 gives 0x40. Only a notification whose fieldId equals the _all constant
     * sets the bit and returns true; any other fieldId returns false and leaves mDirtyFlags
     * unchanged.
     */
    private boolean onChangeViewModelStateIsEmptyOverlayVisible(androidx.databinding.ObservableBoolean ViewModelStateIsEmptyOverlayVisible, int fieldId) {
        if (fieldId == com.evtevia.skypicker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateEmptyTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelStateEmptyTitle, int fieldId) {
        if (fieldId == com.evtevia.skypicker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateEmptyButtonStyle(androidx.databinding.ObservableInt ViewModelStateEmptyButtonStyle, int fieldId) {
        if (fieldId == com.evtevia.skypicker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateEmptySubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelStateEmptySubtitle, int fieldId) {
        if (fieldId == com.evtevia.skypicker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateAreFutureBookingsVisible(androidx.databinding.ObservableBoolean ViewModelStateAreFutureBookingsVisible, int fieldId) {
        if (fieldId == com.evtevia.skypicker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateIsContentVisible(androidx.databinding.ObservableBoolean ViewModelStateIsContentVisible, int fieldId) {
        if (fieldId == com.evtevia.skypicker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives both the overlay button title and the button visibility derived from it,
     * because both writes share the 0x6040 mask.
     */
    private boolean onChangeViewModelStateEmptyButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelStateEmptyButtonText, int fieldId) {
        if (fieldId == com.evtevia.skypicker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateEmptyImage(androidx.databinding.ObservableInt ViewModelStateEmptyImage, int fieldId) {
        if (fieldId == com.evtevia.skypicker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateIsLoading(androidx.databinding.ObservableBoolean ViewModelStateIsLoading, int fieldId) {
        if (fieldId == com.evtevia.skypicker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateArePastBookingsVisible(androidx.databinding.ObservableBoolean ViewModelStateArePastBookingsVisible, int fieldId) {
        if (fieldId == com.evtevia.skypicker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateIsClosePastBookingsButtonVisible(androidx.databinding.ObservableBoolean ViewModelStateIsClosePastBookingsButtonVisible, int fieldId) {
        if (fieldId == com.evtevia.skypicker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateIsSignInToSeeAllBookingsButtonVisible(androidx.databinding.ObservableBoolean ViewModelStateIsSignInToSeeAllBookingsButtonVisible, int fieldId) {
        if (fieldId == com.evtevia.skypicker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 combined with bits 13 and 14 gives the 0x7000 mask used for the
     * show-past-bookings button.
     */
    private boolean onChangeViewModelStateIsShowPastBookingsButtonVisible(androidx.databinding.ObservableBoolean ViewModelStateIsShowPastBookingsButtonVisible, int fieldId) {
        if (fieldId == com.evtevia.skypicker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: first it reads and re-registers the observables selected by the dirty
     * bits, then it writes the collected values to the views under the same masks, so a bit set
     * during the read phase does not change what this pass writes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change reported while this pass runs
            // sets a fresh bit for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelStateIsEmptyOverlayVisibleGet = false;
        int viewModelStateEmptyButtonStyleGet = 0;
        com.draviria.android.managemybooking.viewmodel.ManageMyBookingViewModel.State viewModelState = null;
        int viewModelStateEmptyImageGet = 0;
        boolean viewModelStateAreFutureBookingsVisibleGet = false;
        java.lang.String viewModelStateEmptyButtonTextGet = null;
        boolean isNotEmptyviewModelStateEmptyButtonText = false;
        androidx.databinding.ObservableBoolean viewModelStateIsEmptyOverlayVisible = null;
        java.lang.String viewModelStateEmptyTitleGet = null;
        androidx.databinding.ObservableInt viewModelStateEmptyButtonStyle = null;
        java.lang.String viewModelStateEmptySubtitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStateEmptyTitle = null;
        androidx.databinding.ObservableBoolean viewModelStateAreFutureBookingsVisible = null;
        boolean viewModelStateIsContentVisibleGet = false;
        boolean viewModelStateIsLoadingGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelStateEmptyButtonText = null;
        androidx.databinding.ObservableBoolean viewModelStateIsContentVisible = null;
        boolean viewModelStateArePastBookingsVisibleGet = false;
        androidx.databinding.ObservableInt viewModelStateEmptyImage = null;
        boolean viewModelStateIsClosePastBookingsButtonVisibleGet = false;
        androidx.databinding.ObservableBoolean viewModelStateIsLoading = null;
        boolean viewModelStateIsSignInToSeeAllBookingsButtonVisibleGet = false;
        androidx.databinding.ObservableBoolean viewModelStateArePastBookingsVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStateEmptySubtitle = null;
        boolean viewModelStateIsShowPastBookingsButtonVisibleGet = false;
        // Taken once, so a setViewModel call during the pass cannot swap the view model between
        // the reads below.
        com.draviria.android.managemybooking.viewmodel.ManageMyBookingViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelStateIsClosePastBookingsButtonVisible = null;
        androidx.databinding.ObservableBoolean viewModelStateIsSignInToSeeAllBookingsButtonVisible = null;
        androidx.databinding.ObservableBoolean viewModelStateIsShowPastBookingsButtonVisible = null;

        // 0x7fff covers bits 0 to 14, so any dirty bit at all enters the read phase.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // With no view model the state stays null, every observable below stays null, and the
            // views receive the defaults false, 0 or null.
            if (viewModel != null) {
                // read viewModel.state
                viewModelState = viewModel.getState();
            }


            // 0x6001 is bit 0 plus bits 13 and 14, so this block runs when isEmptyOverlayVisible
            // changed, when the view model was replaced, or on a full invalidation; every later
            // block uses the same scheme with its own low bit.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewModelState != null) {
                        // read viewModel.state.isEmptyOverlayVisible()
                        viewModelStateIsEmptyOverlayVisible = viewModelState.isEmptyOverlayVisible();
                    }
                    // Registers the current observable under local id 0, replacing any earlier
                    // one, so its later changes reach onFieldChange case 0; passing null drops the
                    // registration. The registration comes before get so a change after this read
                    // is still reported.
                    updateRegistration(0, viewModelStateIsEmptyOverlayVisible);


                    if (viewModelStateIsEmptyOverlayVisible != null) {
                        // read viewModel.state.isEmptyOverlayVisible().get()
                        viewModelStateIsEmptyOverlayVisibleGet = viewModelStateIsEmptyOverlayVisible.get();
                    }
            }
            // Worked mask: 0x6002 selects bit 1, so a change to emptyTitle alone, such as a flags
            // value of 0x2, enters this block and no other.
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModelState != null) {
                        // read viewModel.state.emptyTitle
                        viewModelStateEmptyTitle = viewModelState.getEmptyTitle();
                    }
                    updateRegistration(1, viewModelStateEmptyTitle);


                    if (viewModelStateEmptyTitle != null) {
                        // read viewModel.state.emptyTitle.get()
                        viewModelStateEmptyTitleGet = viewModelStateEmptyTitle.get();
                    }
            }
            // An int observable that is missing leaves the style at its default of 0.
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModelState != null) {
                        // read viewModel.state.emptyButtonStyle
                        viewModelStateEmptyButtonStyle = viewModelState.getEmptyButtonStyle();
                    }
                    updateRegistration(2, viewModelStateEmptyButtonStyle);


                    if (viewModelStateEmptyButtonStyle != null) {
                        // read viewModel.state.emptyButtonStyle.get()
                        viewModelStateEmptyButtonStyleGet = viewModelStateEmptyButtonStyle.get();
                    }
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (viewModelState != null) {
                        // read viewModel.state.emptySubtitle
                        viewModelStateEmptySubtitle = viewModelState.getEmptySubtitle();
                    }
                    updateRegistration(3, viewModelStateEmptySubtitle);


                    if (viewModelStateEmptySubtitle != null) {
                        // read viewModel.state.emptySubtitle.get()
                        viewModelStateEmptySubtitleGet = viewModelStateEmptySubtitle.get();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (viewModelState != null) {
                        // read viewModel.state.areFutureBookingsVisible
                        viewModelStateAreFutureBookingsVisible = viewModelState.getAreFutureBookingsVisible();
                    }
                    updateRegistration(4, viewModelStateAreFutureBookingsVisible);


                    if (viewModelStateAreFutureBookingsVisible != null) {
                        // read viewModel.state.areFutureBookingsVisible.get()
                        viewModelStateAreFutureBookingsVisibleGet = viewModelStateAreFutureBookingsVisible.get();
                    }
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewModelState != null) {
                        // read viewModel.state.isContentVisible
                        viewModelStateIsContentVisible = viewModelState.isContentVisible();
                    }
                    updateRegistration(5, viewModelStateIsContentVisible);


                    if (viewModelStateIsContentVisible != null) {
                        // read viewModel.state.isContentVisible.get()
                        viewModelStateIsContentVisibleGet = viewModelStateIsContentVisible.get();
                    }
            }
            // Besides the title, this block derives the button visibility flag: text "Retry" gives
            // true, an empty string gives false because isEmpty is negated, and a null text gives
            // true because the ternary yields false before the negation.
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModelState != null) {
                        // read viewModel.state.emptyButtonText
                        viewModelStateEmptyButtonText = viewModelState.getEmptyButtonText();
                    }
                    updateRegistration(6, viewModelStateEmptyButtonText);


                    if (viewModelStateEmptyButtonText != null) {
                        // read viewModel.state.emptyButtonText.get()
                        viewModelStateEmptyButtonTextGet = viewModelStateEmptyButtonText.get();
                    }


                    // read viewModel.state.emptyButtonText.get().isEmpty()
                    isNotEmptyviewModelStateEmptyButtonText = !(viewModelStateEmptyButtonTextGet != null ? viewModelStateEmptyButtonTextGet.isEmpty() : false);
            }
            // The image is an int resource id; without an observable it stays 0 and that 0 is
            // still passed to the overlay when this bit is set.
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModelState != null) {
                        // read viewModel.state.emptyImage
                        viewModelStateEmptyImage = viewModelState.getEmptyImage();
                    }
                    updateRegistration(7, viewModelStateEmptyImage);


                    if (viewModelStateEmptyImage != null) {
                        // read viewModel.state.emptyImage.get()
                        viewModelStateEmptyImageGet = viewModelStateEmptyImage.get();
                    }
            }
            // Loading feeds the overlay only; it has no block of its own for any other view.
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModelState != null) {
                        // read viewModel.state.isLoading
                        viewModelStateIsLoading = viewModelState.isLoading();
                    }
                    updateRegistration(8, viewModelStateIsLoading);


                    if (viewModelStateIsLoading != null) {
                        // read viewModel.state.isLoading.get()
                        viewModelStateIsLoadingGet = viewModelStateIsLoading.get();
                    }
            }
            // Past-bookings visibility and the close-button visibility below are separate
            // observables with separate bits, so each can change without the other being re-read.
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (viewModelState != null) {
                        // read viewModel.state.arePastBookingsVisible
                        viewModelStateArePastBookingsVisible = viewModelState.getArePastBookingsVisible();
                    }
                    updateRegistration(9, viewModelStateArePastBookingsVisible);


                    if (viewModelStateArePastBookingsVisible != null) {
                        // read viewModel.state.arePastBookingsVisible.get()
                        viewModelStateArePastBookingsVisibleGet = viewModelStateArePastBookingsVisible.get();
                    }
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewModelState != null) {
                        // read viewModel.state.isClosePastBookingsButtonVisible
                        viewModelStateIsClosePastBookingsButtonVisible = viewModelState.isClosePastBookingsButtonVisible();
                    }
                    updateRegistration(10, viewModelStateIsClosePastBookingsButtonVisible);


                    if (viewModelStateIsClosePastBookingsButtonVisible != null) {
                        // read viewModel.state.isClosePastBookingsButtonVisible.get()
                        viewModelStateIsClosePastBookingsButtonVisibleGet = viewModelStateIsClosePastBookingsButtonVisible.get();
                    }
            }
            // Note this observable is named for a button but its value is applied to
            // signInToSeeAllBookingsContainer in the write phase.
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (viewModelState != null) {
                        // read viewModel.state.isSignInToSeeAllBookingsButtonVisible
                        viewModelStateIsSignInToSeeAllBookingsButtonVisible = viewModelState.isSignInToSeeAllBookingsButtonVisible();
                    }
                    updateRegistration(11, viewModelStateIsSignInToSeeAllBookingsButtonVisible);


                    if (viewModelStateIsSignInToSeeAllBookingsButtonVisible != null) {
                        // read viewModel.state.isSignInToSeeAllBookingsButtonVisible.get()
                        viewModelStateIsSignInToSeeAllBookingsButtonVisibleGet = viewModelStateIsSignInToSeeAllBookingsButtonVisible.get();
                    }
            }
            // 0x7000 is bit 12 (0x1000) plus bits 13 and 14, the only mask here whose low bit sits
            // in the 0x1000 position.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (viewModelState != null) {
                        // read viewModel.state.isShowPastBookingsButtonVisible
                        viewModelStateIsShowPastBookingsButtonVisible = viewModelState.isShowPastBookingsButtonVisible();
                    }
                    updateRegistration(12, viewModelStateIsShowPastBookingsButtonVisible);


                    if (viewModelStateIsShowPastBookingsButtonVisible != null) {
                        // read viewModel.state.isShowPastBookingsButtonVisible.get()
                        viewModelStateIsShowPastBookingsButtonVisibleGet = viewModelStateIsShowPastBookingsButtonVisible.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6020L) != 0) {
            // api target 1

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.contentContainer, viewModelStateIsContentVisibleGet);
        }
        // The overlay visibility is written from the same mask that read it, so an unchanged
        // observable never triggers a redundant write.
        if ((dirtyFlags & 0x6001L) != 0) {
            // api target 1

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.emptyOverlay, viewModelStateIsEmptyOverlayVisibleGet);
        }
        // The overlay receives the int style id directly, 0 when the observable is absent.
        if ((dirtyFlags & 0x6004L) != 0) {
            // api target 1

            this.emptyOverlay.setButtonStyleId(viewModelStateEmptyButtonStyleGet);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            // api target 1

            this.emptyOverlay.setButtonTitle(viewModelStateEmptyButtonTextGet);
            // Written in the same block as the title, so the button's text and its visibility
            // always change together.
            com.draviria.android.widget.EmptyLoadingLayout.setIsButtonVisible(this.emptyOverlay, isNotEmptyviewModelStateEmptyButtonText);
        }
        // Resource id from emptyImage, passed unchanged to the overlay.
        if ((dirtyFlags & 0x6080L) != 0) {
            // api target 1

            this.emptyOverlay.setImageDrawableRes(viewModelStateEmptyImageGet);
        }
        // Loading state goes through a static helper of the overlay class rather than an instance
        // setter.
        if ((dirtyFlags & 0x6100L) != 0) {
            // api target 1

            com.draviria.android.widget.EmptyLoadingLayout.setLoading(this.emptyOverlay, viewModelStateIsLoadingGet);
        }
        // Only 0x4000, set by invalidateAll, attaches the listeners; a view model change alone
        // does not reattach them.
        if ((dirtyFlags & 0x4000L) != 0) {
            // api target 1

            com.draviria.android.widget.EmptyLoadingLayout.setOnButtonClickListener(this.emptyOverlay, mCallback4);
            // Listener ids match the dispatch in _internalCallbackOnClick: 2 for the close button,
            // 1 for the show button, 3 for sign-in, 4 for the overlay button set above.
            this.pastBookingsCloseButton.setOnClickListener(mCallback2);
            this.showPastBookingsButton.setOnClickListener(mCallback1);
            this.signInButton.setOnClickListener(mCallback3);
        }
        // Subtitle and title have separate bits, so either can update without the other.
        if ((dirtyFlags & 0x6008L) != 0) {
            // api target 1

            this.emptyOverlay.setSubtitle(viewModelStateEmptySubtitleGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            // api target 1

            this.emptyOverlay.setTitle(viewModelStateEmptyTitleGet);
        }
        // The visibility helper takes the view and the boolean read above, false when the
        // observable was missing.
        if ((dirtyFlags & 0x6010L) != 0) {
            // api target 1

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.futureBookingsContainer, viewModelStateAreFutureBookingsVisibleGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            // api target 1

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.pastBookingsCloseButton, viewModelStateIsClosePastBookingsButtonVisibleGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            // api target 1

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.pastBookingsContainer, viewModelStateArePastBookingsVisibleGet);
        }
        // Uses 0x7000 because bit 12 is the show-past-bookings observable.
        if ((dirtyFlags & 0x7000L) != 0) {
            // api target 1

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.showPastBookingsButton, viewModelStateIsShowPastBookingsButtonVisibleGet);
        }
        // The container receives the value read from the isSignInToSeeAllBookingsButtonVisible
        // observable.
        if ((dirtyFlags & 0x6800L) != 0) {
            // api target 1

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.signInToSeeAllBookingsContainer, viewModelStateIsSignInToSeeAllBookingsButtonVisibleGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {



        // sourceId is the id each listener was created with in the constructor; an id outside 1 to
        // 4 matches no case and the click is ignored.
        switch(sourceId) {
            // Source id 1 is the show-past-bookings button.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.draviria.android.managemybooking.viewmodel.ManageMyBookingViewModel viewModel = mViewModel;



                // mViewModel is read once into a local so the null check and the call use the same
                // reference; a click before any view model is set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onShowPastBookingsButtonClick();
                }
                break;
            }
            // Source id 2 is the past-bookings close button, with the same null guard as case 1.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.draviria.android.managemybooking.viewmodel.ManageMyBookingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClosePastBookingsButtonClick();
                }
                break;
            }
            // Source id 3 is the sign-in button.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.draviria.android.managemybooking.viewmodel.ManageMyBookingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSignInClick();
                }
                break;
            }
            // Source id 4 is the overlay button attached through the overlay's static listener
            // helper.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.draviria.android.managemybooking.viewmodel.ManageMyBookingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached only with a non-null view model; the overlay button's visibility is
                    // decided separately by the derived flag in executeBindings.
                    viewModel.onEmptyButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state.isEmptyOverlayVisible
        flag 1 (0x2L): viewModel.state.emptyTitle
        flag 2 (0x4L): viewModel.state.emptyButtonStyle
        flag 3 (0x8L): viewModel.state.emptySubtitle
        flag 4 (0x10L): viewModel.state.areFutureBookingsVisible
        flag 5 (0x20L): viewModel.state.isContentVisible
        flag 6 (0x40L): viewModel.state.emptyButtonText
        flag 7 (0x80L): viewModel.state.emptyImage
        flag 8 (0x100L): viewModel.state.isLoading
        flag 9 (0x200L): viewModel.state.arePastBookingsVisible
        flag 10 (0x400L): viewModel.state.isClosePastBookingsButtonVisible
        flag 11 (0x800L): viewModel.state.isSignInToSeeAllBookingsButtonVisible
        flag 12 (0x1000L): viewModel.state.isShowPastBookingsButtonVisible
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/
}
