/*
 * Holds one address with its point and a viewport rectangle given by its north-east and south-west
 * corners, and derives the rectangle's midpoint and a single size figure from those corners. Every
 * field starts null and the setters accept any value, so both derived getters first check that
 * both corners are set and return null otherwise.
 */
package com.lv.imanara.core.module.data;

import com.google.android.gms.maps.model.LatLng;

public class AddressComponent {

    /**
     * Prints null for any LatLng field that is not yet set.
     */
    @Override
    public String toString() {
        return "AddressComponent{" +
                "address='" + address + '\'' +
                ", latLng=" + latLng +
                ", viewportNorthEastLatLng=" + viewportNorthEastLatLng +
                ", viewportSouthWestLatLng=" + viewportSouthWestLatLng +
                '}';
    }

    private String address = null;
    private LatLng latLng = null;
    private LatLng viewportNorthEastLatLng = null;
    private LatLng viewportSouthWestLatLng = null;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getViewportNorthEastLatLng() {
        return viewportNorthEastLatLng;
    }

    public void setViewportNorthEastLatLng(LatLng viewportNorthEastLatLng) {
        this.viewportNorthEastLatLng = viewportNorthEastLatLng;
    }

    public LatLng getViewportSouthWestLatLng() {
        return viewportSouthWestLatLng;
    }

    public void setViewportSouthWestLatLng(LatLng viewportSouthWestLatLng) {
        this.viewportSouthWestLatLng = viewportSouthWestLatLng;
    }

    /**
     * Averages the two corners' latitudes and longitudes; for corners (35.7, 139.8) and (35.6,
     * 139.6) it returns (35.65, 139.7), and it returns null if either corner is unset.
     */
    public LatLng getViewportCenterLatLng() {

        if (viewportSouthWestLatLng != null && viewportNorthEastLatLng != null) {
            double latitude = (viewportNorthEastLatLng.latitude + viewportSouthWestLatLng.latitude) / 2f;
            double longitude = (viewportNorthEastLatLng.longitude + viewportSouthWestLatLng.longitude) / 2f;
            return new LatLng(latitude, longitude);
        }

        return null;
    }

    public Integer getRange() {
        double range = 0f;
        if (viewportSouthWestLatLng != null && viewportNorthEastLatLng != null) {

            // Each span is scaled by its own fixed factor and the larger one is kept; corners
            // (35.7, 139.8) and (35.6, 139.6) give 11100 and 18200, so 18200 is returned, and on a
            // tie the latitude figure is kept.
            double deltaLatitude = Math.abs(viewportNorthEastLatLng.latitude - viewportSouthWestLatLng.latitude) * 111000f;
            double deltaLongitude = Math.abs(viewportNorthEastLatLng.longitude - viewportSouthWestLatLng.longitude) * 91000f;
            if (deltaLatitude < deltaLongitude) {
                range = deltaLongitude;
            } else {
                range = deltaLatitude;
            }
            // The cast drops the fraction rather than rounding it.
            return (int) range;
        }

        return null;
    }


}
