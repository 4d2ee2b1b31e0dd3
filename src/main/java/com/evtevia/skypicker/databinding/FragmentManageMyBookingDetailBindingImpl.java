/*
 * Binds the booking detail screen's views to a ManageMyBookingDetailViewModel. It copies
 * visibility flags, texts and a view state from the model's LiveData into the views, and sends
 * button clicks back to model methods. Construction maps the inflated view tree into a 42-slot
 * array, hands typed views to the base class, links the included and stub-backed sub-layouts, and
 * ends with invalidateAll. Later changes come through setViewModel, invalidateAll or
 * onFieldChange, and each of these only sets bits in the shared mDirtyFlags mask and requests a
 * rebind. executeBindings then takes and clears that mask, re-reads only the sources whose bits
 * are set and writes only the views that depend on them. Clicks reach _internalCallbackOnClick
 * through listener objects that each carry a numeric id, and the view model is read at the moment
 * of the click.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

/**
 * Implements the click listener interface so that every button listener built in the constructor
 * can call back into this same object with its id. The view model reference, the dirty mask and
 * all view references live on this one instance.
 */
public class FragmentManageMyBookingDetailBindingImpl extends FragmentManageMyBookingDetailBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    /**
     * Describes the layouts pulled in through include tags so that mapBindings can create a child
     * binding for each one while it fills the shared bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to their slot in the bindings array,
     * so mapBindings can still find them. For example the toolbar id lands in slot 34 and the
     * scroll view in slot 35, which matches the casts in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 42 must match the slot count passed to mapBindings in the public constructor,
        // because both describe the same bindings array of indices 0 to 41.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(42);
        // The view in slot 2, later passed on as the LinearLayout mmbDetailContainer, holds two
        // includes. Their child bindings go to slots 32 and 33, which the private constructor
        // casts to the tickets-overview and passengers binding types, so the order of these arrays
        // must stay in step with those casts.
        sIncludes.setIncludes(2, 
            new String[] {"layout_mmb_detail_tickets_overview", "layout_mmb_detail_passengers"},
            new int[] {32, 33},
            new int[] {R.layout.layout_mmb_detail_tickets_overview,
                R.layout.layout_mmb_detail_passengers});
        sViewsWithIds = new android.util.SparseIntArray();
        // Stub ids map to slots 5, 6, 9 to 13 and 21. The private constructor wraps each of those
        // ViewStub objects in a ViewStubProxy instead of casting it to a concrete view type.
        sViewsWithIds.put(R.id.mmb_detail_debug_content_stub, 5);
        sViewsWithIds.put(R.id.mmb_detail_throw_away_ticket_stub, 6);
        sViewsWithIds.put(R.id.mmb_detail_pending_refund_alert_stub, 9);
        sViewsWithIds.put(R.id.mmb_detail_pending_flight_change_alert_stub, 10);
        sViewsWithIds.put(R.id.mmb_detail_missing_information_alert_stub, 11);
        sViewsWithIds.put(R.id.mmb_detail_apaxi_alert_stub, 12);
        sViewsWithIds.put(R.id.mmb_detail_pending_payments_stub, 13);
        sViewsWithIds.put(R.id.mmb_detail_your_services_container_stub, 21);
        sViewsWithIds.put(R.id.toolbar, 34);
        sViewsWithIds.put(R.id.mmb_detail_scroll_view, 35);
        sViewsWithIds.put(R.id.trip_fragment_container, 36);
        sViewsWithIds.put(R.id.mmb_detail_messages_requests_content, 37);
        sViewsWithIds.put(R.id.get_notifications_widget, 38);
        sViewsWithIds.put(R.id.mmb_detail_services_content, 39);
        sViewsWithIds.put(R.id.mmb_detail_trip_info_content, 40);
        sViewsWithIds.put(R.id.mmb_detail_manage_content, 41);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootContainer;
    /**
     * These container views have no field on the base type. executeBindings toggles each one
     * together with its button, passing the same value to both in the same pass, so a container
     * and its button always share one visibility value.
     */
    @NonNull
    private final android.view.View refundButtonContainer;
    @NonNull
    private final android.view.View flightServicesButtonContainer;
    @NonNull
    private final android.view.View measureBagsButtonContainer;
    @NonNull
    private final android.view.View timelineButtonContainer;
    @NonNull
    private final android.view.View changeAndCancellationContainer;
    @NonNull
    private final android.view.View packagesButtonContainer;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mOnCoronavirusBannerClick;
    /**
     * This field and its neighbours each hold one click listener per button. Each is built once in
     * the constructor with a fixed id and never replaced, and each forwards to
     * _internalCallbackOnClick, which looks up the current view model at click time. Swapping the
     * model therefore needs no new listener.
     */
    @Nullable
    private final android.view.View.OnClickListener mOnFlightServicesClick;
    @Nullable
    private final android.view.View.OnClickListener mOnScheduleChangeClick;
    @Nullable
    private final android.view.View.OnClickListener mOnTripServicesClick;
    @Nullable
    private final android.view.View.OnClickListener mOnHelpClick;
    @Nullable
    private final android.view.View.OnClickListener mOnPackagesClick;
    @Nullable
    private final android.view.View.OnClickListener mOnOtherClick;
    @Nullable
    private final android.view.View.OnClickListener mOnTimelineClick;
    @Nullable
    private final android.view.View.OnClickListener mOnChangeAndCancellationClick;
    @Nullable
    private final android.view.View.OnClickListener mOnRefundClick;
    @Nullable
    private final android.view.View.OnClickListener mOnBagdalfClick;
    @Nullable
    private final android.view.View.OnClickListener mOnHelpdeskClick;
    @Nullable
    private final android.view.View.OnClickListener mOnExploreClick;

    /**
     * Walks the already inflated root with mapBindings, filling a 42-slot array from the layout's
     * binding markers, the sIncludes table and the sViewsWithIds map. It then passes that array to
     * the private constructor, which reads views out of it by index.
     */
    public FragmentManageMyBookingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * Reads every view out of the bindings array by slot index and casts it to the expected type,
     * so a layout that does not match these indices fails here with a ClassCastException. Order
     * matters: view fields are filled first, listeners next, and invalidateAll last, so the first
     * binding pass sees a fully built object.
     */
    private FragmentManageMyBookingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 27 is the number of observable slots handed to the base class, one for each
        // local field id 0 to 26 used by updateLiveDataRegistration and decoded in onFieldChange.
        // Observing one more LiveData requires raising this count and adding the new id in both
        // places. The remaining arguments are positional and must line up with the base
        // constructor's parameter order.
        super(bindingComponent, root, 27
            , (com.draviria.android.widget.EmptyLoadingLayout) bindings[31]
            , (com.draviria.android.managemybooking.widget.notificationbanner.NotificationBannerWidget) bindings[38]
            , (com.evtevia.skypicker.widget.IconButton) bindings[23]
            , (com.evtevia.skypicker.widget.IconButton) bindings[27]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[12])
            , (android.widget.LinearLayout) bindings[2]
            , (com.draviria.android.managemybooking.widget.MmbCoronavirusAlertWidget) bindings[7]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            , (androidx.cardview.widget.CardView) bindings[41]
            , (androidx.cardview.widget.CardView) bindings[37]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[11])
            , (androidx.cardview.widget.CardView) bindings[17]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[10])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[13])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[9])
            , (com.draviria.android.managemybooking.widget.MmbAlertWidget) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[35]
            , (androidx.cardview.widget.CardView) bindings[39]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[6])
            , (LayoutMmbDetailTicketsOverviewBinding) bindings[32]
            , (androidx.cardview.widget.CardView) bindings[40]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[21])
            , (com.evtevia.skypicker.widget.IconButton) bindings[24]
            , (com.evtevia.skypicker.widget.IconButton) bindings[18]
            , (com.evtevia.skypicker.widget.IconButton) bindings[29]
            , (com.evtevia.skypicker.widget.IconButton) bindings[16]
            , (com.evtevia.skypicker.widget.IconButton) bindings[30]
            , (com.draviria.android.managemybooking.widget.PackagesButton) bindings[3]
            , (LayoutMmbDetailPassengersBinding) bindings[33]
            , (com.evtevia.skypicker.widget.IconButton) bindings[14]
            , (com.evtevia.skypicker.widget.IconButton) bindings[26]
            , (com.evtevia.skypicker.widget.IconButton) bindings[20]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[34]
            , (android.widget.FrameLayout) bindings[36]
            );
        // Clearing the tag removes the marker that mapBindings used to find this view and leaves
        // the view's tag free for other use. The same is done for each view that has a binding
        // expression. Views found only through sViewsWithIds are not touched.
        this.emptyContainer.setTag(null);
        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.refundButtonContainer = (android.view.View) bindings[15];
        this.refundButtonContainer.setTag(null);
        this.flightServicesButtonContainer = (android.view.View) bindings[19];
        this.flightServicesButtonContainer.setTag(null);
        this.measureBagsButtonContainer = (android.view.View) bindings[22];
        this.measureBagsButtonContainer.setTag(null);
        this.timelineButtonContainer = (android.view.View) bindings[25];
        this.timelineButtonContainer.setTag(null);
        this.changeAndCancellationContainer = (android.view.View) bindings[28];
        this.changeAndCancellationContainer.setTag(null);
        this.packagesButtonContainer = (android.view.View) bindings[4];
        this.packagesButtonContainer.setTag(null);
        this.mmbBagdalfButton.setTag(null);
        this.mmbChangeAndCancellation.setTag(null);
        // Each ViewStubProxy is told which binding contains it, so that after its stub is inflated
        // the resulting binding is tied to this one. executeBindings reaches that binding later
        // through getBinding.
        this.mmbDetailApaxiAlertStub.setContainingBinding(this);
        this.mmbDetailContainer.setTag(null);
        this.mmbDetailCoronavirusAlert.setTag(null);
        this.mmbDetailDebugContentStub.setContainingBinding(this);
        this.mmbDetailMissingInformationAlertStub.setContainingBinding(this);
        this.mmbDetailNotificationsContent.setTag(null);
        this.mmbDetailPendingFlightChangeAlertStub.setContainingBinding(this);
        this.mmbDetailPendingPaymentsStub.setContainingBinding(this);
        this.mmbDetailPendingRefundAlertStub.setContainingBinding(this);
        this.mmbDetailScheduleChangeAlert.setTag(null);
        this.mmbDetailThrowAwayTicketStub.setContainingBinding(this);
        // Links the included layout's binding to this one as its container. The methods below also
        // forward invalidation, the lifecycle owner and execution to it directly through the
        // field.
        setContainedBinding(this.mmbDetailTicketsOverviewContent);
        this.mmbDetailYourServicesContainerStub.setContainingBinding(this);
        this.mmbExploreButton.setTag(null);
        this.mmbFlightServicesButton.setTag(null);
        this.mmbHelpButton.setTag(null);
        this.mmbHelpdeskButton.setTag(null);
        this.mmbOtherButton.setTag(null);
        this.mmbPackagesButton.setTag(null);
        setContainedBinding(this.mmbPassengersContent);
        this.mmbRefundButton.setTag(null);
        this.mmbTimelineButton.setTag(null);
        this.mmbTripServicesButton.setTag(null);
        this.swipeRefreshContainer.setTag(null);
        // Stores this binding on the root view, which is how the data binding library finds the
        // binding for a view later.
        setRootTag(root);
        // listeners
        mOnCoronavirusBannerClick = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        // The integer given to each listener is the sourceId that _internalCallbackOnClick
        // switches on. For example, 6 here leads to onFlightServicesButtonClick. The ids 1 to 13
        // are each used once and must stay in step with the switch cases.
        mOnFlightServicesClick = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 6);
        mOnScheduleChangeClick = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 3);
        mOnTripServicesClick = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 7);
        mOnHelpClick = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 12);
        mOnPackagesClick = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        mOnOtherClick = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 13);
        mOnTimelineClick = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 10);
        mOnChangeAndCancellationClick = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 11);
        mOnRefundClick = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 4);
        mOnBagdalfClick = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 8);
        mOnHelpdeskClick = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 5);
        mOnExploreClick = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 9);
        // Marks the whole layout dirty so that the first executeBindings pass runs the one-time
        // setup block and reads every source. It comes last because it calls into the included
        // binding fields assigned above.
        invalidateAll();
    }

    /**
     * Resets the mask to flag 28 alone, which is the bit that every branch mask in executeBindings
     * also tests. One call therefore forces a full recompute, including the one-off title and
     * click listener setup, and the two included bindings are invalidated as well before the
     * rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so bits set earlier are dropped. That loses
                // nothing, because flag 28 already makes every branch in executeBindings run.
                mDirtyFlags = 0x10000000L;
        }
        // The children are invalidated before the rebind is requested, so the pass that follows
        // runs their full work through executeBindingsOn as well.
        mmbDetailTicketsOverviewContent.invalidateAll();
        mmbPassengersContent.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding's own mask has any bit set, or if either included binding still
     * has work. The own mask is read under the same lock that writers use, and the children are
     * asked only after that lock is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mmbDetailTicketsOverviewContent.hasPendingBindings()) {
            return true;
        }
        if (mmbPassengersContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets a variable by numeric id. Only id 97, the same id setViewModel reports through
     * notifyPropertyChanged, is accepted. Any other id leaves the binding untouched and returns
     * false, so a caller can tell that the variable does not belong to this layout. A value of the
     * wrong type fails with a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (97 == variableId) {
            setViewModel((com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets flag 27, which every branch mask in executeBindings includes. The
     * next pass therefore re-reads all getters from the new model and moves each LiveData
     * registration over to it. Flag 28 is not set, so the listeners and the empty-state title are
     * not reapplied; listeners read mViewModel when clicked anyway. Null is accepted: reads then
     * fall back to false, null or 0, and clicks are ignored.
     */
    public void setViewModel(@Nullable com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000000L;
        }
        // Tells observers of this binding object that variable 97 changed, before the rebind
        // request is queued.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    /**
     * Passes the owner to both included bindings as well, so their LiveData-driven expressions use
     * the same lifecycle owner as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mmbDetailTicketsOverviewContent.setLifecycleOwner(lifecycleOwner);
        mmbPassengersContent.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called by the base class when an observed source reports a change. localFieldId is the slot
     * that was given to updateLiveDataRegistration, from 0 to 26, and each case hands off to a
     * handler that sets the matching dirty bit. Returning true makes the base class schedule a
     * rebind; an unknown slot returns false and triggers nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The casts rely on each slot always being registered with the same source type. For
        // example, slot 8 is only ever registered with the fare-type LiveData in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsScheduleChangeAlertVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsTravelDocumentsAlertVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsScheduleChangeButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsPendingRefundAlertVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsNotificationBannerWidgetVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsCoronavirusBannerVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsPendingFlightChangesAlertVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelCoronavirusBannerHighlightedContent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelFareType((androidx.lifecycle.LiveData<com.draviria.android.managemybooking.widget.PackagesButton.FareType>) object, fieldId);
            case 9 :
                return onChangeViewModelIsYourServicesContainerVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelIsChangeAndCancellationVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelExploreButtonSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelRefundButton((androidx.lifecycle.LiveData<com.draviria.android.managemybooking.model.ui.RefundButtonVisual>) object, fieldId);
            case 13 :
                return onChangeViewModelIsFlightServicesButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelCoronavirusBannerContent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            // Slots 15 and 17 belong to the included bindings, not to the view model. Their bits
            // are left out of the large mask in executeBindings, so a change there recomputes no
            // expression in this class and only leads to the executeBindingsOn calls at the end of
            // the pass.
            case 15 :
                return onChangeMmbDetailTicketsOverviewContent((LayoutMmbDetailTicketsOverviewBinding) object, fieldId);
            case 16 :
                return onChangeViewModelScheduleChangeTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeMmbPassengersContent((LayoutMmbDetailPassengersBinding) object, fieldId);
            case 18 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState>) object, fieldId);
            case 19 :
                return onChangeViewModelIsRefundButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeViewModelIsPackagesButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangeViewModelIsThrowAwayTicketLayoutVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 22 :
                return onChangeViewModelIsPendingPaymentsLayoutVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 23 :
                return onChangeViewModelServicePackage((androidx.lifecycle.LiveData<com.draviria.android.managemybooking.widget.PackagesButton.ServicePackage>) object, fieldId);
            case 24 :
                return onChangeViewModelScheduleChangeDetail((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 25 :
                return onChangeViewModelIsApaxiAlertVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 26 :
                return onChangeViewModelIsTimelineButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows the same pattern. When fieldId is 0, meaning the observed object
     * as a whole changed, it ORs its own bit into mDirtyFlags under the lock and returns true; any
     * other field id is ignored. The bit equals 1 shifted left by the slot number, for example
     * slot 12 sets 0x1000, matching the flag mapping at the end of the class.
     */
    private boolean onChangeViewModelIsScheduleChangeAlertVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsScheduleChangeAlertVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTravelDocumentsAlertVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsTravelDocumentsAlertVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsScheduleChangeButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsScheduleChangeButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPendingRefundAlertVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPendingRefundAlertVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNotificationBannerWidgetVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsNotificationBannerWidgetVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCoronavirusBannerVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsCoronavirusBannerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPendingFlightChangesAlertVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPendingFlightChangesAlertVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoronavirusBannerHighlightedContent(androidx.lifecycle.LiveData<java.lang.String> ViewModelCoronavirusBannerHighlightedContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFareType(androidx.lifecycle.LiveData<com.draviria.android.managemybooking.widget.PackagesButton.FareType> ViewModelFareType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsYourServicesContainerVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsYourServicesContainerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsChangeAndCancellationVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsChangeAndCancellationVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExploreButtonSubtitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelExploreButtonSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefundButton(androidx.lifecycle.LiveData<com.draviria.android.managemybooking.model.ui.RefundButtonVisual> ViewModelRefundButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFlightServicesButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsFlightServicesButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoronavirusBannerContent(androidx.lifecycle.LiveData<java.lang.String> ViewModelCoronavirusBannerContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the included tickets-overview binding, which sets bit 15. Returning true
     * schedules a pass, but no branch in executeBindings tests that bit, so within that pass only
     * the closing executeBindingsOn call acts on the child.
     */
    private boolean onChangeMmbDetailTicketsOverviewContent(LayoutMmbDetailTicketsOverviewBinding MmbDetailTicketsOverviewContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScheduleChangeTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelScheduleChangeTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMmbPassengersContent(LayoutMmbDetailPassengersBinding MmbPassengersContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> ViewModelViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefundButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsRefundButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPackagesButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPackagesButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsThrowAwayTicketLayoutVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsThrowAwayTicketLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPendingPaymentsLayoutVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPendingPaymentsLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelServicePackage(androidx.lifecycle.LiveData<com.draviria.android.managemybooking.widget.PackagesButton.ServicePackage> ViewModelServicePackage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScheduleChangeDetail(androidx.lifecycle.LiveData<java.lang.String> ViewModelScheduleChangeDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsApaxiAlertVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsApaxiAlertVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTimelineButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsTimelineButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in one pass. It takes and clears the mask, reads every source whose
     * bit is set into locals, derives the view-state flags, writes only the views whose inputs
     * changed, and finally runs the included and inflated stub bindings. Locals start as null,
     * false or 0, so a skipped or missing source keeps its default, but a default is only written
     * to a view whose own branch also runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask inside one lock means a change that arrives while views are
        // being written sets a fresh bit and schedules another pass, instead of being wiped out by
        // this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so that every read in this pass uses the same
        // reference. It may be null, in which case every LiveData local stays null and each
        // registration below is given null.
        com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsScheduleChangeAlertVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsTravelDocumentsAlertVisible = null;
        com.draviria.android.architecture.jetpack.state.ViewState viewStateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsScheduleChangeButtonVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPendingRefundAlertVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsNotificationBannerWidgetVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsCoronavirusBannerVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPendingFlightChangesAlertVisible = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelCoronavirusBannerHighlightedContent = null;
        java.lang.String ViewModelCoronavirusBannerHighlightedContentGetValue = null;
        androidx.lifecycle.LiveData<com.draviria.android.managemybooking.widget.PackagesButton.FareType> ViewModelFareType = null;
        com.draviria.android.managemybooking.widget.PackagesButton.FareType ViewModelFareTypeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsYourServicesContainerVisible = null;
        boolean viewModelIsMeasureYourBagsButtonVisible = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsChangeAndCancellationVisible = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelExploreButtonSubtitle = null;
        java.lang.String ViewModelExploreButtonSubtitleGetValue = null;
        androidx.lifecycle.LiveData<com.draviria.android.managemybooking.model.ui.RefundButtonVisual> ViewModelRefundButton = null;
        java.lang.String viewModelRefundButtonGetValueTitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsFlightServicesButtonVisible = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelCoronavirusBannerContent = null;
        java.lang.String ViewModelCoronavirusBannerContentGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelScheduleChangeTitle = null;
        java.lang.String ViewModelScheduleChangeTitleGetValue = null;
        androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> ViewModelViewState = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsRefundButtonVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPackagesButtonVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsThrowAwayTicketLayoutVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPendingPaymentsLayoutVisible = null;
        androidx.lifecycle.LiveData<com.draviria.android.managemybooking.widget.PackagesButton.ServicePackage> ViewModelServicePackage = null;
        com.draviria.android.managemybooking.widget.PackagesButton.ServicePackage ViewModelServicePackageGetValue = null;
        boolean viewModelIsDebugContentVisible = false;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelScheduleChangeDetail = null;
        java.lang.String viewModelRefundButtonGetValueSubtitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsApaxiAlertVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsTimelineButtonVisible = null;
        java.lang.String ViewModelScheduleChangeDetailGetValue = null;
        int viewModelRefundButtonGetValueSubtitleColor = 0;
        boolean viewStateNotFinished = false;
        boolean viewStateEmpty = false;
        boolean viewStateLoading = false;
        boolean viewStateRefreshing = false;
        boolean viewStateEmptyOrLoading = false;
        boolean viewStateError = false;
        boolean viewStateNotError = false;
        boolean viewStateEmptyLoadingOrError = false;
        boolean viewStateFinished = false;
        boolean emptyContainerVisible = false;
        boolean swipeRefreshContainerVisible = false;
        boolean viewModelIsRefundButtonVisibleGetValue = false;
        boolean viewModelIsPackagesButtonVisibleGetValue = false;
        boolean ViewModelIsScheduleChangeAlertVisibleGetValue = false;
        java.lang.Boolean ViewModelIsTravelDocumentsAlertVisibleGetValue = null;
        boolean ViewModelIsScheduleChangeButtonVisibleGetValue = false;
        java.lang.Boolean ViewModelIsPendingRefundAlertVisibleGetValue = null;
        boolean ViewModelIsNotificationBannerWidgetVisibleGetValue = false;
        boolean ViewModelIsCoronavirusBannerVisibleGetValue = false;
        java.lang.Boolean ViewModelIsPendingFlightChangesAlertVisibleGetValue = null;
        java.lang.Boolean ViewModelIsYourServicesContainerVisibleGetValue = null;
        boolean viewModelIsChangeAndCancellationVisibleGetValue = false;
        com.draviria.android.managemybooking.model.ui.RefundButtonVisual viewModelRefundButtonGetValue = null;
        boolean ViewModelIsFlightServicesButtonVisibleGetValue = false;
        java.lang.Boolean ViewModelIsThrowAwayTicketLayoutVisibleGetValue = null;
        java.lang.Boolean ViewModelIsPendingPaymentsLayoutVisibleGetValue = null;
        java.lang.Boolean ViewModelIsApaxiAlertVisibleGetValue = null;
        boolean viewModelIsTimelineButtonVisibleGetValue = false;

        // Bits 15 and 17, the two included bindings, are the only stored bits missing from this
        // mask, so a pass triggered by them alone skips all reads. Each inner branch mask is one
        // source bit plus bits 27 and 28. For example, a change on slot 19 sets 0x80000 and only
        // the refund-visibility branch matches, while a new model or invalidateAll matches every
        // branch.
        if ((dirtyFlags & 0x1ffd7fffL) != 0) {


            // Slot 0 with bits 27 and 28 gives 0x18000001. The branches that follow use the same
            // layout, one slot bit each.
            if ((dirtyFlags & 0x18000001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isScheduleChangeAlertVisible()
                        ViewModelIsScheduleChangeAlertVisible = viewModel.isScheduleChangeAlertVisible();
                    }
                    // Re-registers slot 0 on whichever LiveData the getter returned this time. A
                    // model that returns a new LiveData instance is followed, and the previous one
                    // is no longer watched through this slot. Passing null leaves the slot with no
                    // source.
                    updateLiveDataRegistration(0, ViewModelIsScheduleChangeAlertVisible);


                    // safeUnbox turns a LiveData that has no value yet, or that holds null, into
                    // false, so unboxing this flag never throws.
                    if (ViewModelIsScheduleChangeAlertVisible != null) {
                        // read viewModel.isScheduleChangeAlertVisible().getValue()
                        ViewModelIsScheduleChangeAlertVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsScheduleChangeAlertVisible.getValue());
                    }
                }
            if ((dirtyFlags & 0x18000002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTravelDocumentsAlertVisible()
                        ViewModelIsTravelDocumentsAlertVisible = viewModel.isTravelDocumentsAlertVisible();
                    }
                    updateLiveDataRegistration(1, ViewModelIsTravelDocumentsAlertVisible);


                    // Here the value stays a boxed Boolean and can be null, either because the
                    // LiveData is missing or because it holds no value. It is passed unchanged to
                    // the stub visibility call further down, as are the other Boolean values kept
                    // boxed in this method.
                    if (ViewModelIsTravelDocumentsAlertVisible != null) {
                        // read viewModel.isTravelDocumentsAlertVisible().getValue()
                        ViewModelIsTravelDocumentsAlertVisibleGetValue = ViewModelIsTravelDocumentsAlertVisible.getValue();
                    }
                }
            if ((dirtyFlags & 0x18000004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isScheduleChangeButtonVisible()
                        ViewModelIsScheduleChangeButtonVisible = viewModel.isScheduleChangeButtonVisible();
                    }
                    updateLiveDataRegistration(2, ViewModelIsScheduleChangeButtonVisible);


                    if (ViewModelIsScheduleChangeButtonVisible != null) {
                        // read viewModel.isScheduleChangeButtonVisible().getValue()
                        ViewModelIsScheduleChangeButtonVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsScheduleChangeButtonVisible.getValue());
                    }
                }
            if ((dirtyFlags & 0x18000008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPendingRefundAlertVisible()
                        ViewModelIsPendingRefundAlertVisible = viewModel.isPendingRefundAlertVisible();
                    }
                    updateLiveDataRegistration(3, ViewModelIsPendingRefundAlertVisible);


                    if (ViewModelIsPendingRefundAlertVisible != null) {
                        // read viewModel.isPendingRefundAlertVisible().getValue()
                        ViewModelIsPendingRefundAlertVisibleGetValue = ViewModelIsPendingRefundAlertVisible.getValue();
                    }
                }
            if ((dirtyFlags & 0x18000010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNotificationBannerWidgetVisible()
                        ViewModelIsNotificationBannerWidgetVisible = viewModel.isNotificationBannerWidgetVisible();
                    }
                    updateLiveDataRegistration(4, ViewModelIsNotificationBannerWidgetVisible);


                    if (ViewModelIsNotificationBannerWidgetVisible != null) {
                        // read viewModel.isNotificationBannerWidgetVisible().getValue()
                        ViewModelIsNotificationBannerWidgetVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsNotificationBannerWidgetVisible.getValue());
                    }
                }
            if ((dirtyFlags & 0x18000020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCoronavirusBannerVisible()
                        ViewModelIsCoronavirusBannerVisible = viewModel.isCoronavirusBannerVisible();
                    }
                    updateLiveDataRegistration(5, ViewModelIsCoronavirusBannerVisible);


                    if (ViewModelIsCoronavirusBannerVisible != null) {
                        // read viewModel.isCoronavirusBannerVisible().getValue()
                        ViewModelIsCoronavirusBannerVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsCoronavirusBannerVisible.getValue());
                    }
                }
            if ((dirtyFlags & 0x18000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPendingFlightChangesAlertVisible()
                        ViewModelIsPendingFlightChangesAlertVisible = viewModel.isPendingFlightChangesAlertVisible();
                    }
                    updateLiveDataRegistration(6, ViewModelIsPendingFlightChangesAlertVisible);


                    if (ViewModelIsPendingFlightChangesAlertVisible != null) {
                        // read viewModel.isPendingFlightChangesAlertVisible().getValue()
                        ViewModelIsPendingFlightChangesAlertVisibleGetValue = ViewModelIsPendingFlightChangesAlertVisible.getValue();
                    }
                }
            if ((dirtyFlags & 0x18000080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCoronavirusBannerHighlightedContent()
                        ViewModelCoronavirusBannerHighlightedContent = viewModel.getCoronavirusBannerHighlightedContent();
                    }
                    updateLiveDataRegistration(7, ViewModelCoronavirusBannerHighlightedContent);


                    if (ViewModelCoronavirusBannerHighlightedContent != null) {
                        // read viewModel.getCoronavirusBannerHighlightedContent().getValue()
                        ViewModelCoronavirusBannerHighlightedContentGetValue = ViewModelCoronavirusBannerHighlightedContent.getValue();
                    }
                }
            if ((dirtyFlags & 0x18000100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getFareType()
                        ViewModelFareType = viewModel.getFareType();
                    }
                    updateLiveDataRegistration(8, ViewModelFareType);


                    if (ViewModelFareType != null) {
                        // read viewModel.getFareType().getValue()
                        ViewModelFareTypeGetValue = ViewModelFareType.getValue();
                    }
                }
            if ((dirtyFlags & 0x18000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isYourServicesContainerVisible()
                        ViewModelIsYourServicesContainerVisible = viewModel.isYourServicesContainerVisible();
                    }
                    updateLiveDataRegistration(9, ViewModelIsYourServicesContainerVisible);


                    if (ViewModelIsYourServicesContainerVisible != null) {
                        // read viewModel.isYourServicesContainerVisible().getValue()
                        ViewModelIsYourServicesContainerVisibleGetValue = ViewModelIsYourServicesContainerVisible.getValue();
                    }
                }
            if ((dirtyFlags & 0x18000400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isChangeAndCancellationVisible()
                        ViewModelIsChangeAndCancellationVisible = viewModel.isChangeAndCancellationVisible();
                    }
                    updateLiveDataRegistration(10, ViewModelIsChangeAndCancellationVisible);


                    if (ViewModelIsChangeAndCancellationVisible != null) {
                        // read viewModel.isChangeAndCancellationVisible().getValue()
                        viewModelIsChangeAndCancellationVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsChangeAndCancellationVisible.getValue());
                    }
                }
            if ((dirtyFlags & 0x18000800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getExploreButtonSubtitle()
                        ViewModelExploreButtonSubtitle = viewModel.getExploreButtonSubtitle();
                    }
                    updateLiveDataRegistration(11, ViewModelExploreButtonSubtitle);


                    if (ViewModelExploreButtonSubtitle != null) {
                        // read viewModel.getExploreButtonSubtitle().getValue()
                        ViewModelExploreButtonSubtitleGetValue = ViewModelExploreButtonSubtitle.getValue();
                    }
                }
            // The refund button's title, subtitle and subtitle colour all come from one
            // RefundButtonVisual value, so a single change on slot 12 refreshes all three
            // together. When the LiveData or its value is null, they stay null, null and 0, and
            // those defaults are what get written to the button.
            if ((dirtyFlags & 0x18001000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getRefundButton()
                        ViewModelRefundButton = viewModel.getRefundButton();
                    }
                    updateLiveDataRegistration(12, ViewModelRefundButton);


                    if (ViewModelRefundButton != null) {
                        // read viewModel.getRefundButton().getValue()
                        viewModelRefundButtonGetValue = ViewModelRefundButton.getValue();
                    }


                    if (viewModelRefundButtonGetValue != null) {
                        // read viewModel.getRefundButton().getValue().getSubtitle()
                        viewModelRefundButtonGetValueSubtitle = viewModelRefundButtonGetValue.getSubtitle();
                        // read viewModel.getRefundButton().getValue().getSubtitleColor()
                        viewModelRefundButtonGetValueSubtitleColor = viewModelRefundButtonGetValue.getSubtitleColor();
                        // read viewModel.getRefundButton().getValue().getTitle()
                        viewModelRefundButtonGetValueTitle = viewModelRefundButtonGetValue.getTitle();
                    }
                }
            if ((dirtyFlags & 0x18002000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFlightServicesButtonVisible()
                        ViewModelIsFlightServicesButtonVisible = viewModel.isFlightServicesButtonVisible();
                    }
                    updateLiveDataRegistration(13, ViewModelIsFlightServicesButtonVisible);


                    if (ViewModelIsFlightServicesButtonVisible != null) {
                        // read viewModel.isFlightServicesButtonVisible().getValue()
                        ViewModelIsFlightServicesButtonVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsFlightServicesButtonVisible.getValue());
                    }
                }
            // isMeasureYourBagsButtonVisible and isDebugContentVisible return plain booleans, not
            // LiveData, so nothing is registered for them. They are read only when a model is set
            // or invalidateAll runs, and a later change inside the model is not seen until one of
            // those happens again.
            if ((dirtyFlags & 0x18000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMeasureYourBagsButtonVisible()
                        viewModelIsMeasureYourBagsButtonVisible = viewModel.isMeasureYourBagsButtonVisible();
                        // read viewModel.isDebugContentVisible()
                        viewModelIsDebugContentVisible = viewModel.isDebugContentVisible();
                    }
                }
            if ((dirtyFlags & 0x18004000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCoronavirusBannerContent()
                        ViewModelCoronavirusBannerContent = viewModel.getCoronavirusBannerContent();
                    }
                    updateLiveDataRegistration(14, ViewModelCoronavirusBannerContent);


                    if (ViewModelCoronavirusBannerContent != null) {
                        // read viewModel.getCoronavirusBannerContent().getValue()
                        ViewModelCoronavirusBannerContentGetValue = ViewModelCoronavirusBannerContent.getValue();
                    }
                }
            if ((dirtyFlags & 0x18010000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getScheduleChangeTitle()
                        ViewModelScheduleChangeTitle = viewModel.getScheduleChangeTitle();
                    }
                    updateLiveDataRegistration(16, ViewModelScheduleChangeTitle);


                    if (ViewModelScheduleChangeTitle != null) {
                        // read viewModel.getScheduleChangeTitle().getValue()
                        ViewModelScheduleChangeTitleGetValue = ViewModelScheduleChangeTitle.getValue();
                    }
                }
            // The view state drives both the empty-loading layout and the swipe container. Besides
            // reading the state, this branch tests by identity whether it is the Finished
            // singleton and whether it is the Empty singleton. The results are recorded as
            // local-only bits 29 to 32, so the steps below evaluate only the sub-expressions they
            // need.
            if ((dirtyFlags & 0x18040000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getViewState()
                        ViewModelViewState = viewModel.getViewState();
                    }
                    updateLiveDataRegistration(18, ViewModelViewState);


                    // A LiveData with no value yet gives null here. A null state then compares
                    // unequal to every singleton below.
                    if (ViewModelViewState != null) {
                        // read viewModel.getViewState().getValue()
                        viewStateGetValue = ViewModelViewState.getValue();
                    }


                    // read viewState != ViewState.Finished.INSTANCE
                    viewStateNotFinished = viewStateGetValue != com.draviria.android.architecture.jetpack.state.ViewState.Finished.INSTANCE;
                    // read viewState == ManageMyBookingDetailViewModel.MmbDetailViewState.Empty.INSTANCE
                    viewStateEmpty = viewStateGetValue == com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel.MmbDetailViewState.Empty.INSTANCE;
                    // read viewState == ViewState.Loading.INSTANCE
                    viewStateLoading = viewStateGetValue == com.draviria.android.architecture.jetpack.state.ViewState.Loading.INSTANCE;
                    // read viewState == ManageMyBookingDetailViewModel.MmbDetailViewState.Refreshing.INSTANCE
                    viewStateRefreshing = viewStateGetValue == com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel.MmbDetailViewState.Refreshing.INSTANCE;

                    // Bits above 28 are set only on this local copy, never on mDirtyFlags, and act
                    // as branch selectors for the rest of this pass. Bit 32 means the state is not
                    // Finished and bit 31 means it is.
                    if (viewStateNotFinished) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                    // Bit 30 records that the state is the Empty singleton and bit 29 that it is
                    // not. The boolean viewStateEmpty is what the next step uses.
                    if (viewStateEmpty) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
            if ((dirtyFlags & 0x18080000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRefundButtonVisible()
                        ViewModelIsRefundButtonVisible = viewModel.isRefundButtonVisible();
                    }
                    updateLiveDataRegistration(19, ViewModelIsRefundButtonVisible);


                    if (ViewModelIsRefundButtonVisible != null) {
                        // read viewModel.isRefundButtonVisible().getValue()
                        viewModelIsRefundButtonVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsRefundButtonVisible.getValue());
                    }
                }
            if ((dirtyFlags & 0x18100000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPackagesButtonVisible()
                        ViewModelIsPackagesButtonVisible = viewModel.isPackagesButtonVisible();
                    }
                    updateLiveDataRegistration(20, ViewModelIsPackagesButtonVisible);


                    if (ViewModelIsPackagesButtonVisible != null) {
                        // read viewModel.isPackagesButtonVisible().getValue()
                        viewModelIsPackagesButtonVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsPackagesButtonVisible.getValue());
                    }
                }
            if ((dirtyFlags & 0x18200000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isThrowAwayTicketLayoutVisible()
                        ViewModelIsThrowAwayTicketLayoutVisible = viewModel.isThrowAwayTicketLayoutVisible();
                    }
                    updateLiveDataRegistration(21, ViewModelIsThrowAwayTicketLayoutVisible);


                    if (ViewModelIsThrowAwayTicketLayoutVisible != null) {
                        // read viewModel.isThrowAwayTicketLayoutVisible().getValue()
                        ViewModelIsThrowAwayTicketLayoutVisibleGetValue = ViewModelIsThrowAwayTicketLayoutVisible.getValue();
                    }
                }
            if ((dirtyFlags & 0x18400000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPendingPaymentsLayoutVisible()
                        ViewModelIsPendingPaymentsLayoutVisible = viewModel.isPendingPaymentsLayoutVisible();
                    }
                    updateLiveDataRegistration(22, ViewModelIsPendingPaymentsLayoutVisible);


                    if (ViewModelIsPendingPaymentsLayoutVisible != null) {
                        // read viewModel.isPendingPaymentsLayoutVisible().getValue()
                        ViewModelIsPendingPaymentsLayoutVisibleGetValue = ViewModelIsPendingPaymentsLayoutVisible.getValue();
                    }
                }
            if ((dirtyFlags & 0x18800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getServicePackage()
                        ViewModelServicePackage = viewModel.getServicePackage();
                    }
                    updateLiveDataRegistration(23, ViewModelServicePackage);


                    if (ViewModelServicePackage != null) {
                        // read viewModel.getServicePackage().getValue()
                        ViewModelServicePackageGetValue = ViewModelServicePackage.getValue();
                    }
                }
            if ((dirtyFlags & 0x19000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getScheduleChangeDetail()
                        ViewModelScheduleChangeDetail = viewModel.getScheduleChangeDetail();
                    }
                    updateLiveDataRegistration(24, ViewModelScheduleChangeDetail);


                    if (ViewModelScheduleChangeDetail != null) {
                        // read viewModel.getScheduleChangeDetail().getValue()
                        ViewModelScheduleChangeDetailGetValue = ViewModelScheduleChangeDetail.getValue();
                    }
                }
            if ((dirtyFlags & 0x1a000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isApaxiAlertVisible()
                        ViewModelIsApaxiAlertVisible = viewModel.isApaxiAlertVisible();
                    }
                    updateLiveDataRegistration(25, ViewModelIsApaxiAlertVisible);


                    if (ViewModelIsApaxiAlertVisible != null) {
                        // read viewModel.isApaxiAlertVisible().getValue()
                        ViewModelIsApaxiAlertVisibleGetValue = ViewModelIsApaxiAlertVisible.getValue();
                    }
                }
            if ((dirtyFlags & 0x1c000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTimelineButtonVisible()
                        ViewModelIsTimelineButtonVisible = viewModel.isTimelineButtonVisible();
                    }
                    updateLiveDataRegistration(26, ViewModelIsTimelineButtonVisible);


                    if (ViewModelIsTimelineButtonVisible != null) {
                        // read viewModel.isTimelineButtonVisible().getValue()
                        viewModelIsTimelineButtonVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsTimelineButtonVisible.getValue());
                    }
                }
        }

        // Combines the Empty and Loading tests: emptyOrLoading is true for either singleton. The
        // choice is recorded as bit 36 when true and bit 35 when false, and the error test further
        // down runs on the false path.
        if ((dirtyFlags & 0x18040000L) != 0) {

                // read viewState == Empty ? true : viewState == Loading
                viewStateEmptyOrLoading = viewStateEmpty ? true : viewStateLoading;
                if (viewStateEmptyOrLoading) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
        }
        // The instanceof Error test is made only when a later step needs it. Here that happens
        // under bit 32, because the swipe visibility needs notError whenever the state is not
        // Finished. For a state that is an Error instance, this gives error true and notError
        // false.
        if ((dirtyFlags & 0x100000000L) != 0) {

                // read viewState instanceof ViewState.Error
                viewStateError = viewStateGetValue instanceof com.draviria.android.architecture.jetpack.state.ViewState.Error;
                viewStateNotError = !viewStateError;
        }
        // The swipe container shows only for a state that is neither Finished nor an Error
        // instance. For a null state, notFinished is true and null is not an instance of Error, so
        // the container shows. For Finished, the result is false whatever notError holds.
        if ((dirtyFlags & 0x18040000L) != 0) {

                // read viewState != Finished ? !(viewState instanceof ViewState.Error) : false
                swipeRefreshContainerVisible = viewStateNotFinished ? viewStateNotError : false;
        }
        // The error test can also run here, under bit 35, when the state is neither Empty nor
        // Loading; if bit 32 already ran it, the result is the same. When neither bit is set,
        // viewStateError keeps its false default, which is harmless because the next step ignores
        // it whenever emptyOrLoading is true.
        if ((dirtyFlags & 0x800000000L) != 0) {

                // read viewState instanceof ViewState.Error
                viewStateError = viewStateGetValue instanceof com.draviria.android.architecture.jetpack.state.ViewState.Error;
        }
        // emptyLoadingOrError is true for the Empty or Loading singletons or an Error instance.
        // Bit 34 records true and bit 33 records false, and only the false path needs the Finished
        // test that follows.
        if ((dirtyFlags & 0x18040000L) != 0) {

                viewStateEmptyLoadingOrError = viewStateEmptyOrLoading ? true : viewStateError;
                if (viewStateEmptyLoadingOrError) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
        }
        // Repeats the Finished identity test only under bit 33, the one path on which
        // emptyContainerVisible below depends on it.
        if ((dirtyFlags & 0x200000000L) != 0) {

                // read viewState == ViewState.Finished.INSTANCE
                viewStateFinished = viewStateGetValue == com.draviria.android.architecture.jetpack.state.ViewState.Finished.INSTANCE;
        }
        // The empty-loading layout shows for Empty, Loading, an Error instance or Finished, and is
        // hidden otherwise. For a Refreshing singleton that is not an Error instance, every test
        // is false, so the layout is hidden while the swipe container shows. For a null state, the
        // layout is also hidden.
        if ((dirtyFlags & 0x18040000L) != 0) {

                emptyContainerVisible = viewStateEmptyLoadingOrError ? true : viewStateFinished;
        }

        // Writes the view-state results: the layout's visibility and loading flag, then the swipe
        // container's visibility and refresh spinner. The spinner is on only for the Refreshing
        // singleton. All four writes run whenever the view state, the model or invalidateAll
        // caused a change.
        if ((dirtyFlags & 0x18040000L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.emptyContainer, emptyContainerVisible);
            // The loading flag is true only for the Loading singleton. For Empty, an Error
            // instance or Finished, the layout is shown without it.
            com.draviria.android.widget.EmptyLoadingLayout.setLoading(this.emptyContainer, viewStateLoading);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.swipeRefreshContainer, swipeRefreshContainerVisible);
            this.swipeRefreshContainer.setRefreshing(viewStateRefreshing);
        }
        // One-time setup that runs only under flag 28, so after construction and on later
        // invalidateAll calls, but not on a model change or a LiveData update. It sets the empty
        // layout's title from a string resource and attaches the fixed click listeners. The two
        // alert widgets take theirs through static helpers instead of setOnClickListener.
        if ((dirtyFlags & 0x10000000L) != 0) {

            this.emptyContainer.setTitle(this.emptyContainer.getResources().getString(R.string.account_dont_have_access_to_booking));
            this.mmbBagdalfButton.setOnClickListener(mOnBagdalfClick);
            this.mmbChangeAndCancellation.setOnClickListener(mOnChangeAndCancellationClick);
            com.draviria.android.managemybooking.widget.MmbCoronavirusAlertWidget.setOnButtonClick(this.mmbDetailCoronavirusAlert, mOnCoronavirusBannerClick);
            com.draviria.android.managemybooking.widget.MmbAlertWidget.setOnButtonClick(this.mmbDetailScheduleChangeAlert, mOnScheduleChangeClick);
            this.mmbExploreButton.setOnClickListener(mOnExploreClick);
            this.mmbFlightServicesButton.setOnClickListener(mOnFlightServicesClick);
            this.mmbHelpButton.setOnClickListener(mOnHelpClick);
            this.mmbHelpdeskButton.setOnClickListener(mOnHelpdeskClick);
            this.mmbOtherButton.setOnClickListener(mOnOtherClick);
            this.mmbPackagesButton.setOnClickListener(mOnPackagesClick);
            this.mmbRefundButton.setOnClickListener(mOnRefundClick);
            this.mmbTimelineButton.setOnClickListener(mOnTimelineClick);
            this.mmbTripServicesButton.setOnClickListener(mOnTripServicesClick);
        }
        // Each visibility flag is applied to both the button and its container. The refund
        // visibility comes from slot 19, separate from the RefundButtonVisual on slot 12 that
        // supplies the button's texts.
        if ((dirtyFlags & 0x18080000L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.refundButtonContainer, viewModelIsRefundButtonVisibleGetValue);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbRefundButton, viewModelIsRefundButtonVisibleGetValue);
        }
        if ((dirtyFlags & 0x18002000L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.flightServicesButtonContainer, ViewModelIsFlightServicesButtonVisibleGetValue);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbFlightServicesButton, ViewModelIsFlightServicesButtonVisibleGetValue);
        }
        // Runs only under bits 27 and 28, so only for a new model or invalidateAll. It applies the
        // two plain-boolean flags read earlier and hands the current model, which may be null, to
        // both included bindings.
        if ((dirtyFlags & 0x18000000L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.measureBagsButtonContainer, viewModelIsMeasureYourBagsButtonVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbBagdalfButton, viewModelIsMeasureYourBagsButtonVisible);
            // Visibility is set on a stub only while it is still an uninflated ViewStub. Once it
            // is inflated, this check skips it and this binding no longer drives that section's
            // visibility. The same guard is used for every stub-backed section below.
            if (!this.mmbDetailDebugContentStub.isInflated()) {
                com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbDetailDebugContentStub.getViewStub(), viewModelIsDebugContentVisible);
            }

            // Hands the same model to the included bindings. Their own work then runs through the
            // executeBindingsOn calls at the end of this method.
            this.mmbDetailTicketsOverviewContent.setViewModel(viewModel);
            this.mmbPassengersContent.setViewModel(viewModel);
        }
        // Timeline visibility comes from slot 26, bit 0x4000000, which together with bits 27 and
        // 28 gives this mask.
        if ((dirtyFlags & 0x1c000000L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.timelineButtonContainer, viewModelIsTimelineButtonVisibleGetValue);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbTimelineButton, viewModelIsTimelineButtonVisibleGetValue);
        }
        if ((dirtyFlags & 0x18000400L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.changeAndCancellationContainer, viewModelIsChangeAndCancellationVisibleGetValue);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbChangeAndCancellation, viewModelIsChangeAndCancellationVisibleGetValue);
        }
        if ((dirtyFlags & 0x18100000L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.packagesButtonContainer, viewModelIsPackagesButtonVisibleGetValue);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbPackagesButton, viewModelIsPackagesButtonVisibleGetValue);
        }
        if ((dirtyFlags & 0x1a000000L) != 0) {

                    if (!this.mmbDetailApaxiAlertStub.isInflated()) {
                        com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbDetailApaxiAlertStub.getViewStub(), ViewModelIsApaxiAlertVisibleGetValue);
                    }
        }
        // The coronavirus banner gets its visibility, content and highlighted content from three
        // separate LiveData sources, slots 5, 14 and 7, so each part is updated only under its own
        // bit.
        if ((dirtyFlags & 0x18000020L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbDetailCoronavirusAlert, ViewModelIsCoronavirusBannerVisibleGetValue);
        }
        if ((dirtyFlags & 0x18004000L) != 0) {

            com.draviria.android.managemybooking.widget.MmbCoronavirusAlertWidget.setContent(this.mmbDetailCoronavirusAlert, ViewModelCoronavirusBannerContentGetValue);
        }
        if ((dirtyFlags & 0x18000080L) != 0) {

            com.draviria.android.managemybooking.widget.MmbCoronavirusAlertWidget.setHighlightedContent(this.mmbDetailCoronavirusAlert, ViewModelCoronavirusBannerHighlightedContentGetValue);
        }
        // The missing-information stub follows isTravelDocumentsAlertVisible on slot 1, so to
        // trace this section, follow slot 1 rather than the stub's name.
        if ((dirtyFlags & 0x18000002L) != 0) {

                    if (!this.mmbDetailMissingInformationAlertStub.isInflated()) {
                        com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbDetailMissingInformationAlertStub.getViewStub(), ViewModelIsTravelDocumentsAlertVisibleGetValue);
                    }
        }
        if ((dirtyFlags & 0x18000010L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbDetailNotificationsContent, ViewModelIsNotificationBannerWidgetVisibleGetValue);
        }
        if ((dirtyFlags & 0x18000040L) != 0) {

                    if (!this.mmbDetailPendingFlightChangeAlertStub.isInflated()) {
                        com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbDetailPendingFlightChangeAlertStub.getViewStub(), ViewModelIsPendingFlightChangesAlertVisibleGetValue);
                    }
        }
        if ((dirtyFlags & 0x18400000L) != 0) {

                    if (!this.mmbDetailPendingPaymentsStub.isInflated()) {
                        com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbDetailPendingPaymentsStub.getViewStub(), ViewModelIsPendingPaymentsLayoutVisibleGetValue);
                    }
        }
        if ((dirtyFlags & 0x18000008L) != 0) {

                    if (!this.mmbDetailPendingRefundAlertStub.isInflated()) {
                        com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbDetailPendingRefundAlertStub.getViewStub(), ViewModelIsPendingRefundAlertVisibleGetValue);
                    }
        }
        // The schedule change alert is fed by four sources: its visibility from slot 0, its button
        // visibility from slot 2, its subtitle from slot 24 and its title from slot 16. Each is
        // written only when its own bit, a model change or invalidateAll calls for it.
        if ((dirtyFlags & 0x18000001L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbDetailScheduleChangeAlert, ViewModelIsScheduleChangeAlertVisibleGetValue);
        }
        if ((dirtyFlags & 0x18000004L) != 0) {

            com.draviria.android.managemybooking.widget.MmbAlertWidget.setIsButtonVisible(this.mmbDetailScheduleChangeAlert, ViewModelIsScheduleChangeButtonVisibleGetValue);
        }
        if ((dirtyFlags & 0x19000000L) != 0) {

            this.mmbDetailScheduleChangeAlert.setSubtitle(ViewModelScheduleChangeDetailGetValue);
        }
        if ((dirtyFlags & 0x18010000L) != 0) {

            this.mmbDetailScheduleChangeAlert.setTitle(ViewModelScheduleChangeTitleGetValue);
        }
        if ((dirtyFlags & 0x18200000L) != 0) {

                    if (!this.mmbDetailThrowAwayTicketStub.isInflated()) {
                        com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbDetailThrowAwayTicketStub.getViewStub(), ViewModelIsThrowAwayTicketLayoutVisibleGetValue);
                    }
        }
        if ((dirtyFlags & 0x18000200L) != 0) {

                    if (!this.mmbDetailYourServicesContainerStub.isInflated()) {
                        com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbDetailYourServicesContainerStub.getViewStub(), ViewModelIsYourServicesContainerVisibleGetValue);
                    }
        }
        if ((dirtyFlags & 0x18000800L) != 0) {

            com.evtevia.skypicker.widget.IconButton.setSubtitle(this.mmbExploreButton, ViewModelExploreButtonSubtitleGetValue);
        }
        // The packages button takes its fare type and service package from slots 8 and 23 through
        // two separate static setters, so a change to one source does not call the other source's
        // setter.
        if ((dirtyFlags & 0x18000100L) != 0) {

            com.draviria.android.managemybooking.widget.PackagesButton.setFareType(this.mmbPackagesButton, ViewModelFareTypeGetValue);
        }
        if ((dirtyFlags & 0x18800000L) != 0) {

            com.draviria.android.managemybooking.widget.PackagesButton.setServicesPackage(this.mmbPackagesButton, ViewModelServicePackageGetValue);
        }
        // All three refund-button values come from the same RefundButtonVisual read above and are
        // written together. When that value is null, the title and subtitle are set to null and
        // the colour to 0.
        if ((dirtyFlags & 0x18001000L) != 0) {

            com.evtevia.skypicker.widget.IconButton.setSubtitle(this.mmbRefundButton, viewModelRefundButtonGetValueSubtitle);
            this.mmbRefundButton.setSubtitleColor(viewModelRefundButtonGetValueSubtitleColor);
            this.mmbRefundButton.setTitle(viewModelRefundButtonGetValueTitle);
        }
        // Runs the two included bindings' pending work at the end of every pass, after their model
        // may have been updated above, so parent and children are brought up to date in the same
        // pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mmbDetailTicketsOverviewContent);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mmbPassengersContent);
        // A stub's binding exists only after the stub has been inflated, so each one is checked
        // for null and run only then; uninflated sections are skipped.
        if (mmbDetailApaxiAlertStub.getBinding() != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(mmbDetailApaxiAlertStub.getBinding());
        }
        if (mmbDetailDebugContentStub.getBinding() != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(mmbDetailDebugContentStub.getBinding());
        }
        if (mmbDetailMissingInformationAlertStub.getBinding() != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(mmbDetailMissingInformationAlertStub.getBinding());
        }
        if (mmbDetailPendingFlightChangeAlertStub.getBinding() != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(mmbDetailPendingFlightChangeAlertStub.getBinding());
        }
        if (mmbDetailPendingPaymentsStub.getBinding() != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(mmbDetailPendingPaymentsStub.getBinding());
        }
        if (mmbDetailPendingRefundAlertStub.getBinding() != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(mmbDetailPendingRefundAlertStub.getBinding());
        }
        if (mmbDetailThrowAwayTicketStub.getBinding() != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(mmbDetailThrowAwayTicketStub.getBinding());
        }
        if (mmbDetailYourServicesContainerStub.getBinding() != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(mmbDetailYourServicesContainerStub.getBinding());
        }
    }

    /**
     * Receives every button click from the listener objects built in the constructor, with
     * sourceId choosing the view model method to call. The model is read from mViewModel at the
     * moment of the click, so a click that arrives while no model is set has no effect.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull3 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull4 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull5 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull6 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull7 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull8 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull9 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull10 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull11 = false;
        // Read once into a local so that the null check and the call in each case use the same
        // reference.
        com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel viewModel = mViewModel;

        // Ids map to model methods as follows: 1 packages, 2 coronavirus banner button, 3 schedule
        // change, 4 refund, 5 helpdesk, 6 flight services, 7 trip services, 8 Bagdalf, 9 explore,
        // 10 timeline, 11 change and cancellation, 12 help and 13 other. An id outside 1 to 13
        // matches no case and does nothing.
        switch(sourceId) {
            // Each case repeats the same shape: it tests the local model for null, calls one
            // method only when a model is present, then breaks so that no later case runs.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull11 = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull11) {



                    viewModel.onPackagesButtonClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull10 = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull10) {



                    viewModel.onCoronavirusBannerButtonClicked();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull9 = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull9) {



                    viewModel.onScheduleChangeClicked();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull8 = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull8) {



                    viewModel.onRefundButtonClick();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull7 = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull7) {



                    viewModel.onHelpdeskButtonClick();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull6 = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull6) {



                    viewModel.onFlightServicesButtonClick();
                }
                break;
            }
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull5 = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull5) {



                    viewModel.onTripServicesButtonClick();
                }
                break;
            }
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull4 = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull4) {



                    viewModel.onBagdalfButtonClick();
                }
                break;
            }
            case 9: {
                // viewModel != null
                viewModelJavaLangObjectNull3 = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull3) {



                    viewModel.onExploreButtonClick();
                }
                break;
            }
            case 10: {
                // viewModel != null
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull2) {



                    viewModel.onTimelineButtonClick();
                }
                break;
            }
            case 11: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull1) {



                    viewModel.onChangeAndCancellationClick();
                }
                break;
            }
            case 12: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.onHelpButtonClick();
                }
                break;
            }
            case 13: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull1) {



                    viewModel.onOtherButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isScheduleChangeAlertVisible()
        flag 1 (0x2L): viewModel.isTravelDocumentsAlertVisible()
        flag 2 (0x4L): viewModel.isScheduleChangeButtonVisible()
        flag 3 (0x8L): viewModel.isPendingRefundAlertVisible()
        flag 4 (0x10L): viewModel.isNotificationBannerWidgetVisible()
        flag 5 (0x20L): viewModel.isCoronavirusBannerVisible()
        flag 6 (0x40L): viewModel.isPendingFlightChangesAlertVisible()
        flag 7 (0x80L): viewModel.getCoronavirusBannerHighlightedContent()
        flag 8 (0x100L): viewModel.getFareType()
        flag 9 (0x200L): viewModel.isYourServicesContainerVisible()
        flag 10 (0x400L): viewModel.isChangeAndCancellationVisible()
        flag 11 (0x800L): viewModel.getExploreButtonSubtitle()
        flag 12 (0x1000L): viewModel.getRefundButton()
        flag 13 (0x2000L): viewModel.isFlightServicesButtonVisible()
        flag 14 (0x4000L): viewModel.getCoronavirusBannerContent()
        flag 15 (0x8000L): mmbDetailTicketsOverviewContent
        flag 16 (0x10000L): viewModel.getScheduleChangeTitle()
        flag 17 (0x20000L): mmbPassengersContent
        flag 18 (0x40000L): viewModel.getViewState()
        flag 19 (0x80000L): viewModel.isRefundButtonVisible()
        flag 20 (0x100000L): viewModel.isPackagesButtonVisible()
        flag 21 (0x200000L): viewModel.isThrowAwayTicketLayoutVisible()
        flag 22 (0x400000L): viewModel.isPendingPaymentsLayoutVisible()
        flag 23 (0x800000L): viewModel.getServicePackage()
        flag 24 (0x1000000L): viewModel.getScheduleChangeDetail()
        flag 25 (0x2000000L): viewModel.isApaxiAlertVisible()
        flag 26 (0x4000000L): viewModel.isTimelineButtonVisible()
        flag 27 (0x8000000L): viewModel
        flag 28 (0x10000000L): null
        flag 29 (0x20000000L): viewState != MmbDetailViewState.Empty.INSTANCE
        flag 30 (0x40000000L): viewState == MmbDetailViewState.Empty.INSTANCE
        flag 31 (0x80000000L): viewState == ViewState.Finished.INSTANCE
        flag 32 (0x100000000L): viewState != ViewState.Finished.INSTANCE
        flag 33 (0x200000000L): viewState is neither empty, loading nor an error
        flag 34 (0x400000000L): viewState is empty, loading or an error
        flag 35 (0x800000000L): viewState is neither empty nor loading
        flag 36 (0x1000000000L): viewState is empty or loading
    flag mapping end*/
}
