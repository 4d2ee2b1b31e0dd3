// Stands in for the fraud-prevention SDK's com.forter.mobile.fortersdk.models.NavigationType.
package com.forter.mobile.fortersdk.models;

public enum NavigationType {
    SEARCH
}
