/*
 * Holds one price alert as a plain record with getters and setters, plus a few derived views of
 * it. getCreatedToLong turns the created text into milliseconds, and compareTo uses that value to
 * order alerts by creation day. getSearchFromJson serialises the search forms with the Moshi
 * instance that Koin provides. equals and hashCode cover every field, including the selected and
 * animateShift flags.
 */
package com.draviria.android.search.watchdog.model;

import com.draviria.android.search.watchdog.network.BeSearchForm;
import com.draviria.android.shared.utils.extension.legacy.ObjectExtensionsKt;
import com.draviria.mobile.util.model.JsonObject;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.evtevia.skypicker.extension.JodaTimeExtensionsKt;
import com.evtevia.skypicker.network.adapter.SingleToArray;

import java.lang.reflect.Type;
import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.koin.java.KoinJavaComponent;

public class Watchdog extends JsonObject implements Comparable<Watchdog> {
  private Long id;
  private String email;
  private String created;
  private Integer active;
  private String currency;
  private Double price;
  private Double lowestFoundPrice;

  @SuppressWarnings({"unused", "squid:S1948"})
  @SingleToArray
  private List<BeSearchForm> search_form_json;

  /**
   * These two flags have no source here but their setters, yet they take part in equals, hashCode
   * and toString.
   */
  private boolean selected;
  private boolean animateShift;

  @SuppressWarnings({"unused", "squid:S1948"})
  private String interval;
  @SuppressWarnings({"unused", "squid:S1948"})
  private String unsubscribe_hash;
  @SuppressWarnings({"unused", "squid:S1948"})
  private String flight_api_version;
  @SuppressWarnings({"unused", "squid:S1948"})
  private String url;

  public Watchdog() {
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public String getCreated() {
    return created;
  }

  public void setCreated(String created) {
    this.created = created;
  }

  public Integer getActive() {
    return active;
  }

  public void setActive(Integer active) {
    this.active = active;
  }

  public String getCurrency() {
    return currency;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public Double getPrice() {
    return price;
  }

  public void setPrice(Double price) {
    this.price = price;
  }

  public Double getLowestFoundPrice() {
    return lowestFoundPrice;
  }

  public void setLowestFoundPrice(Double lowestFoundPrice) {
    this.lowestFoundPrice = lowestFoundPrice;
  }

  public List<BeSearchForm> getBeSearchForms() {
    return search_form_json;
  }

  public void setBeSearchForms(List<BeSearchForm> beSearchForms) {
    this.search_form_json = beSearchForms;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public boolean isAnimateShift() {
    return animateShift;
  }

  public void setAnimateShift(boolean animateShift) {
    this.animateShift = animateShift;
  }

  public String getInterval() {
    return interval;
  }

  public void setInterval(String interval) {
    this.interval = interval;
  }

  public String getUnsubscribeHash() {
    return unsubscribe_hash;
  }

  public void setUnsubscribeHash(String unsubscribeHash) {
    this.unsubscribe_hash = unsubscribeHash;
  }

  public String getFlightApiVersion() {
    return flight_api_version;
  }

  public void setFlightApiVersion(String flightApiVersion) {
    this.flight_api_version = flightApiVersion;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  /**
   * Parses created with the yyyy-MM-dd pattern; text in any other form makes parsing throw. The
   * pattern has no time part, so the result is the millisecond value getMillis gives for that day.
   */
  public long getCreatedToLong() {
    DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd");
    LocalDate date = formatter.parseLocalDate(created);
    return JodaTimeExtensionsKt.getMillis(date);
  }

  public String getSearchFromJson() {
    // No forms gives an empty string, while an empty list still serialises as "[]".
    if (search_form_json == null) {
      return "";
    } else {
      // Moshi is fetched from Koin on each call. The parameterized List<BeSearchForm> type gives
      // the adapter its element type, which a raw List would not carry.
      final Moshi moshi = KoinJavaComponent.get(Moshi.class);
      Type listMyData = Types.newParameterizedType(List.class, BeSearchForm.class);
      JsonAdapter<List<BeSearchForm>> jsonAdapter = moshi.adapter(listMyData);
      return jsonAdapter.toJson(search_form_json);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    Watchdog watchdog = (Watchdog) o;
    // Comparing the flags too means that toggling selection alone makes two otherwise identical
    // alerts unequal.
    return ObjectExtensionsKt.equals(selected, watchdog.selected) &&
        ObjectExtensionsKt.equals(animateShift, watchdog.animateShift) &&
        ObjectExtensionsKt.equals(id, watchdog.id) &&
        ObjectExtensionsKt.equals(email, watchdog.email) &&
        ObjectExtensionsKt.equals(created, watchdog.created) &&
        ObjectExtensionsKt.equals(active, watchdog.active) &&
        ObjectExtensionsKt.equals(currency, watchdog.currency) &&
        ObjectExtensionsKt.equals(price, watchdog.price) &&
        ObjectExtensionsKt.equals(lowestFoundPrice, watchdog.lowestFoundPrice) &&
        ObjectExtensionsKt.equals(search_form_json, watchdog.search_form_json) &&
        ObjectExtensionsKt.equals(interval, watchdog.interval) &&
        ObjectExtensionsKt.equals(unsubscribe_hash, watchdog.unsubscribe_hash) &&
        ObjectExtensionsKt.equals(flight_api_version, watchdog.flight_api_version) &&
        ObjectExtensionsKt.equals(url, watchdog.url);
  }

  @Override
  public int hashCode() {
    // Hashes the same fourteen fields that equals compares, so equal alerts get equal hashes.
    return com.draviria.mobile.util.extension.ObjectExtensionsKt.hash(id, email, created, active, currency, price, lowestFoundPrice, search_form_json, selected, animateShift, interval, unsubscribe_hash, flight_api_version, url);
  }

  @Override
  public String toString() {
    // Debug text shaped like JSON. Values are concatenated as they are, so a null email prints as
    // "null" inside quotes.
    return "Watchdog " +
        '{' +
        "\"id\":" + id +
        ",\"email\":" + '\"' + email + '\"' +
        ",\"created\":" + '\"' + created + '\"' +
        ",\"active\":" + active +
        ",\"currency\":" + '\"' + currency + '\"' +
        ",\"price\":" + price +
        ",\"lowestFoundPrice\":" + lowestFoundPrice +
        ",\"search_form_json\":" + search_form_json +
        ",\"selected\":" + selected +
        ",\"animateShift\":" + animateShift +
        ",\"interval\":" + '\"' + interval + '\"' +
        ",\"unsubscribe_hash\":" + '\"' + unsubscribe_hash + '\"' +
        ",\"flight_api_version\":" + '\"' + flight_api_version + '\"' +
        ",\"url\":" + '\"' + url + '\"' +
        ",}";
  }

  @Override
  public int compareTo(Watchdog watchdog) {
    // Orders by creation day, earliest first. If this alert is one day newer, the difference is
    // 86,400,000 and signum gives 1. Both alerts need a parseable created value.
    return Long.signum(getCreatedToLong() - watchdog.getCreatedToLong());
  }
}
