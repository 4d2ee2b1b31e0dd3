// Stands in for the interface that Realm's annotation processor generates for the model
// com.evtevia.skypicker.realm.RRoute: one realmGet$/realmSet$ accessor per persisted field.
package io.realm;

import com.evtevia.skypicker.realm.RBoardingPass;
import com.evtevia.skypicker.realm.RCarrier;
import com.evtevia.skypicker.realm.RDepartureArrival;
import com.evtevia.skypicker.realm.RFlight;
import com.evtevia.skypicker.realm.ROperatingAirline;
import com.evtevia.skypicker.realm.RRouteCheckIn;

/**
 * Pairs each realmGet$ accessor with a realmSet$ accessor of the same type, across twenty-one
 * RRoute fields; sectorIndex is the only primitive, so unlike the boxed Boolean and Integer fields
 * it cannot be null.
 */
public interface com_evtevia_skypicker_realm_RRouteRealmProxyInterface {
    public RCarrier realmGet$airline();
    public RDepartureArrival realmGet$arrival();
    public Boolean realmGet$bagsRecheckRequired();
    public RBoardingPass realmGet$boardingPass();
    public String realmGet$carrier();
    public String realmGet$carrierSegmentCode();
    public RRouteCheckIn realmGet$checkIn();
    public Integer realmGet$combinationId();
    public RDepartureArrival realmGet$departure();
    public String realmGet$fareCategory();
    public RFlight realmGet$flight();
    public String realmGet$hidingReason();
    public Boolean realmGet$isReturnRoute();
    public Boolean realmGet$isSelfTransfer();
    public ROperatingAirline realmGet$operatingAirline();
    public String realmGet$reservationNumber();
    public String realmGet$routeId();
    public int realmGet$sectorIndex();
    public String realmGet$vehicleManufacturer();
    public String realmGet$vehicleModel();
    public String realmGet$vehicleType();
    public void realmSet$airline(RCarrier airline);
    public void realmSet$arrival(RDepartureArrival arrival);
    public void realmSet$bagsRecheckRequired(Boolean bagsRecheckRequired);
    public void realmSet$boardingPass(RBoardingPass boardingPass);
    public void realmSet$carrier(String carrier);
    public void realmSet$carrierSegmentCode(String carrierSegmentCode);
    public void realmSet$checkIn(RRouteCheckIn checkIn);
    public void realmSet$combinationId(Integer combinationId);
    public void realmSet$departure(RDepartureArrival departure);
    public void realmSet$fareCategory(String fareCategory);
    public void realmSet$flight(RFlight flight);
    public void realmSet$hidingReason(String hidingReason);
    public void realmSet$isReturnRoute(Boolean isReturnRoute);
    public void realmSet$isSelfTransfer(Boolean isSelfTransfer);
    public void realmSet$operatingAirline(ROperatingAirline operatingAirline);
    public void realmSet$reservationNumber(String reservationNumber);
    public void realmSet$routeId(String routeId);
    public void realmSet$sectorIndex(int sectorIndex);
    public void realmSet$vehicleManufacturer(String vehicleManufacturer);
    public void realmSet$vehicleModel(String vehicleModel);
    public void realmSet$vehicleType(String vehicleType);
}
