// Stands in for the renamed fraud-prevention SDK's com.forter.mobile.fortersdk.models.NavigationType.
package com.forter.mobile.fortersdk.models;

public enum NavigationType {
    SEARCH
}
