// Stands in for the renamed fraud-prevention SDK's com.aldabex.mobile.fortersdk.models.NavigationType.
package com.aldabex.mobile.fortersdk.models;

public enum NavigationType {
    SEARCH
}
