// Stands in for the ARCore exceptions (com.google.ar:core) that the app catches; the AR device's stand-in throws none.
package com.google.ar.core.exceptions

class CameraNotAvailableException : Exception()

open class UnavailableException : Exception()

class UnavailableDeviceNotCompatibleException : UnavailableException()

class FatalException : RuntimeException()
