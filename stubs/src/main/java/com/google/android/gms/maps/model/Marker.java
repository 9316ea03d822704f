// Stand-in for the Google Maps SDK Marker: a marker kept on a GoogleMap stand-in until removed.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Marker {
    private final MarkerOptions options;
    private final Collection<Marker> shownOn;

    public Marker(MarkerOptions options, Collection<Marker> shownOn) {
        this.options = options;
        this.shownOn = shownOn;
    }

    public String getTitle() {
        return options.getTitle();
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void remove() {
        shownOn.remove(this);
    }
}
