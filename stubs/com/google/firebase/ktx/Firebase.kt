// Stands in for Firebase's older com.google.firebase.ktx.Firebase entry point (not served here):
// the receiver of the ktx extension properties such as Firebase.remoteConfig.
package com.google.firebase.ktx

object Firebase
