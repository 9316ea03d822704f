// Stand-in for Play services' LocationSettingsResponse: the answer that the device's location settings serve the requests.
package com.google.android.gms.location;

public class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
