// Stands in for Firebase Realtime Database's com.google.firebase.database.GenericTypeIndicator:
// an anonymous subclass names the type DataSnapshot.getValue converts to.
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}
