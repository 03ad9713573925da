// Stand-in for the map SDK's location; written from this app's callers.
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

/**
 * A device fix with its city and address. Error code 0: found; 1: no fix; 2: fix without an
 * address. City and address are "" when unknown.
 */
public class AMapLocation extends Location {

    private final int errorCode;
    private final String city;
    private final String address;

    AMapLocation(Location fix, Address place) {
        super(fix != null ? fix : new Location(""));
        errorCode = fix == null ? 1 : place == null ? 2 : 0;
        city = place != null && place.getLocality() != null ? place.getLocality() : "";
        address = place != null && place.getAddressLine(0) != null ? place.getAddressLine(0) : "";
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }
}
