// Stand-in for the map SDK's location callback; written from this app's callers.
package com.amap.api.location;

/**
 * Receives a location on the main thread.
 */
public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
