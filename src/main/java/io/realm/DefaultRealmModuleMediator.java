/*
 * Dispatches the Realm library's per-model operations for the 53 model classes in MODEL_CLASSES to
 * each model's own proxy class. Seven methods (createColumnInfo, getSimpleClassNameImpl,
 * newInstance, copyOrUpdate, insert, insertOrUpdate, createDetachedCopy) work out which model
 * class is meant and walk an if-else chain of Class.equals tests in the order the set is filled.
 * When no test matches, they throw the exception from the inherited getMissingProxyClassException.
 * getExpectedObjectSchemaInfoMap and getModelClasses describe the whole set at once. newInstance
 * fills BaseRealm's object context before it constructs a proxy and clears it afterwards. A model
 * is served only where it has an entry in the set, a key in the schema map and a branch in each
 * chain.
 */
package io.realm;

import com.draviria.android.billingdetails.model.realm.RBillingDetails;
import com.draviria.android.savedtravelers.model.realm.RPhone;
import com.draviria.android.savedtravelers.model.realm.RTravelCountry;
import com.draviria.android.savedtravelers.model.realm.RTraveler;
import com.draviria.android.savedtravelers.model.realm.RTravelerDocument;
import com.evtevia.skypicker.realm.RAdditionalBooking;
import com.evtevia.skypicker.realm.RAirline;
import com.evtevia.skypicker.realm.RAirport;
import com.evtevia.skypicker.realm.RBag;
import com.evtevia.skypicker.realm.RBlocker;
import com.evtevia.skypicker.realm.RBoardingPass;
import com.evtevia.skypicker.realm.RBooking;
import com.evtevia.skypicker.realm.RCard;
import com.evtevia.skypicker.realm.RCarrier;
import com.evtevia.skypicker.realm.RCity;
import com.evtevia.skypicker.realm.RConfirmedBaggage;
import com.evtevia.skypicker.realm.RContact;
import com.evtevia.skypicker.realm.RContinent;
import com.evtevia.skypicker.realm.RCountry;
import com.evtevia.skypicker.realm.RDepartureArrival;
import com.evtevia.skypicker.realm.RDocumentOptions;
import com.evtevia.skypicker.realm.RDownloadableFile;
import com.evtevia.skypicker.realm.REticket;
import com.evtevia.skypicker.realm.RFlight;
import com.evtevia.skypicker.realm.RInfantsConditions;
import com.evtevia.skypicker.realm.RInsurance;
import com.evtevia.skypicker.realm.RInsuranceDocument;
import com.evtevia.skypicker.realm.RInvoice;
import com.evtevia.skypicker.realm.RJourney;
import com.evtevia.skypicker.realm.ROperatingAirline;
import com.evtevia.skypicker.realm.RPassenger;
import com.evtevia.skypicker.realm.RPassengerCheckIn;
import com.evtevia.skypicker.realm.RPassengerReservationDetail;
import com.evtevia.skypicker.realm.RPendingAdditionalService;
import com.evtevia.skypicker.realm.RPendingFlightChange;
import com.evtevia.skypicker.realm.RPendingRefund;
import com.evtevia.skypicker.realm.RPkPass;
import com.evtevia.skypicker.realm.RPlace;
import com.evtevia.skypicker.realm.RRefundApplication;
import com.evtevia.skypicker.realm.RRegion;
import com.evtevia.skypicker.realm.RReservationDetail;
import com.evtevia.skypicker.realm.RRoute;
import com.evtevia.skypicker.realm.RRouteCheckIn;
import com.evtevia.skypicker.realm.RScheduleChange;
import com.evtevia.skypicker.realm.RServicePackageRuleset;
import com.evtevia.skypicker.realm.RStation;
import com.evtevia.skypicker.realm.RSubdivision;
import com.evtevia.skypicker.realm.RTerritory;
import com.evtevia.skypicker.realm.RTransfer;
import com.evtevia.skypicker.realm.RTransferTicket;
import com.evtevia.skypicker.realm.RTravelDocument;
import com.evtevia.skypicker.realm.RUser;
import com.evtevia.skypicker.realm.RWatchdog;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The class has no instance fields. All of its data is the static MODEL_CLASSES plus the static
 * methods of the proxy classes, so any instance answers a call the same way. Its casts assume that
 * each proxy class directly extends its model class. newInstance casts a new proxy to the model
 * type, and copyOrUpdate and createDetachedCopy recover the model class as a proxy's superclass.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Fixed registry of the 53 model classes, filled once when this class is initialized and not
     * changed afterwards; getModelClasses hands out this exact instance rather than a copy.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity of 53 equals the number of add calls that follow. A HashSet ignores a
        // repeated add without error, so listing a class twice would leave fewer entries than add
        // lines.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(53);
        // Every dispatch chain below tests classes in the order of these add calls. The set itself
        // keeps no order, though, so iterating MODEL_CLASSES yields hash order, not this listing.
        modelClasses.add(RCountry.class);
        modelClasses.add(RPkPass.class);
        modelClasses.add(RStation.class);
        modelClasses.add(RContact.class);
        modelClasses.add(RUser.class);
        modelClasses.add(RAirline.class);
        modelClasses.add(RAirport.class);
        modelClasses.add(RCarrier.class);
        modelClasses.add(RWatchdog.class);
        modelClasses.add(RPlace.class);
        modelClasses.add(RJourney.class);
        // RTransferTicket and RTransfer, seven lines further down, are separate entries. Set
        // membership compares Class objects, not names, so the shared name prefix has no effect on
        // either.
        modelClasses.add(RTransferTicket.class);
        modelClasses.add(RPendingAdditionalService.class);
        modelClasses.add(RDownloadableFile.class);
        modelClasses.add(RPassenger.class);
        modelClasses.add(RDepartureArrival.class);
        modelClasses.add(RInfantsConditions.class);
        modelClasses.add(RInvoice.class);
        modelClasses.add(RTransfer.class);
        modelClasses.add(RBooking.class);
        modelClasses.add(RInsuranceDocument.class);
        modelClasses.add(ROperatingAirline.class);
        modelClasses.add(RRoute.class);
        modelClasses.add(RBoardingPass.class);
        modelClasses.add(RSubdivision.class);
        modelClasses.add(RFlight.class);
        modelClasses.add(RDocumentOptions.class);
        modelClasses.add(REticket.class);
        modelClasses.add(RCity.class);
        modelClasses.add(RTravelDocument.class);
        modelClasses.add(RAdditionalBooking.class);
        // RPhone begins a run of five models, ending with RBillingDetails, that are imported from
        // two packages other than the one holding the remaining 48. Only the prefixes of their
        // proxy names in the chains reflect that difference.
        modelClasses.add(RPhone.class);
        modelClasses.add(RTravelCountry.class);
        modelClasses.add(RTraveler.class);
        modelClasses.add(RTravelerDocument.class);
        modelClasses.add(RBillingDetails.class);
        // RPassengerReservationDetail and RReservationDetail further down are distinct classes
        // with distinct entries, and so are the other name pairs in this list such as RRoute and
        // RRouteCheckIn.
        modelClasses.add(RPassengerReservationDetail.class);
        modelClasses.add(RRegion.class);
        modelClasses.add(RPendingRefund.class);
        modelClasses.add(RTerritory.class);
        modelClasses.add(RBlocker.class);
        modelClasses.add(RCard.class);
        modelClasses.add(RScheduleChange.class);
        modelClasses.add(RContinent.class);
        modelClasses.add(RPendingFlightChange.class);
        modelClasses.add(RServicePackageRuleset.class);
        modelClasses.add(RRefundApplication.class);
        modelClasses.add(RReservationDetail.class);
        modelClasses.add(RInsurance.class);
        modelClasses.add(RPassengerCheckIn.class);
        modelClasses.add(RRouteCheckIn.class);
        modelClasses.add(RConfirmedBaggage.class);
        // RBag is the 53rd and last entry, so in each chain its branch is reached only after 52
        // equals tests have failed.
        modelClasses.add(RBag.class);
        // The unmodifiable wrapper rejects add, remove and clear with
        // UnsupportedOperationException. The backing modelClasses set is a local variable that
        // goes out of scope here, so the wrapper is the only remaining route to it.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Maps each model class to the object schema that its proxy declares through the static
     * getExpectedObjectSchemaInfo. Each value is requested from the proxy again on every call, so
     * each call makes 53 proxy calls. The caller owns the returned map, and changes made to it
     * reach no later caller.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new map is built on each call, and its keys must match MODEL_CLASSES one for one. Each
        // value comes from the proxy named after the model's package and simple name, joined with
        // underscores and ending in RealmProxy. For example,
        // com.draviria.android.savedtravelers.model.realm.RPhone uses
        // com_draviria_android_savedtravelers_model_realm_RPhoneRealmProxy.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(53);
        // The order of the put calls has no effect on the result, because a HashMap keeps no
        // order. A repeated key would replace the earlier value and leave fewer than 53 entries.
        infoMap.put(RCountry.class, com_evtevia_skypicker_realm_RCountryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RPkPass.class, com_evtevia_skypicker_realm_RPkPassRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RStation.class, com_evtevia_skypicker_realm_RStationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RContact.class, com_evtevia_skypicker_realm_RContactRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RUser.class, com_evtevia_skypicker_realm_RUserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RAirline.class, com_evtevia_skypicker_realm_RAirlineRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RAirport.class, com_evtevia_skypicker_realm_RAirportRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RCarrier.class, com_evtevia_skypicker_realm_RCarrierRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RWatchdog.class, com_evtevia_skypicker_realm_RWatchdogRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RPlace.class, com_evtevia_skypicker_realm_RPlaceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RJourney.class, com_evtevia_skypicker_realm_RJourneyRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RTransferTicket.class, com_evtevia_skypicker_realm_RTransferTicketRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RPendingAdditionalService.class, com_evtevia_skypicker_realm_RPendingAdditionalServiceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RDownloadableFile.class, com_evtevia_skypicker_realm_RDownloadableFileRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RPassenger.class, com_evtevia_skypicker_realm_RPassengerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RDepartureArrival.class, com_evtevia_skypicker_realm_RDepartureArrivalRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RInfantsConditions.class, com_evtevia_skypicker_realm_RInfantsConditionsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RInvoice.class, com_evtevia_skypicker_realm_RInvoiceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RTransfer.class, com_evtevia_skypicker_realm_RTransferRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RBooking.class, com_evtevia_skypicker_realm_RBookingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RInsuranceDocument.class, com_evtevia_skypicker_realm_RInsuranceDocumentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ROperatingAirline.class, com_evtevia_skypicker_realm_ROperatingAirlineRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RRoute.class, com_evtevia_skypicker_realm_RRouteRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RBoardingPass.class, com_evtevia_skypicker_realm_RBoardingPassRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RSubdivision.class, com_evtevia_skypicker_realm_RSubdivisionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RFlight.class, com_evtevia_skypicker_realm_RFlightRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RDocumentOptions.class, com_evtevia_skypicker_realm_RDocumentOptionsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(REticket.class, com_evtevia_skypicker_realm_REticketRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RCity.class, com_evtevia_skypicker_realm_RCityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RTravelDocument.class, com_evtevia_skypicker_realm_RTravelDocumentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RAdditionalBooking.class, com_evtevia_skypicker_realm_RAdditionalBookingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RPhone.class, com_draviria_android_savedtravelers_model_realm_RPhoneRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RTravelCountry.class, com_draviria_android_savedtravelers_model_realm_RTravelCountryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RTraveler.class, com_draviria_android_savedtravelers_model_realm_RTravelerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RTravelerDocument.class, com_draviria_android_savedtravelers_model_realm_RTravelerDocumentRealmProxy.getExpectedObjectSchemaInfo());
        // RBillingDetails comes from a package of its own, so its proxy name carries a different
        // package prefix from the four entries above it, following the naming rule at the top of
        // this method.
        infoMap.put(RBillingDetails.class, com_draviria_android_billingdetails_model_realm_RBillingDetailsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RPassengerReservationDetail.class, com_evtevia_skypicker_realm_RPassengerReservationDetailRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RRegion.class, com_evtevia_skypicker_realm_RRegionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RPendingRefund.class, com_evtevia_skypicker_realm_RPendingRefundRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RTerritory.class, com_evtevia_skypicker_realm_RTerritoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RBlocker.class, com_evtevia_skypicker_realm_RBlockerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RCard.class, com_evtevia_skypicker_realm_RCardRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RScheduleChange.class, com_evtevia_skypicker_realm_RScheduleChangeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RContinent.class, com_evtevia_skypicker_realm_RContinentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RPendingFlightChange.class, com_evtevia_skypicker_realm_RPendingFlightChangeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RServicePackageRuleset.class, com_evtevia_skypicker_realm_RServicePackageRulesetRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RRefundApplication.class, com_evtevia_skypicker_realm_RRefundApplicationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RReservationDetail.class, com_evtevia_skypicker_realm_RReservationDetailRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RInsurance.class, com_evtevia_skypicker_realm_RInsuranceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RPassengerCheckIn.class, com_evtevia_skypicker_realm_RPassengerCheckInRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RRouteCheckIn.class, com_evtevia_skypicker_realm_RRouteCheckInRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RConfirmedBaggage.class, com_evtevia_skypicker_realm_RConfirmedBaggageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RBag.class, com_evtevia_skypicker_realm_RBagRealmProxy.getExpectedObjectSchemaInfo());
        // With all 53 keys distinct, the returned map holds 53 entries, one per member of
        // MODEL_CLASSES.
        return infoMap;
    }

    /**
     * Produces the column information for one model by passing schemaInfo to that model's proxy.
     * copyOrUpdate casts the column info that realm.getSchema().getColumnInfo returns for a class
     * to that proxy's nested ColumnInfo subclass, such as RCountryColumnInfo. Whatever the schema
     * stores for a model therefore has to be of that subclass.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The inherited checkClass runs before any branch is tested, so an argument it refuses
        // never reaches the chain or a proxy.
        checkClass(clazz);

        // Class.equals is an identity test. A subclass of RCountry that is not itself listed fails
        // here and at every later test, and ends at the throw at the bottom of the chain.
        if (clazz.equals(RCountry.class)) {
            // schemaInfo is passed on unchanged; this method reads nothing from it itself.
            return com_evtevia_skypicker_realm_RCountryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RPkPass.class)) {
            return com_evtevia_skypicker_realm_RPkPassRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RStation.class)) {
            return com_evtevia_skypicker_realm_RStationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RContact.class)) {
            return com_evtevia_skypicker_realm_RContactRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RUser.class)) {
            return com_evtevia_skypicker_realm_RUserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RAirline.class)) {
            return com_evtevia_skypicker_realm_RAirlineRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RAirport.class)) {
            return com_evtevia_skypicker_realm_RAirportRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RCarrier.class)) {
            return com_evtevia_skypicker_realm_RCarrierRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RWatchdog.class)) {
            return com_evtevia_skypicker_realm_RWatchdogRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RPlace.class)) {
            return com_evtevia_skypicker_realm_RPlaceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RJourney.class)) {
            return com_evtevia_skypicker_realm_RJourneyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RTransferTicket.class)) {
            return com_evtevia_skypicker_realm_RTransferTicketRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RPendingAdditionalService.class)) {
            return com_evtevia_skypicker_realm_RPendingAdditionalServiceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RDownloadableFile.class)) {
            return com_evtevia_skypicker_realm_RDownloadableFileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RPassenger.class)) {
            return com_evtevia_skypicker_realm_RPassengerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RDepartureArrival.class)) {
            return com_evtevia_skypicker_realm_RDepartureArrivalRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RInfantsConditions.class)) {
            return com_evtevia_skypicker_realm_RInfantsConditionsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RInvoice.class)) {
            return com_evtevia_skypicker_realm_RInvoiceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RTransfer.class)) {
            return com_evtevia_skypicker_realm_RTransferRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RBooking.class)) {
            // RBooking is the 20th test. The position of a branch affects only how many
            // comparisons run before it, never which branch matches, because each test compares
            // one exact class.
            return com_evtevia_skypicker_realm_RBookingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RInsuranceDocument.class)) {
            return com_evtevia_skypicker_realm_RInsuranceDocumentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ROperatingAirline.class)) {
            return com_evtevia_skypicker_realm_ROperatingAirlineRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RRoute.class)) {
            return com_evtevia_skypicker_realm_RRouteRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RBoardingPass.class)) {
            return com_evtevia_skypicker_realm_RBoardingPassRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RSubdivision.class)) {
            return com_evtevia_skypicker_realm_RSubdivisionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RFlight.class)) {
            return com_evtevia_skypicker_realm_RFlightRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RDocumentOptions.class)) {
            return com_evtevia_skypicker_realm_RDocumentOptionsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(REticket.class)) {
            return com_evtevia_skypicker_realm_REticketRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RCity.class)) {
            return com_evtevia_skypicker_realm_RCityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RTravelDocument.class)) {
            // RTravelDocument is the 30th test and is unrelated to RTravelerDocument, the 35th.
            // Each has its own proxy and its own column info.
            return com_evtevia_skypicker_realm_RTravelDocumentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RAdditionalBooking.class)) {
            return com_evtevia_skypicker_realm_RAdditionalBookingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RPhone.class)) {
            return com_draviria_android_savedtravelers_model_realm_RPhoneRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RTravelCountry.class)) {
            // RTravelCountry, the 33rd test, does not match the RCountry test at the top of the
            // chain, because the comparison is on Class objects, not on names.
            return com_draviria_android_savedtravelers_model_realm_RTravelCountryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RTraveler.class)) {
            return com_draviria_android_savedtravelers_model_realm_RTravelerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RTravelerDocument.class)) {
            return com_draviria_android_savedtravelers_model_realm_RTravelerDocumentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RBillingDetails.class)) {
            // The four proxies above this one share one package prefix and this one has another.
            // The test itself is the same exact class comparison as every other branch.
            return com_draviria_android_billingdetails_model_realm_RBillingDetailsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RPassengerReservationDetail.class)) {
            return com_evtevia_skypicker_realm_RPassengerReservationDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RRegion.class)) {
            return com_evtevia_skypicker_realm_RRegionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RPendingRefund.class)) {
            return com_evtevia_skypicker_realm_RPendingRefundRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RTerritory.class)) {
            return com_evtevia_skypicker_realm_RTerritoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RBlocker.class)) {
            return com_evtevia_skypicker_realm_RBlockerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RCard.class)) {
            return com_evtevia_skypicker_realm_RCardRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RScheduleChange.class)) {
            return com_evtevia_skypicker_realm_RScheduleChangeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RContinent.class)) {
            return com_evtevia_skypicker_realm_RContinentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RPendingFlightChange.class)) {
            return com_evtevia_skypicker_realm_RPendingFlightChangeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RServicePackageRuleset.class)) {
            return com_evtevia_skypicker_realm_RServicePackageRulesetRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RRefundApplication.class)) {
            return com_evtevia_skypicker_realm_RRefundApplicationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RReservationDetail.class)) {
            return com_evtevia_skypicker_realm_RReservationDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RInsurance.class)) {
            return com_evtevia_skypicker_realm_RInsuranceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RPassengerCheckIn.class)) {
            return com_evtevia_skypicker_realm_RPassengerCheckInRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RRouteCheckIn.class)) {
            // RRouteCheckIn is the 51st test and RRoute the 23rd. A call for RRouteCheckIn runs 51
            // comparisons before it delegates.
            return com_evtevia_skypicker_realm_RRouteCheckInRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RConfirmedBaggage.class)) {
            return com_evtevia_skypicker_realm_RConfirmedBaggageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RBag.class)) {
            // RBag, the last branch, runs all 53 comparisons before its proxy builds the column
            // info.
            return com_evtevia_skypicker_realm_RBagRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached for any class that is not one of the 53 tested. The inherited helper builds
            // the exception and it is thrown here, so this method has no path that returns null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns each model's simple name as a fixed literal instead of reading it from the Class
     * object. Each literal today equals clazz.getSimpleName() for its branch. Renaming a model
     * class updates the class literal in the test but leaves the string unchanged unless it is
     * edited too.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Runs the same inherited check as createColumnInfo, before any comparison.
        checkClass(clazz);

        if (clazz.equals(RCountry.class)) {
            // RCountry.class matches the first test and gets "RCountry" after one equals call.
            // RPkPass.class needs two calls and gets "RPkPass".
            return "RCountry";
        } else if (clazz.equals(RPkPass.class)) {
            return "RPkPass";
        } else if (clazz.equals(RStation.class)) {
            return "RStation";
        } else if (clazz.equals(RContact.class)) {
            return "RContact";
        } else if (clazz.equals(RUser.class)) {
            return "RUser";
        } else if (clazz.equals(RAirline.class)) {
            return "RAirline";
        } else if (clazz.equals(RAirport.class)) {
            return "RAirport";
        } else if (clazz.equals(RCarrier.class)) {
            return "RCarrier";
        } else if (clazz.equals(RWatchdog.class)) {
            return "RWatchdog";
        } else if (clazz.equals(RPlace.class)) {
            return "RPlace";
        } else if (clazz.equals(RJourney.class)) {
            return "RJourney";
        } else if (clazz.equals(RTransferTicket.class)) {
            return "RTransferTicket";
        } else if (clazz.equals(RPendingAdditionalService.class)) {
            return "RPendingAdditionalService";
        } else if (clazz.equals(RDownloadableFile.class)) {
            return "RDownloadableFile";
        } else if (clazz.equals(RPassenger.class)) {
            return "RPassenger";
        } else if (clazz.equals(RDepartureArrival.class)) {
            return "RDepartureArrival";
        } else if (clazz.equals(RInfantsConditions.class)) {
            return "RInfantsConditions";
        } else if (clazz.equals(RInvoice.class)) {
            return "RInvoice";
        } else if (clazz.equals(RTransfer.class)) {
            return "RTransfer";
        } else if (clazz.equals(RBooking.class)) {
            return "RBooking";
        } else if (clazz.equals(RInsuranceDocument.class)) {
            return "RInsuranceDocument";
        } else if (clazz.equals(ROperatingAirline.class)) {
            // "ROperatingAirline" is returned only for that exact class. RAirline, the 6th test,
            // has its own literal above.
            return "ROperatingAirline";
        } else if (clazz.equals(RRoute.class)) {
            return "RRoute";
        } else if (clazz.equals(RBoardingPass.class)) {
            return "RBoardingPass";
        } else if (clazz.equals(RSubdivision.class)) {
            return "RSubdivision";
        } else if (clazz.equals(RFlight.class)) {
            return "RFlight";
        } else if (clazz.equals(RDocumentOptions.class)) {
            return "RDocumentOptions";
        } else if (clazz.equals(REticket.class)) {
            return "REticket";
        } else if (clazz.equals(RCity.class)) {
            return "RCity";
        } else if (clazz.equals(RTravelDocument.class)) {
            return "RTravelDocument";
        } else if (clazz.equals(RAdditionalBooking.class)) {
            return "RAdditionalBooking";
        } else if (clazz.equals(RPhone.class)) {
            // The string carries no package, so RPhone yields "RPhone" even though its package
            // differs from most models. Two models with the same simple name in different packages
            // would get the same string here.
            return "RPhone";
        } else if (clazz.equals(RTravelCountry.class)) {
            return "RTravelCountry";
        } else if (clazz.equals(RTraveler.class)) {
            return "RTraveler";
        } else if (clazz.equals(RTravelerDocument.class)) {
            return "RTravelerDocument";
        } else if (clazz.equals(RBillingDetails.class)) {
            return "RBillingDetails";
        } else if (clazz.equals(RPassengerReservationDetail.class)) {
            return "RPassengerReservationDetail";
        } else if (clazz.equals(RRegion.class)) {
            return "RRegion";
        } else if (clazz.equals(RPendingRefund.class)) {
            return "RPendingRefund";
        } else if (clazz.equals(RTerritory.class)) {
            return "RTerritory";
        } else if (clazz.equals(RBlocker.class)) {
            return "RBlocker";
        } else if (clazz.equals(RCard.class)) {
            return "RCard";
        } else if (clazz.equals(RScheduleChange.class)) {
            return "RScheduleChange";
        } else if (clazz.equals(RContinent.class)) {
            return "RContinent";
        } else if (clazz.equals(RPendingFlightChange.class)) {
            return "RPendingFlightChange";
        } else if (clazz.equals(RServicePackageRuleset.class)) {
            return "RServicePackageRuleset";
        } else if (clazz.equals(RRefundApplication.class)) {
            return "RRefundApplication";
        } else if (clazz.equals(RReservationDetail.class)) {
            return "RReservationDetail";
        } else if (clazz.equals(RInsurance.class)) {
            return "RInsurance";
        } else if (clazz.equals(RPassengerCheckIn.class)) {
            return "RPassengerCheckIn";
        } else if (clazz.equals(RRouteCheckIn.class)) {
            return "RRouteCheckIn";
        } else if (clazz.equals(RConfirmedBaggage.class)) {
            return "RConfirmedBaggage";
        } else if (clazz.equals(RBag.class)) {
            // "RBag" is returned only after all 53 tests have run.
            return "RBag";
        } else {
            // Any class outside the 53 ends here with the inherited exception and no name.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates the proxy object for clazz that stands for one row. The caller's baseRealm, row,
     * columnInfo, acceptDefaultValue and excludeFields sit in the BaseRealm object context while
     * the proxy is constructed. The proxy constructors below take no arguments, so from this
     * method the context is the only way these values reach them. The context is emptied again
     * before the method returns or throws.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Fetched before the try so that the finally block can always reach it to clear it.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm is typed Object and cast to BaseRealm here. Any other argument raises
            // ClassCastException, and because the cast sits inside the try, the finally block
            // still clears the context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Unlike in createColumnInfo, checkClass runs after the context is set and inside the
            // try, so a class it rejects still leaves the context cleared.
            checkClass(clazz);

            if (clazz.equals(RCountry.class)) {
                // clazz.cast succeeds because the proxy is a subtype of the model class. If a
                // branch built the wrong proxy, the cast would throw ClassCastException rather
                // than return an object of the wrong type.
                return clazz.cast(new com_evtevia_skypicker_realm_RCountryRealmProxy());
            } else if (clazz.equals(RPkPass.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RPkPassRealmProxy());
            } else if (clazz.equals(RStation.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RStationRealmProxy());
            } else if (clazz.equals(RContact.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RContactRealmProxy());
            } else if (clazz.equals(RUser.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RUserRealmProxy());
            } else if (clazz.equals(RAirline.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RAirlineRealmProxy());
            } else if (clazz.equals(RAirport.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RAirportRealmProxy());
            } else if (clazz.equals(RCarrier.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RCarrierRealmProxy());
            } else if (clazz.equals(RWatchdog.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RWatchdogRealmProxy());
            } else if (clazz.equals(RPlace.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RPlaceRealmProxy());
            } else if (clazz.equals(RJourney.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RJourneyRealmProxy());
            } else if (clazz.equals(RTransferTicket.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RTransferTicketRealmProxy());
            } else if (clazz.equals(RPendingAdditionalService.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RPendingAdditionalServiceRealmProxy());
            } else if (clazz.equals(RDownloadableFile.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RDownloadableFileRealmProxy());
            } else if (clazz.equals(RPassenger.class)) {
                // RPassenger, the 15th test, has its own proxy, separate from those of
                // RPassengerReservationDetail (37th) and RPassengerCheckIn (50th), even though the
                // names share a prefix.
                return clazz.cast(new com_evtevia_skypicker_realm_RPassengerRealmProxy());
            } else if (clazz.equals(RDepartureArrival.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RDepartureArrivalRealmProxy());
            } else if (clazz.equals(RInfantsConditions.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RInfantsConditionsRealmProxy());
            } else if (clazz.equals(RInvoice.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RInvoiceRealmProxy());
            } else if (clazz.equals(RTransfer.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RTransferRealmProxy());
            } else if (clazz.equals(RBooking.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RBookingRealmProxy());
            } else if (clazz.equals(RInsuranceDocument.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RInsuranceDocumentRealmProxy());
            } else if (clazz.equals(ROperatingAirline.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_ROperatingAirlineRealmProxy());
            } else if (clazz.equals(RRoute.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RRouteRealmProxy());
            } else if (clazz.equals(RBoardingPass.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RBoardingPassRealmProxy());
            } else if (clazz.equals(RSubdivision.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RSubdivisionRealmProxy());
            } else if (clazz.equals(RFlight.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RFlightRealmProxy());
            } else if (clazz.equals(RDocumentOptions.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RDocumentOptionsRealmProxy());
            } else if (clazz.equals(REticket.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_REticketRealmProxy());
            } else if (clazz.equals(RCity.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RCityRealmProxy());
            } else if (clazz.equals(RTravelDocument.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RTravelDocumentRealmProxy());
            } else if (clazz.equals(RAdditionalBooking.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RAdditionalBookingRealmProxy());
            } else if (clazz.equals(RPhone.class)) {
                // Only the prefix of the proxy name differs from the branches of the 48 models in
                // the other package. Setting the context, constructing, casting and clearing all
                // work the same way.
                return clazz.cast(new com_draviria_android_savedtravelers_model_realm_RPhoneRealmProxy());
            } else if (clazz.equals(RTravelCountry.class)) {
                return clazz.cast(new com_draviria_android_savedtravelers_model_realm_RTravelCountryRealmProxy());
            } else if (clazz.equals(RTraveler.class)) {
                return clazz.cast(new com_draviria_android_savedtravelers_model_realm_RTravelerRealmProxy());
            } else if (clazz.equals(RTravelerDocument.class)) {
                return clazz.cast(new com_draviria_android_savedtravelers_model_realm_RTravelerDocumentRealmProxy());
            } else if (clazz.equals(RBillingDetails.class)) {
                return clazz.cast(new com_draviria_android_billingdetails_model_realm_RBillingDetailsRealmProxy());
            } else if (clazz.equals(RPassengerReservationDetail.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RPassengerReservationDetailRealmProxy());
            } else if (clazz.equals(RRegion.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RRegionRealmProxy());
            } else if (clazz.equals(RPendingRefund.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RPendingRefundRealmProxy());
            } else if (clazz.equals(RTerritory.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RTerritoryRealmProxy());
            } else if (clazz.equals(RBlocker.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RBlockerRealmProxy());
            } else if (clazz.equals(RCard.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RCardRealmProxy());
            } else if (clazz.equals(RScheduleChange.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RScheduleChangeRealmProxy());
            } else if (clazz.equals(RContinent.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RContinentRealmProxy());
            } else if (clazz.equals(RPendingFlightChange.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RPendingFlightChangeRealmProxy());
            } else if (clazz.equals(RServicePackageRuleset.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RServicePackageRulesetRealmProxy());
            } else if (clazz.equals(RRefundApplication.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RRefundApplicationRealmProxy());
            } else if (clazz.equals(RReservationDetail.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RReservationDetailRealmProxy());
            } else if (clazz.equals(RInsurance.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RInsuranceRealmProxy());
            } else if (clazz.equals(RPassengerCheckIn.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RPassengerCheckInRealmProxy());
            } else if (clazz.equals(RRouteCheckIn.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RRouteCheckInRealmProxy());
            } else if (clazz.equals(RConfirmedBaggage.class)) {
                return clazz.cast(new com_evtevia_skypicker_realm_RConfirmedBaggageRealmProxy());
            } else if (clazz.equals(RBag.class)) {
                // The RBag branch is reached after 53 tests, and the context stays filled while
                // all of them run.
                return clazz.cast(new com_evtevia_skypicker_realm_RBagRealmProxy());
            } else {
                // Throwing from inside the try still runs the finally block, so an unknown class
                // leaves no realm, row or column info behind in the context.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // clear runs on every exit: a normal return, the throw above, or a failed cast.
            // Without it, this call's realm, row, column info, flag and excluded fields would stay
            // in the shared context after the method ends.
            objectContext.clear();
        }
    }

    /**
     * Returns the same unmodifiable set on every call without copying it, so repeated calls are
     * cheap and return the identical instance. A caller's add or remove fails with
     * UnsupportedOperationException.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Passes obj to its model proxy's copyOrUpdate together with the column info that the realm's
     * schema holds for that model. realm, update, cache and flags go through unchanged, and the
     * cache's values are proxies, as its type shows. This method has no checkClass call, so an
     * unlisted class is caught only by the final else.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update,
                                                 Map<RealmModel, RealmObjectProxy> cache,
                                                 Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") final Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy)
                                                                              ? obj.getClass().getSuperclass()
                                                                              : obj.getClass());

        // An RCountry proxy instance implements RealmObjectProxy, so clazz becomes its superclass
        // RCountry and this first test matches. A plain RCountry is not a proxy, so its own class
        // RCountry is used and the same branch is taken.
        if (clazz.equals(RCountry.class)) {
            // Two casts guard the call. The schema's ColumnInfo must be an RCountryColumnInfo and
            // obj must be an RCountry, or ClassCastException is thrown before the proxy runs.
            // clazz.cast then checks the proxy's result against the resolved class.
            return clazz.cast(com_evtevia_skypicker_realm_RCountryRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RCountryRealmProxy.RCountryColumnInfo) realm.getSchema().getColumnInfo(RCountry.class), (RCountry) obj, update, cache, flags));
        } else if (clazz.equals(RPkPass.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RPkPassRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RPkPassRealmProxy.RPkPassColumnInfo) realm.getSchema().getColumnInfo(RPkPass.class), (RPkPass) obj, update, cache, flags));
        } else if (clazz.equals(RStation.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RStationRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RStationRealmProxy.RStationColumnInfo) realm.getSchema().getColumnInfo(RStation.class), (RStation) obj, update, cache, flags));
        } else if (clazz.equals(RContact.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RContactRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RContactRealmProxy.RContactColumnInfo) realm.getSchema().getColumnInfo(RContact.class), (RContact) obj, update, cache, flags));
        } else if (clazz.equals(RUser.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RUserRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RUserRealmProxy.RUserColumnInfo) realm.getSchema().getColumnInfo(RUser.class), (RUser) obj, update, cache, flags));
        } else if (clazz.equals(RAirline.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RAirlineRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RAirlineRealmProxy.RAirlineColumnInfo) realm.getSchema().getColumnInfo(RAirline.class), (RAirline) obj, update, cache, flags));
        } else if (clazz.equals(RAirport.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RAirportRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RAirportRealmProxy.RAirportColumnInfo) realm.getSchema().getColumnInfo(RAirport.class), (RAirport) obj, update, cache, flags));
        } else if (clazz.equals(RCarrier.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RCarrierRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RCarrierRealmProxy.RCarrierColumnInfo) realm.getSchema().getColumnInfo(RCarrier.class), (RCarrier) obj, update, cache, flags));
        } else if (clazz.equals(RWatchdog.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RWatchdogRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RWatchdogRealmProxy.RWatchdogColumnInfo) realm.getSchema().getColumnInfo(RWatchdog.class), (RWatchdog) obj, update, cache, flags));
        } else if (clazz.equals(RPlace.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RPlaceRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RPlaceRealmProxy.RPlaceColumnInfo) realm.getSchema().getColumnInfo(RPlace.class), (RPlace) obj, update, cache, flags));
        } else if (clazz.equals(RJourney.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RJourneyRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RJourneyRealmProxy.RJourneyColumnInfo) realm.getSchema().getColumnInfo(RJourney.class), (RJourney) obj, update, cache, flags));
        } else if (clazz.equals(RTransferTicket.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RTransferTicketRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RTransferTicketRealmProxy.RTransferTicketColumnInfo) realm.getSchema().getColumnInfo(RTransferTicket.class), (RTransferTicket) obj, update, cache, flags));
        } else if (clazz.equals(RPendingAdditionalService.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RPendingAdditionalServiceRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RPendingAdditionalServiceRealmProxy.RPendingAdditionalServiceColumnInfo) realm.getSchema().getColumnInfo(RPendingAdditionalService.class), (RPendingAdditionalService) obj, update, cache, flags));
        } else if (clazz.equals(RDownloadableFile.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RDownloadableFileRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RDownloadableFileRealmProxy.RDownloadableFileColumnInfo) realm.getSchema().getColumnInfo(RDownloadableFile.class), (RDownloadableFile) obj, update, cache, flags));
        } else if (clazz.equals(RPassenger.class)) {
            // RPassenger is the 15th test, so an RPassenger takes 15 equals calls and one schema
            // lookup before its proxy starts copying.
            return clazz.cast(com_evtevia_skypicker_realm_RPassengerRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RPassengerRealmProxy.RPassengerColumnInfo) realm.getSchema().getColumnInfo(RPassenger.class), (RPassenger) obj, update, cache, flags));
        } else if (clazz.equals(RDepartureArrival.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RDepartureArrivalRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RDepartureArrivalRealmProxy.RDepartureArrivalColumnInfo) realm.getSchema().getColumnInfo(RDepartureArrival.class), (RDepartureArrival) obj, update, cache, flags));
        } else if (clazz.equals(RInfantsConditions.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RInfantsConditionsRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RInfantsConditionsRealmProxy.RInfantsConditionsColumnInfo) realm.getSchema().getColumnInfo(RInfantsConditions.class), (RInfantsConditions) obj, update, cache, flags));
        } else if (clazz.equals(RInvoice.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RInvoiceRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RInvoiceRealmProxy.RInvoiceColumnInfo) realm.getSchema().getColumnInfo(RInvoice.class), (RInvoice) obj, update, cache, flags));
        } else if (clazz.equals(RTransfer.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RTransferRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RTransferRealmProxy.RTransferColumnInfo) realm.getSchema().getColumnInfo(RTransfer.class), (RTransfer) obj, update, cache, flags));
        } else if (clazz.equals(RBooking.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RBookingRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RBookingRealmProxy.RBookingColumnInfo) realm.getSchema().getColumnInfo(RBooking.class), (RBooking) obj, update, cache, flags));
        } else if (clazz.equals(RInsuranceDocument.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RInsuranceDocumentRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RInsuranceDocumentRealmProxy.RInsuranceDocumentColumnInfo) realm.getSchema().getColumnInfo(RInsuranceDocument.class), (RInsuranceDocument) obj, update, cache, flags));
        } else if (clazz.equals(ROperatingAirline.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_ROperatingAirlineRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_ROperatingAirlineRealmProxy.ROperatingAirlineColumnInfo) realm.getSchema().getColumnInfo(ROperatingAirline.class), (ROperatingAirline) obj, update, cache, flags));
        } else if (clazz.equals(RRoute.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RRouteRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RRouteRealmProxy.RRouteColumnInfo) realm.getSchema().getColumnInfo(RRoute.class), (RRoute) obj, update, cache, flags));
        } else if (clazz.equals(RBoardingPass.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RBoardingPassRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RBoardingPassRealmProxy.RBoardingPassColumnInfo) realm.getSchema().getColumnInfo(RBoardingPass.class), (RBoardingPass) obj, update, cache, flags));
        } else if (clazz.equals(RSubdivision.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RSubdivisionRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RSubdivisionRealmProxy.RSubdivisionColumnInfo) realm.getSchema().getColumnInfo(RSubdivision.class), (RSubdivision) obj, update, cache, flags));
        } else if (clazz.equals(RFlight.class)) {
            // RFlight is the 26th of 53 tests, near the middle of the chain, so 26 comparisons run
            // before its proxy is called.
            return clazz.cast(com_evtevia_skypicker_realm_RFlightRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RFlightRealmProxy.RFlightColumnInfo) realm.getSchema().getColumnInfo(RFlight.class), (RFlight) obj, update, cache, flags));
        } else if (clazz.equals(RDocumentOptions.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RDocumentOptionsRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RDocumentOptionsRealmProxy.RDocumentOptionsColumnInfo) realm.getSchema().getColumnInfo(RDocumentOptions.class), (RDocumentOptions) obj, update, cache, flags));
        } else if (clazz.equals(REticket.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_REticketRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_REticketRealmProxy.REticketColumnInfo) realm.getSchema().getColumnInfo(REticket.class), (REticket) obj, update, cache, flags));
        } else if (clazz.equals(RCity.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RCityRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RCityRealmProxy.RCityColumnInfo) realm.getSchema().getColumnInfo(RCity.class), (RCity) obj, update, cache, flags));
        } else if (clazz.equals(RTravelDocument.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RTravelDocumentRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RTravelDocumentRealmProxy.RTravelDocumentColumnInfo) realm.getSchema().getColumnInfo(RTravelDocument.class), (RTravelDocument) obj, update, cache, flags));
        } else if (clazz.equals(RAdditionalBooking.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RAdditionalBookingRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RAdditionalBookingRealmProxy.RAdditionalBookingColumnInfo) realm.getSchema().getColumnInfo(RAdditionalBooking.class), (RAdditionalBooking) obj, update, cache, flags));
        } else if (clazz.equals(RPhone.class)) {
            // The column info here is cast to the ColumnInfo class nested in the RPhone proxy. The
            // schema lookup still uses the model class RPhone.class, not the proxy.
            return clazz.cast(com_draviria_android_savedtravelers_model_realm_RPhoneRealmProxy.copyOrUpdate(realm, (com_draviria_android_savedtravelers_model_realm_RPhoneRealmProxy.RPhoneColumnInfo) realm.getSchema().getColumnInfo(RPhone.class), (RPhone) obj, update, cache, flags));
        } else if (clazz.equals(RTravelCountry.class)) {
            return clazz.cast(com_draviria_android_savedtravelers_model_realm_RTravelCountryRealmProxy.copyOrUpdate(realm, (com_draviria_android_savedtravelers_model_realm_RTravelCountryRealmProxy.RTravelCountryColumnInfo) realm.getSchema().getColumnInfo(RTravelCountry.class), (RTravelCountry) obj, update, cache, flags));
        } else if (clazz.equals(RTraveler.class)) {
            return clazz.cast(com_draviria_android_savedtravelers_model_realm_RTravelerRealmProxy.copyOrUpdate(realm, (com_draviria_android_savedtravelers_model_realm_RTravelerRealmProxy.RTravelerColumnInfo) realm.getSchema().getColumnInfo(RTraveler.class), (RTraveler) obj, update, cache, flags));
        } else if (clazz.equals(RTravelerDocument.class)) {
            return clazz.cast(com_draviria_android_savedtravelers_model_realm_RTravelerDocumentRealmProxy.copyOrUpdate(realm, (com_draviria_android_savedtravelers_model_realm_RTravelerDocumentRealmProxy.RTravelerDocumentColumnInfo) realm.getSchema().getColumnInfo(RTravelerDocument.class), (RTravelerDocument) obj, update, cache, flags));
        } else if (clazz.equals(RBillingDetails.class)) {
            return clazz.cast(com_draviria_android_billingdetails_model_realm_RBillingDetailsRealmProxy.copyOrUpdate(realm, (com_draviria_android_billingdetails_model_realm_RBillingDetailsRealmProxy.RBillingDetailsColumnInfo) realm.getSchema().getColumnInfo(RBillingDetails.class), (RBillingDetails) obj, update, cache, flags));
        } else if (clazz.equals(RPassengerReservationDetail.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RPassengerReservationDetailRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RPassengerReservationDetailRealmProxy.RPassengerReservationDetailColumnInfo) realm.getSchema().getColumnInfo(RPassengerReservationDetail.class), (RPassengerReservationDetail) obj, update, cache, flags));
        } else if (clazz.equals(RRegion.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RRegionRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RRegionRealmProxy.RRegionColumnInfo) realm.getSchema().getColumnInfo(RRegion.class), (RRegion) obj, update, cache, flags));
        } else if (clazz.equals(RPendingRefund.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RPendingRefundRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RPendingRefundRealmProxy.RPendingRefundColumnInfo) realm.getSchema().getColumnInfo(RPendingRefund.class), (RPendingRefund) obj, update, cache, flags));
        } else if (clazz.equals(RTerritory.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RTerritoryRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RTerritoryRealmProxy.RTerritoryColumnInfo) realm.getSchema().getColumnInfo(RTerritory.class), (RTerritory) obj, update, cache, flags));
        } else if (clazz.equals(RBlocker.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RBlockerRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RBlockerRealmProxy.RBlockerColumnInfo) realm.getSchema().getColumnInfo(RBlocker.class), (RBlocker) obj, update, cache, flags));
        } else if (clazz.equals(RCard.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RCardRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RCardRealmProxy.RCardColumnInfo) realm.getSchema().getColumnInfo(RCard.class), (RCard) obj, update, cache, flags));
        } else if (clazz.equals(RScheduleChange.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RScheduleChangeRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RScheduleChangeRealmProxy.RScheduleChangeColumnInfo) realm.getSchema().getColumnInfo(RScheduleChange.class), (RScheduleChange) obj, update, cache, flags));
        } else if (clazz.equals(RContinent.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RContinentRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RContinentRealmProxy.RContinentColumnInfo) realm.getSchema().getColumnInfo(RContinent.class), (RContinent) obj, update, cache, flags));
        } else if (clazz.equals(RPendingFlightChange.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RPendingFlightChangeRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RPendingFlightChangeRealmProxy.RPendingFlightChangeColumnInfo) realm.getSchema().getColumnInfo(RPendingFlightChange.class), (RPendingFlightChange) obj, update, cache, flags));
        } else if (clazz.equals(RServicePackageRuleset.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RServicePackageRulesetRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RServicePackageRulesetRealmProxy.RServicePackageRulesetColumnInfo) realm.getSchema().getColumnInfo(RServicePackageRuleset.class), (RServicePackageRuleset) obj, update, cache, flags));
        } else if (clazz.equals(RRefundApplication.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RRefundApplicationRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RRefundApplicationRealmProxy.RRefundApplicationColumnInfo) realm.getSchema().getColumnInfo(RRefundApplication.class), (RRefundApplication) obj, update, cache, flags));
        } else if (clazz.equals(RReservationDetail.class)) {
            // RReservationDetail is tested 48th, apart from RPassengerReservationDetail at 37th.
            // An object of either class reaches only its own branch.
            return clazz.cast(com_evtevia_skypicker_realm_RReservationDetailRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RReservationDetailRealmProxy.RReservationDetailColumnInfo) realm.getSchema().getColumnInfo(RReservationDetail.class), (RReservationDetail) obj, update, cache, flags));
        } else if (clazz.equals(RInsurance.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RInsuranceRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RInsuranceRealmProxy.RInsuranceColumnInfo) realm.getSchema().getColumnInfo(RInsurance.class), (RInsurance) obj, update, cache, flags));
        } else if (clazz.equals(RPassengerCheckIn.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RPassengerCheckInRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RPassengerCheckInRealmProxy.RPassengerCheckInColumnInfo) realm.getSchema().getColumnInfo(RPassengerCheckIn.class), (RPassengerCheckIn) obj, update, cache, flags));
        } else if (clazz.equals(RRouteCheckIn.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RRouteCheckInRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RRouteCheckInRealmProxy.RRouteCheckInColumnInfo) realm.getSchema().getColumnInfo(RRouteCheckIn.class), (RRouteCheckIn) obj, update, cache, flags));
        } else if (clazz.equals(RConfirmedBaggage.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RConfirmedBaggageRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RConfirmedBaggageRealmProxy.RConfirmedBaggageColumnInfo) realm.getSchema().getColumnInfo(RConfirmedBaggage.class), (RConfirmedBaggage) obj, update, cache, flags));
        } else if (clazz.equals(RBag.class)) {
            // RBag is the last test, so an RBag object passes 52 failed comparisons before this
            // call.
            return clazz.cast(com_evtevia_skypicker_realm_RBagRealmProxy.copyOrUpdate(realm, (com_evtevia_skypicker_realm_RBagRealmProxy.RBagColumnInfo) realm.getSchema().getColumnInfo(RBag.class), (RBag) obj, update, cache, flags));
        } else {
            // Reached for a class outside the 53. One example is a subclass of a model that is not
            // a proxy: its own class is tested instead of the model class, and nothing matches.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes a collection of objects of one model class with at most two proxy calls: one for the
     * first element alone and one that takes the iterator for everything after it. Both calls get
     * the same cache, keyed by source object with Long values, so entries recorded while the first
     * element is written are visible while the rest are written.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The cache is sized from objects.size() before the empty check, so an empty collection
        // still allocates it before returning.
        Map<RealmModel,Long> cache = new HashMap<RealmModel,Long>(objects.size());
        // An empty collection returns before any class is resolved, so it never throws for lack of
        // a matching proxy.
        if (!iterator.hasNext()) {
            // Do nothing on empty collections
            return;
        }
        // All items in the collection are expected to be of the first item's type
        RealmModel object = iterator.next();
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy)
                                                                                            ? object.getClass().getSuperclass()
                                                                                            : object.getClass());
        // For a list [a, b, c] of RCity, a is written by the single-object insert in the RCity
        // branch of this chain. The iterator then sits on b, and the iterator insert in the second
        // chain writes b and c.
        if (clazz.equals(RCountry.class)) {
            // The object overload receives the element already taken from the iterator; the
            // iterator itself is not passed here.
            com_evtevia_skypicker_realm_RCountryRealmProxy.insert(realm, (RCountry) object, cache);
        } else if (clazz.equals(RPkPass.class)) {
            com_evtevia_skypicker_realm_RPkPassRealmProxy.insert(realm, (RPkPass) object, cache);
        } else if (clazz.equals(RStation.class)) {
            com_evtevia_skypicker_realm_RStationRealmProxy.insert(realm, (RStation) object, cache);
        } else if (clazz.equals(RContact.class)) {
            com_evtevia_skypicker_realm_RContactRealmProxy.insert(realm, (RContact) object, cache);
        } else if (clazz.equals(RUser.class)) {
            com_evtevia_skypicker_realm_RUserRealmProxy.insert(realm, (RUser) object, cache);
        } else if (clazz.equals(RAirline.class)) {
            com_evtevia_skypicker_realm_RAirlineRealmProxy.insert(realm, (RAirline) object, cache);
        } else if (clazz.equals(RAirport.class)) {
            com_evtevia_skypicker_realm_RAirportRealmProxy.insert(realm, (RAirport) object, cache);
        } else if (clazz.equals(RCarrier.class)) {
            com_evtevia_skypicker_realm_RCarrierRealmProxy.insert(realm, (RCarrier) object, cache);
        } else if (clazz.equals(RWatchdog.class)) {
            com_evtevia_skypicker_realm_RWatchdogRealmProxy.insert(realm, (RWatchdog) object, cache);
        } else if (clazz.equals(RPlace.class)) {
            com_evtevia_skypicker_realm_RPlaceRealmProxy.insert(realm, (RPlace) object, cache);
        } else if (clazz.equals(RJourney.class)) {
            com_evtevia_skypicker_realm_RJourneyRealmProxy.insert(realm, (RJourney) object, cache);
        } else if (clazz.equals(RTransferTicket.class)) {
            com_evtevia_skypicker_realm_RTransferTicketRealmProxy.insert(realm, (RTransferTicket) object, cache);
        } else if (clazz.equals(RPendingAdditionalService.class)) {
            com_evtevia_skypicker_realm_RPendingAdditionalServiceRealmProxy.insert(realm, (RPendingAdditionalService) object, cache);
        } else if (clazz.equals(RDownloadableFile.class)) {
            com_evtevia_skypicker_realm_RDownloadableFileRealmProxy.insert(realm, (RDownloadableFile) object, cache);
        } else if (clazz.equals(RPassenger.class)) {
            com_evtevia_skypicker_realm_RPassengerRealmProxy.insert(realm, (RPassenger) object, cache);
        } else if (clazz.equals(RDepartureArrival.class)) {
            com_evtevia_skypicker_realm_RDepartureArrivalRealmProxy.insert(realm, (RDepartureArrival) object, cache);
        } else if (clazz.equals(RInfantsConditions.class)) {
            com_evtevia_skypicker_realm_RInfantsConditionsRealmProxy.insert(realm, (RInfantsConditions) object, cache);
        } else if (clazz.equals(RInvoice.class)) {
            com_evtevia_skypicker_realm_RInvoiceRealmProxy.insert(realm, (RInvoice) object, cache);
        } else if (clazz.equals(RTransfer.class)) {
            com_evtevia_skypicker_realm_RTransferRealmProxy.insert(realm, (RTransfer) object, cache);
        } else if (clazz.equals(RBooking.class)) {
            com_evtevia_skypicker_realm_RBookingRealmProxy.insert(realm, (RBooking) object, cache);
        } else if (clazz.equals(RInsuranceDocument.class)) {
            com_evtevia_skypicker_realm_RInsuranceDocumentRealmProxy.insert(realm, (RInsuranceDocument) object, cache);
        } else if (clazz.equals(ROperatingAirline.class)) {
            com_evtevia_skypicker_realm_ROperatingAirlineRealmProxy.insert(realm, (ROperatingAirline) object, cache);
        } else if (clazz.equals(RRoute.class)) {
            com_evtevia_skypicker_realm_RRouteRealmProxy.insert(realm, (RRoute) object, cache);
        } else if (clazz.equals(RBoardingPass.class)) {
            com_evtevia_skypicker_realm_RBoardingPassRealmProxy.insert(realm, (RBoardingPass) object, cache);
        } else if (clazz.equals(RSubdivision.class)) {
            com_evtevia_skypicker_realm_RSubdivisionRealmProxy.insert(realm, (RSubdivision) object, cache);
        } else if (clazz.equals(RFlight.class)) {
            com_evtevia_skypicker_realm_RFlightRealmProxy.insert(realm, (RFlight) object, cache);
        } else if (clazz.equals(RDocumentOptions.class)) {
            com_evtevia_skypicker_realm_RDocumentOptionsRealmProxy.insert(realm, (RDocumentOptions) object, cache);
        } else if (clazz.equals(REticket.class)) {
            com_evtevia_skypicker_realm_REticketRealmProxy.insert(realm, (REticket) object, cache);
        } else if (clazz.equals(RCity.class)) {
            // RCity is the 29th test; in the trace above, element a is written here.
            com_evtevia_skypicker_realm_RCityRealmProxy.insert(realm, (RCity) object, cache);
        } else if (clazz.equals(RTravelDocument.class)) {
            com_evtevia_skypicker_realm_RTravelDocumentRealmProxy.insert(realm, (RTravelDocument) object, cache);
        } else if (clazz.equals(RAdditionalBooking.class)) {
            com_evtevia_skypicker_realm_RAdditionalBookingRealmProxy.insert(realm, (RAdditionalBooking) object, cache);
        } else if (clazz.equals(RPhone.class)) {
            // The RPhone proxy receives the first element cast to RPhone. If the element were a
            // proxy of another model, this branch would not be reached, because clazz came from
            // that element.
            com_draviria_android_savedtravelers_model_realm_RPhoneRealmProxy.insert(realm, (RPhone) object, cache);
        } else if (clazz.equals(RTravelCountry.class)) {
            com_draviria_android_savedtravelers_model_realm_RTravelCountryRealmProxy.insert(realm, (RTravelCountry) object, cache);
        } else if (clazz.equals(RTraveler.class)) {
            com_draviria_android_savedtravelers_model_realm_RTravelerRealmProxy.insert(realm, (RTraveler) object, cache);
        } else if (clazz.equals(RTravelerDocument.class)) {
            com_draviria_android_savedtravelers_model_realm_RTravelerDocumentRealmProxy.insert(realm, (RTravelerDocument) object, cache);
        } else if (clazz.equals(RBillingDetails.class)) {
            com_draviria_android_billingdetails_model_realm_RBillingDetailsRealmProxy.insert(realm, (RBillingDetails) object, cache);
        } else if (clazz.equals(RPassengerReservationDetail.class)) {
            com_evtevia_skypicker_realm_RPassengerReservationDetailRealmProxy.insert(realm, (RPassengerReservationDetail) object, cache);
        } else if (clazz.equals(RRegion.class)) {
            com_evtevia_skypicker_realm_RRegionRealmProxy.insert(realm, (RRegion) object, cache);
        } else if (clazz.equals(RPendingRefund.class)) {
            com_evtevia_skypicker_realm_RPendingRefundRealmProxy.insert(realm, (RPendingRefund) object, cache);
        } else if (clazz.equals(RTerritory.class)) {
            com_evtevia_skypicker_realm_RTerritoryRealmProxy.insert(realm, (RTerritory) object, cache);
        } else if (clazz.equals(RBlocker.class)) {
            com_evtevia_skypicker_realm_RBlockerRealmProxy.insert(realm, (RBlocker) object, cache);
        } else if (clazz.equals(RCard.class)) {
            com_evtevia_skypicker_realm_RCardRealmProxy.insert(realm, (RCard) object, cache);
        } else if (clazz.equals(RScheduleChange.class)) {
            com_evtevia_skypicker_realm_RScheduleChangeRealmProxy.insert(realm, (RScheduleChange) object, cache);
        } else if (clazz.equals(RContinent.class)) {
            com_evtevia_skypicker_realm_RContinentRealmProxy.insert(realm, (RContinent) object, cache);
        } else if (clazz.equals(RPendingFlightChange.class)) {
            com_evtevia_skypicker_realm_RPendingFlightChangeRealmProxy.insert(realm, (RPendingFlightChange) object, cache);
        } else if (clazz.equals(RServicePackageRuleset.class)) {
            com_evtevia_skypicker_realm_RServicePackageRulesetRealmProxy.insert(realm, (RServicePackageRuleset) object, cache);
        } else if (clazz.equals(RRefundApplication.class)) {
            com_evtevia_skypicker_realm_RRefundApplicationRealmProxy.insert(realm, (RRefundApplication) object, cache);
        } else if (clazz.equals(RReservationDetail.class)) {
            com_evtevia_skypicker_realm_RReservationDetailRealmProxy.insert(realm, (RReservationDetail) object, cache);
        } else if (clazz.equals(RInsurance.class)) {
            com_evtevia_skypicker_realm_RInsuranceRealmProxy.insert(realm, (RInsurance) object, cache);
        } else if (clazz.equals(RPassengerCheckIn.class)) {
            com_evtevia_skypicker_realm_RPassengerCheckInRealmProxy.insert(realm, (RPassengerCheckIn) object, cache);
        } else if (clazz.equals(RRouteCheckIn.class)) {
            com_evtevia_skypicker_realm_RRouteCheckInRealmProxy.insert(realm, (RRouteCheckIn) object, cache);
        } else if (clazz.equals(RConfirmedBaggage.class)) {
            com_evtevia_skypicker_realm_RConfirmedBaggageRealmProxy.insert(realm, (RConfirmedBaggage) object, cache);
        } else if (clazz.equals(RBag.class)) {
            com_evtevia_skypicker_realm_RBagRealmProxy.insert(realm, (RBag) object, cache);
        } else {
            // When the first element's class is unlisted, the method throws before any proxy call,
            // so no element of the collection has been passed on.
            throw getMissingProxyClassException(clazz);
        }
        // A one-element collection ends here after the single call, because the iterator is
        // already exhausted.
        if (iterator.hasNext()) {
            // clazz is not computed again. The class found from the first element decides which
            // proxy receives every remaining element.
            if (clazz.equals(RCountry.class)) {
                // The iterator has been advanced by exactly one next call, so this overload starts
                // at the second element. A fresh objects.iterator() here would pass the first
                // element a second time.
                com_evtevia_skypicker_realm_RCountryRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RPkPass.class)) {
                com_evtevia_skypicker_realm_RPkPassRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RStation.class)) {
                com_evtevia_skypicker_realm_RStationRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RContact.class)) {
                com_evtevia_skypicker_realm_RContactRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RUser.class)) {
                com_evtevia_skypicker_realm_RUserRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RAirline.class)) {
                com_evtevia_skypicker_realm_RAirlineRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RAirport.class)) {
                com_evtevia_skypicker_realm_RAirportRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RCarrier.class)) {
                com_evtevia_skypicker_realm_RCarrierRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RWatchdog.class)) {
                com_evtevia_skypicker_realm_RWatchdogRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RPlace.class)) {
                com_evtevia_skypicker_realm_RPlaceRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RJourney.class)) {
                com_evtevia_skypicker_realm_RJourneyRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RTransferTicket.class)) {
                com_evtevia_skypicker_realm_RTransferTicketRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RPendingAdditionalService.class)) {
                com_evtevia_skypicker_realm_RPendingAdditionalServiceRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RDownloadableFile.class)) {
                com_evtevia_skypicker_realm_RDownloadableFileRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RPassenger.class)) {
                com_evtevia_skypicker_realm_RPassengerRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RDepartureArrival.class)) {
                com_evtevia_skypicker_realm_RDepartureArrivalRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RInfantsConditions.class)) {
                com_evtevia_skypicker_realm_RInfantsConditionsRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RInvoice.class)) {
                com_evtevia_skypicker_realm_RInvoiceRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RTransfer.class)) {
                com_evtevia_skypicker_realm_RTransferRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RBooking.class)) {
                com_evtevia_skypicker_realm_RBookingRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RInsuranceDocument.class)) {
                com_evtevia_skypicker_realm_RInsuranceDocumentRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ROperatingAirline.class)) {
                com_evtevia_skypicker_realm_ROperatingAirlineRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RRoute.class)) {
                com_evtevia_skypicker_realm_RRouteRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RBoardingPass.class)) {
                com_evtevia_skypicker_realm_RBoardingPassRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RSubdivision.class)) {
                com_evtevia_skypicker_realm_RSubdivisionRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RFlight.class)) {
                com_evtevia_skypicker_realm_RFlightRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RDocumentOptions.class)) {
                com_evtevia_skypicker_realm_RDocumentOptionsRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(REticket.class)) {
                com_evtevia_skypicker_realm_REticketRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RCity.class)) {
                // Continuing the RCity trace, this call receives the iterator positioned on b and
                // writes b and c with the cache that a's write used.
                com_evtevia_skypicker_realm_RCityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RTravelDocument.class)) {
                com_evtevia_skypicker_realm_RTravelDocumentRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RAdditionalBooking.class)) {
                com_evtevia_skypicker_realm_RAdditionalBookingRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RPhone.class)) {
                com_draviria_android_savedtravelers_model_realm_RPhoneRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RTravelCountry.class)) {
                com_draviria_android_savedtravelers_model_realm_RTravelCountryRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RTraveler.class)) {
                com_draviria_android_savedtravelers_model_realm_RTravelerRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RTravelerDocument.class)) {
                com_draviria_android_savedtravelers_model_realm_RTravelerDocumentRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RBillingDetails.class)) {
                com_draviria_android_billingdetails_model_realm_RBillingDetailsRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RPassengerReservationDetail.class)) {
                com_evtevia_skypicker_realm_RPassengerReservationDetailRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RRegion.class)) {
                com_evtevia_skypicker_realm_RRegionRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RPendingRefund.class)) {
                com_evtevia_skypicker_realm_RPendingRefundRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RTerritory.class)) {
                com_evtevia_skypicker_realm_RTerritoryRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RBlocker.class)) {
                com_evtevia_skypicker_realm_RBlockerRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RCard.class)) {
                com_evtevia_skypicker_realm_RCardRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RScheduleChange.class)) {
                com_evtevia_skypicker_realm_RScheduleChangeRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RContinent.class)) {
                com_evtevia_skypicker_realm_RContinentRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RPendingFlightChange.class)) {
                com_evtevia_skypicker_realm_RPendingFlightChangeRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RServicePackageRuleset.class)) {
                com_evtevia_skypicker_realm_RServicePackageRulesetRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RRefundApplication.class)) {
                com_evtevia_skypicker_realm_RRefundApplicationRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RReservationDetail.class)) {
                com_evtevia_skypicker_realm_RReservationDetailRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RInsurance.class)) {
                com_evtevia_skypicker_realm_RInsuranceRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RPassengerCheckIn.class)) {
                com_evtevia_skypicker_realm_RPassengerCheckInRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RRouteCheckIn.class)) {
                com_evtevia_skypicker_realm_RRouteCheckInRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RConfirmedBaggage.class)) {
                com_evtevia_skypicker_realm_RConfirmedBaggageRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RBag.class)) {
                // RBag's remaining elements reach their proxy after the same 53 comparisons the
                // first element needed.
                com_evtevia_skypicker_realm_RBagRealmProxy.insert(realm, iterator, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
        }
    }

    /**
     * Takes the same steps as insert: the first element alone, then the iterator for the rest,
     * both with one shared cache. It calls the proxies' insertOrUpdate overloads instead of
     * insert. A change to the dispatch or the empty-collection handling in one of the two methods
     * needs the same change in the other to keep them alike.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // A collection of 100 objects gets a cache with an initial capacity of 100. Its entries
        // come only from the proxy calls below.
        Map<RealmModel,Long> cache = new HashMap<RealmModel,Long>(objects.size());
        // An empty collection returns here with no proxy call and no exception, whatever its
        // declared element type.
        if (!iterator.hasNext()) {
            // Do nothing on empty collections
            return;
        }
        // All items in the collection are expected to be of the first item's type
        RealmModel object = iterator.next();
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy)
                                                                                            ? object.getClass().getSuperclass()
                                                                                            : object.getClass());
        // The first element's class picks the branch. A list whose first element is an RCountry
        // goes to the RCountry proxy here, whatever the later elements are.
        if (clazz.equals(RCountry.class)) {
            // The object overload receives only the first element; the cache it fills is passed
            // again to the iterator call below.
            com_evtevia_skypicker_realm_RCountryRealmProxy.insertOrUpdate(realm, (RCountry) object, cache);
        } else if (clazz.equals(RPkPass.class)) {
            com_evtevia_skypicker_realm_RPkPassRealmProxy.insertOrUpdate(realm, (RPkPass) object, cache);
        } else if (clazz.equals(RStation.class)) {
            com_evtevia_skypicker_realm_RStationRealmProxy.insertOrUpdate(realm, (RStation) object, cache);
        } else if (clazz.equals(RContact.class)) {
            com_evtevia_skypicker_realm_RContactRealmProxy.insertOrUpdate(realm, (RContact) object, cache);
        } else if (clazz.equals(RUser.class)) {
            com_evtevia_skypicker_realm_RUserRealmProxy.insertOrUpdate(realm, (RUser) object, cache);
        } else if (clazz.equals(RAirline.class)) {
            com_evtevia_skypicker_realm_RAirlineRealmProxy.insertOrUpdate(realm, (RAirline) object, cache);
        } else if (clazz.equals(RAirport.class)) {
            com_evtevia_skypicker_realm_RAirportRealmProxy.insertOrUpdate(realm, (RAirport) object, cache);
        } else if (clazz.equals(RCarrier.class)) {
            com_evtevia_skypicker_realm_RCarrierRealmProxy.insertOrUpdate(realm, (RCarrier) object, cache);
        } else if (clazz.equals(RWatchdog.class)) {
            com_evtevia_skypicker_realm_RWatchdogRealmProxy.insertOrUpdate(realm, (RWatchdog) object, cache);
        } else if (clazz.equals(RPlace.class)) {
            com_evtevia_skypicker_realm_RPlaceRealmProxy.insertOrUpdate(realm, (RPlace) object, cache);
        } else if (clazz.equals(RJourney.class)) {
            com_evtevia_skypicker_realm_RJourneyRealmProxy.insertOrUpdate(realm, (RJourney) object, cache);
        } else if (clazz.equals(RTransferTicket.class)) {
            com_evtevia_skypicker_realm_RTransferTicketRealmProxy.insertOrUpdate(realm, (RTransferTicket) object, cache);
        } else if (clazz.equals(RPendingAdditionalService.class)) {
            com_evtevia_skypicker_realm_RPendingAdditionalServiceRealmProxy.insertOrUpdate(realm, (RPendingAdditionalService) object, cache);
        } else if (clazz.equals(RDownloadableFile.class)) {
            com_evtevia_skypicker_realm_RDownloadableFileRealmProxy.insertOrUpdate(realm, (RDownloadableFile) object, cache);
        } else if (clazz.equals(RPassenger.class)) {
            com_evtevia_skypicker_realm_RPassengerRealmProxy.insertOrUpdate(realm, (RPassenger) object, cache);
        } else if (clazz.equals(RDepartureArrival.class)) {
            com_evtevia_skypicker_realm_RDepartureArrivalRealmProxy.insertOrUpdate(realm, (RDepartureArrival) object, cache);
        } else if (clazz.equals(RInfantsConditions.class)) {
            com_evtevia_skypicker_realm_RInfantsConditionsRealmProxy.insertOrUpdate(realm, (RInfantsConditions) object, cache);
        } else if (clazz.equals(RInvoice.class)) {
            com_evtevia_skypicker_realm_RInvoiceRealmProxy.insertOrUpdate(realm, (RInvoice) object, cache);
        } else if (clazz.equals(RTransfer.class)) {
            com_evtevia_skypicker_realm_RTransferRealmProxy.insertOrUpdate(realm, (RTransfer) object, cache);
        } else if (clazz.equals(RBooking.class)) {
            com_evtevia_skypicker_realm_RBookingRealmProxy.insertOrUpdate(realm, (RBooking) object, cache);
        } else if (clazz.equals(RInsuranceDocument.class)) {
            com_evtevia_skypicker_realm_RInsuranceDocumentRealmProxy.insertOrUpdate(realm, (RInsuranceDocument) object, cache);
        } else if (clazz.equals(ROperatingAirline.class)) {
            com_evtevia_skypicker_realm_ROperatingAirlineRealmProxy.insertOrUpdate(realm, (ROperatingAirline) object, cache);
        } else if (clazz.equals(RRoute.class)) {
            com_evtevia_skypicker_realm_RRouteRealmProxy.insertOrUpdate(realm, (RRoute) object, cache);
        } else if (clazz.equals(RBoardingPass.class)) {
            com_evtevia_skypicker_realm_RBoardingPassRealmProxy.insertOrUpdate(realm, (RBoardingPass) object, cache);
        } else if (clazz.equals(RSubdivision.class)) {
            com_evtevia_skypicker_realm_RSubdivisionRealmProxy.insertOrUpdate(realm, (RSubdivision) object, cache);
        } else if (clazz.equals(RFlight.class)) {
            com_evtevia_skypicker_realm_RFlightRealmProxy.insertOrUpdate(realm, (RFlight) object, cache);
        } else if (clazz.equals(RDocumentOptions.class)) {
            com_evtevia_skypicker_realm_RDocumentOptionsRealmProxy.insertOrUpdate(realm, (RDocumentOptions) object, cache);
        } else if (clazz.equals(REticket.class)) {
            com_evtevia_skypicker_realm_REticketRealmProxy.insertOrUpdate(realm, (REticket) object, cache);
        } else if (clazz.equals(RCity.class)) {
            com_evtevia_skypicker_realm_RCityRealmProxy.insertOrUpdate(realm, (RCity) object, cache);
        } else if (clazz.equals(RTravelDocument.class)) {
            com_evtevia_skypicker_realm_RTravelDocumentRealmProxy.insertOrUpdate(realm, (RTravelDocument) object, cache);
        } else if (clazz.equals(RAdditionalBooking.class)) {
            com_evtevia_skypicker_realm_RAdditionalBookingRealmProxy.insertOrUpdate(realm, (RAdditionalBooking) object, cache);
        } else if (clazz.equals(RPhone.class)) {
            // As in insert, RPhone's branch differs only in the prefix of its proxy name; the
            // casting and the cache handling are unchanged.
            com_draviria_android_savedtravelers_model_realm_RPhoneRealmProxy.insertOrUpdate(realm, (RPhone) object, cache);
        } else if (clazz.equals(RTravelCountry.class)) {
            com_draviria_android_savedtravelers_model_realm_RTravelCountryRealmProxy.insertOrUpdate(realm, (RTravelCountry) object, cache);
        } else if (clazz.equals(RTraveler.class)) {
            com_draviria_android_savedtravelers_model_realm_RTravelerRealmProxy.insertOrUpdate(realm, (RTraveler) object, cache);
        } else if (clazz.equals(RTravelerDocument.class)) {
            com_draviria_android_savedtravelers_model_realm_RTravelerDocumentRealmProxy.insertOrUpdate(realm, (RTravelerDocument) object, cache);
        } else if (clazz.equals(RBillingDetails.class)) {
            com_draviria_android_billingdetails_model_realm_RBillingDetailsRealmProxy.insertOrUpdate(realm, (RBillingDetails) object, cache);
        } else if (clazz.equals(RPassengerReservationDetail.class)) {
            com_evtevia_skypicker_realm_RPassengerReservationDetailRealmProxy.insertOrUpdate(realm, (RPassengerReservationDetail) object, cache);
        } else if (clazz.equals(RRegion.class)) {
            com_evtevia_skypicker_realm_RRegionRealmProxy.insertOrUpdate(realm, (RRegion) object, cache);
        } else if (clazz.equals(RPendingRefund.class)) {
            com_evtevia_skypicker_realm_RPendingRefundRealmProxy.insertOrUpdate(realm, (RPendingRefund) object, cache);
        } else if (clazz.equals(RTerritory.class)) {
            com_evtevia_skypicker_realm_RTerritoryRealmProxy.insertOrUpdate(realm, (RTerritory) object, cache);
        } else if (clazz.equals(RBlocker.class)) {
            com_evtevia_skypicker_realm_RBlockerRealmProxy.insertOrUpdate(realm, (RBlocker) object, cache);
        } else if (clazz.equals(RCard.class)) {
            com_evtevia_skypicker_realm_RCardRealmProxy.insertOrUpdate(realm, (RCard) object, cache);
        } else if (clazz.equals(RScheduleChange.class)) {
            com_evtevia_skypicker_realm_RScheduleChangeRealmProxy.insertOrUpdate(realm, (RScheduleChange) object, cache);
        } else if (clazz.equals(RContinent.class)) {
            com_evtevia_skypicker_realm_RContinentRealmProxy.insertOrUpdate(realm, (RContinent) object, cache);
        } else if (clazz.equals(RPendingFlightChange.class)) {
            com_evtevia_skypicker_realm_RPendingFlightChangeRealmProxy.insertOrUpdate(realm, (RPendingFlightChange) object, cache);
        } else if (clazz.equals(RServicePackageRuleset.class)) {
            com_evtevia_skypicker_realm_RServicePackageRulesetRealmProxy.insertOrUpdate(realm, (RServicePackageRuleset) object, cache);
        } else if (clazz.equals(RRefundApplication.class)) {
            com_evtevia_skypicker_realm_RRefundApplicationRealmProxy.insertOrUpdate(realm, (RRefundApplication) object, cache);
        } else if (clazz.equals(RReservationDetail.class)) {
            com_evtevia_skypicker_realm_RReservationDetailRealmProxy.insertOrUpdate(realm, (RReservationDetail) object, cache);
        } else if (clazz.equals(RInsurance.class)) {
            com_evtevia_skypicker_realm_RInsuranceRealmProxy.insertOrUpdate(realm, (RInsurance) object, cache);
        } else if (clazz.equals(RPassengerCheckIn.class)) {
            com_evtevia_skypicker_realm_RPassengerCheckInRealmProxy.insertOrUpdate(realm, (RPassengerCheckIn) object, cache);
        } else if (clazz.equals(RRouteCheckIn.class)) {
            com_evtevia_skypicker_realm_RRouteCheckInRealmProxy.insertOrUpdate(realm, (RRouteCheckIn) object, cache);
        } else if (clazz.equals(RConfirmedBaggage.class)) {
            com_evtevia_skypicker_realm_RConfirmedBaggageRealmProxy.insertOrUpdate(realm, (RConfirmedBaggage) object, cache);
        } else if (clazz.equals(RBag.class)) {
            // RBag's first element reaches its proxy after 53 comparisons.
            com_evtevia_skypicker_realm_RBagRealmProxy.insertOrUpdate(realm, (RBag) object, cache);
        } else {
            // An unlisted first element throws before any element is passed to a proxy.
            throw getMissingProxyClassException(clazz);
        }
        // For a one-element collection, the method ends after the single insertOrUpdate call.
        if (iterator.hasNext()) {
            if (clazz.equals(RCountry.class)) {
                // Receives the iterator positioned on the second element, together with the cache
                // that the first call filled.
                com_evtevia_skypicker_realm_RCountryRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RPkPass.class)) {
                com_evtevia_skypicker_realm_RPkPassRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RStation.class)) {
                com_evtevia_skypicker_realm_RStationRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RContact.class)) {
                com_evtevia_skypicker_realm_RContactRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RUser.class)) {
                com_evtevia_skypicker_realm_RUserRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RAirline.class)) {
                com_evtevia_skypicker_realm_RAirlineRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RAirport.class)) {
                com_evtevia_skypicker_realm_RAirportRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RCarrier.class)) {
                com_evtevia_skypicker_realm_RCarrierRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RWatchdog.class)) {
                com_evtevia_skypicker_realm_RWatchdogRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RPlace.class)) {
                com_evtevia_skypicker_realm_RPlaceRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RJourney.class)) {
                com_evtevia_skypicker_realm_RJourneyRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RTransferTicket.class)) {
                com_evtevia_skypicker_realm_RTransferTicketRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RPendingAdditionalService.class)) {
                com_evtevia_skypicker_realm_RPendingAdditionalServiceRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RDownloadableFile.class)) {
                com_evtevia_skypicker_realm_RDownloadableFileRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RPassenger.class)) {
                com_evtevia_skypicker_realm_RPassengerRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RDepartureArrival.class)) {
                com_evtevia_skypicker_realm_RDepartureArrivalRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RInfantsConditions.class)) {
                com_evtevia_skypicker_realm_RInfantsConditionsRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RInvoice.class)) {
                com_evtevia_skypicker_realm_RInvoiceRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RTransfer.class)) {
                com_evtevia_skypicker_realm_RTransferRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RBooking.class)) {
                com_evtevia_skypicker_realm_RBookingRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RInsuranceDocument.class)) {
                com_evtevia_skypicker_realm_RInsuranceDocumentRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(ROperatingAirline.class)) {
                com_evtevia_skypicker_realm_ROperatingAirlineRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RRoute.class)) {
                com_evtevia_skypicker_realm_RRouteRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RBoardingPass.class)) {
                com_evtevia_skypicker_realm_RBoardingPassRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RSubdivision.class)) {
                com_evtevia_skypicker_realm_RSubdivisionRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RFlight.class)) {
                com_evtevia_skypicker_realm_RFlightRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RDocumentOptions.class)) {
                com_evtevia_skypicker_realm_RDocumentOptionsRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(REticket.class)) {
                com_evtevia_skypicker_realm_REticketRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RCity.class)) {
                com_evtevia_skypicker_realm_RCityRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RTravelDocument.class)) {
                com_evtevia_skypicker_realm_RTravelDocumentRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RAdditionalBooking.class)) {
                com_evtevia_skypicker_realm_RAdditionalBookingRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RPhone.class)) {
                com_draviria_android_savedtravelers_model_realm_RPhoneRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RTravelCountry.class)) {
                com_draviria_android_savedtravelers_model_realm_RTravelCountryRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RTraveler.class)) {
                com_draviria_android_savedtravelers_model_realm_RTravelerRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RTravelerDocument.class)) {
                com_draviria_android_savedtravelers_model_realm_RTravelerDocumentRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RBillingDetails.class)) {
                com_draviria_android_billingdetails_model_realm_RBillingDetailsRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RPassengerReservationDetail.class)) {
                com_evtevia_skypicker_realm_RPassengerReservationDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RRegion.class)) {
                com_evtevia_skypicker_realm_RRegionRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RPendingRefund.class)) {
                com_evtevia_skypicker_realm_RPendingRefundRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RTerritory.class)) {
                com_evtevia_skypicker_realm_RTerritoryRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RBlocker.class)) {
                com_evtevia_skypicker_realm_RBlockerRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RCard.class)) {
                com_evtevia_skypicker_realm_RCardRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RScheduleChange.class)) {
                com_evtevia_skypicker_realm_RScheduleChangeRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RContinent.class)) {
                com_evtevia_skypicker_realm_RContinentRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RPendingFlightChange.class)) {
                com_evtevia_skypicker_realm_RPendingFlightChangeRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RServicePackageRuleset.class)) {
                com_evtevia_skypicker_realm_RServicePackageRulesetRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RRefundApplication.class)) {
                com_evtevia_skypicker_realm_RRefundApplicationRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RReservationDetail.class)) {
                com_evtevia_skypicker_realm_RReservationDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RInsurance.class)) {
                com_evtevia_skypicker_realm_RInsuranceRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RPassengerCheckIn.class)) {
                com_evtevia_skypicker_realm_RPassengerCheckInRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RRouteCheckIn.class)) {
                com_evtevia_skypicker_realm_RRouteCheckInRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RConfirmedBaggage.class)) {
                // RConfirmedBaggage, the 52nd test, and RBag, the 53rd, are unrelated classes;
                // each sends its remaining elements only to its own proxy.
                com_evtevia_skypicker_realm_RConfirmedBaggageRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RBag.class)) {
                com_evtevia_skypicker_realm_RBagRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
        }
    }

    /**
     * Returns the result of the model proxy's createDetachedCopy for realmObject, with the depth
     * count starting at 0 and maxDepth passed unchanged. The cache, which maps model objects to
     * CacheData, goes to the proxy as given.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // realmObject is a managed proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();
        // Unlike copyOrUpdate, this method makes no instanceof test and takes the superclass
        // directly. For an object that is not a proxy, its own superclass is tested, and unless
        // that superclass is a listed model, no branch matches and the final else throws.
        if (clazz.equals(RCountry.class)) {
            // The 0 is the depth of realmObject itself. With maxDepth 0 the proxy receives depth 0
            // and limit 0; with maxDepth 2 it receives 0 and 2.
            return clazz.cast(com_evtevia_skypicker_realm_RCountryRealmProxy.createDetachedCopy((RCountry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RPkPass.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RPkPassRealmProxy.createDetachedCopy((RPkPass) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RStation.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RStationRealmProxy.createDetachedCopy((RStation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RContact.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RContactRealmProxy.createDetachedCopy((RContact) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RUser.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RUserRealmProxy.createDetachedCopy((RUser) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RAirline.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RAirlineRealmProxy.createDetachedCopy((RAirline) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RAirport.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RAirportRealmProxy.createDetachedCopy((RAirport) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RCarrier.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RCarrierRealmProxy.createDetachedCopy((RCarrier) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RWatchdog.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RWatchdogRealmProxy.createDetachedCopy((RWatchdog) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RPlace.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RPlaceRealmProxy.createDetachedCopy((RPlace) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RJourney.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RJourneyRealmProxy.createDetachedCopy((RJourney) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RTransferTicket.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RTransferTicketRealmProxy.createDetachedCopy((RTransferTicket) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RPendingAdditionalService.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RPendingAdditionalServiceRealmProxy.createDetachedCopy((RPendingAdditionalService) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RDownloadableFile.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RDownloadableFileRealmProxy.createDetachedCopy((RDownloadableFile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RPassenger.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RPassengerRealmProxy.createDetachedCopy((RPassenger) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RDepartureArrival.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RDepartureArrivalRealmProxy.createDetachedCopy((RDepartureArrival) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RInfantsConditions.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RInfantsConditionsRealmProxy.createDetachedCopy((RInfantsConditions) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RInvoice.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RInvoiceRealmProxy.createDetachedCopy((RInvoice) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RTransfer.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RTransferRealmProxy.createDetachedCopy((RTransfer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RBooking.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RBookingRealmProxy.createDetachedCopy((RBooking) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RInsuranceDocument.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RInsuranceDocumentRealmProxy.createDetachedCopy((RInsuranceDocument) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ROperatingAirline.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_ROperatingAirlineRealmProxy.createDetachedCopy((ROperatingAirline) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RRoute.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RRouteRealmProxy.createDetachedCopy((RRoute) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RBoardingPass.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RBoardingPassRealmProxy.createDetachedCopy((RBoardingPass) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RSubdivision.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RSubdivisionRealmProxy.createDetachedCopy((RSubdivision) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RFlight.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RFlightRealmProxy.createDetachedCopy((RFlight) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RDocumentOptions.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RDocumentOptionsRealmProxy.createDetachedCopy((RDocumentOptions) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(REticket.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_REticketRealmProxy.createDetachedCopy((REticket) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RCity.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RCityRealmProxy.createDetachedCopy((RCity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RTravelDocument.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RTravelDocumentRealmProxy.createDetachedCopy((RTravelDocument) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RAdditionalBooking.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RAdditionalBookingRealmProxy.createDetachedCopy((RAdditionalBooking) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RPhone.class)) {
            // The RPhone proxy's createDetachedCopy receives the same starting depth of 0 and the
            // same cache as every other branch.
            return clazz.cast(com_draviria_android_savedtravelers_model_realm_RPhoneRealmProxy.createDetachedCopy((RPhone) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RTravelCountry.class)) {
            return clazz.cast(com_draviria_android_savedtravelers_model_realm_RTravelCountryRealmProxy.createDetachedCopy((RTravelCountry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RTraveler.class)) {
            return clazz.cast(com_draviria_android_savedtravelers_model_realm_RTravelerRealmProxy.createDetachedCopy((RTraveler) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RTravelerDocument.class)) {
            return clazz.cast(com_draviria_android_savedtravelers_model_realm_RTravelerDocumentRealmProxy.createDetachedCopy((RTravelerDocument) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RBillingDetails.class)) {
            return clazz.cast(com_draviria_android_billingdetails_model_realm_RBillingDetailsRealmProxy.createDetachedCopy((RBillingDetails) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RPassengerReservationDetail.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RPassengerReservationDetailRealmProxy.createDetachedCopy((RPassengerReservationDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RRegion.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RRegionRealmProxy.createDetachedCopy((RRegion) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RPendingRefund.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RPendingRefundRealmProxy.createDetachedCopy((RPendingRefund) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RTerritory.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RTerritoryRealmProxy.createDetachedCopy((RTerritory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RBlocker.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RBlockerRealmProxy.createDetachedCopy((RBlocker) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RCard.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RCardRealmProxy.createDetachedCopy((RCard) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RScheduleChange.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RScheduleChangeRealmProxy.createDetachedCopy((RScheduleChange) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RContinent.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RContinentRealmProxy.createDetachedCopy((RContinent) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RPendingFlightChange.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RPendingFlightChangeRealmProxy.createDetachedCopy((RPendingFlightChange) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RServicePackageRuleset.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RServicePackageRulesetRealmProxy.createDetachedCopy((RServicePackageRuleset) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RRefundApplication.class)) {
            // RRefundApplication, the 47th test, and RPendingRefund, the 39th, are separate
            // classes, each with its own detached-copy proxy call.
            return clazz.cast(com_evtevia_skypicker_realm_RRefundApplicationRealmProxy.createDetachedCopy((RRefundApplication) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RReservationDetail.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RReservationDetailRealmProxy.createDetachedCopy((RReservationDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RInsurance.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RInsuranceRealmProxy.createDetachedCopy((RInsurance) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RPassengerCheckIn.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RPassengerCheckInRealmProxy.createDetachedCopy((RPassengerCheckIn) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RRouteCheckIn.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RRouteCheckInRealmProxy.createDetachedCopy((RRouteCheckIn) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RConfirmedBaggage.class)) {
            return clazz.cast(com_evtevia_skypicker_realm_RConfirmedBaggageRealmProxy.createDetachedCopy((RConfirmedBaggage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RBag.class)) {
            // RBag is reached after 53 tests, the longest path in this chain.
            return clazz.cast(com_evtevia_skypicker_realm_RBagRealmProxy.createDetachedCopy((RBag) realmObject, 0, maxDepth, cache));
        } else {
            // A proxy whose superclass is not among the 53 ends here, and no copy is made.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the constant true; it takes no argument and reads no state.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

}
