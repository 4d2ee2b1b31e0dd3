// Stands in for Firebase's com.google.firebase.Firebase entry point (not served here): the
// receiver of the per-product extension properties such as Firebase.analytics.
package com.google.firebase

object Firebase
