// Stand-in for the map SDK's location; written from this app's callers.
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

/**
 * A device fix with its city and address.
 */
public class AMapLocation extends Location {

    private final String city;
    private final String address;

    AMapLocation(Location fix, Address place) {
        super(fix);
        city = place.getLocality() != null ? place.getLocality() : "";
        address = place.getAddressLine(0) != null ? place.getAddressLine(0) : "";
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }
}
