/*
 * Carries the values sent to create an alert: token, API version, price, url, brand, locale,
 * currency, email and the search forms. Everything is fixed in the constructor, and only locale,
 * currency and email have setters to change them afterwards.
 */
package com.draviria.android.search.watchdog.model;

import com.draviria.android.search.watchdog.network.BeSearchForm;

import java.util.List;

public class WatchdogForm {
  private String auth_token;
  private String flights_api_v;
  private Float price;
  private String url;
  private String brand;
  private String locale;

  private String currency;
  private String email;
  private List<BeSearchForm> search;

  /**
   * Maps flutterLocale, flutterCurrency and beEmail onto locale, currency and email. beSearchForms
   * is stored as search by reference.
   */
  public WatchdogForm(String auth_token, String flights_api_v, Float price, String url, String brand,
                      List<BeSearchForm> beSearchForms, String flutterLocale, String flutterCurrency, String beEmail) {
    this.auth_token = auth_token;
    this.flights_api_v = flights_api_v;
    this.price = price;
    this.url = url;
    this.brand = brand;
    this.locale = flutterLocale;
    this.currency = flutterCurrency;
    this.email = beEmail;

    setLocale(flutterLocale);
    setCurrency(flutterCurrency);
    setEmail(beEmail);
    this.search = beSearchForms;
  }

  public void setLocale(String locale) {
    this.locale = locale;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  @Override
  public String toString() {
    // Prints every field, auth_token included. The search list is printed through its own
    // toString.
    return "WatchdogForm{" +
        "auth_token='" + auth_token + '\'' +
        ", flights_api_v='" + flights_api_v + '\'' +
        ", price=" + price +
        ", url='" + url + '\'' +
        ", brand='" + brand + '\'' +
        ", locale='" + locale + '\'' +
        ", currency='" + currency + '\'' +
        ", email='" + email + '\'' +
        ", search=" + search +
        '}';
  }
}
