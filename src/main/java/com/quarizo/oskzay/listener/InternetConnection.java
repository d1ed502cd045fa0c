/*
 * Declares one no-argument callback, onIntenetConnected, for implementers to handle.
 */
package com.quarizo.oskzay.listener;

public interface InternetConnection {
    void onIntenetConnected();
}
