// Stands in for FragNav's logger interface (com.ncapdevi:frag-nav, not served on Maven Central):
// the controller reports the errors it catches to it.
package com.ncapdevi.fragnav;

public interface FragNavLogger {
    void error(String message, Throwable throwable);
}
