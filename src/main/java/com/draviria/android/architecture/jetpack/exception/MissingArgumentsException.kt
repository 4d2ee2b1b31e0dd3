package com.draviria.android.architecture.jetpack.exception

/**
 * This exception indicates missing arguments.
 * */
class MissingArgumentsException : RuntimeException()
