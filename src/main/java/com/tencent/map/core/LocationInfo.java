/*
 * Mutable holder for a named, typed place with address, latitude, longitude and altitude. One
 * constructor takes every value and the other copies all six fields from another instance.
 */
package com.tencent.map.core;

public final class LocationInfo {
    public String address;
    public double altitude;
    public double latitude;
    public double longitude;
    public String name;
    public String type;

    /**
     * A null argument throws NullPointerException; the string references are shared with the
     * source rather than duplicated.
     */
    public LocationInfo(LocationInfo locationInfo) {
        this.name = null;
        this.type = null;
        this.address = null;
        this.latitude = 0.0d;
        this.longitude = 0.0d;
        this.altitude = 0.0d;
        this.name = locationInfo.name;
        this.type = locationInfo.type;
        this.address = locationInfo.address;
        this.latitude = locationInfo.latitude;
        this.longitude = locationInfo.longitude;
        this.altitude = locationInfo.altitude;
    }

    public LocationInfo(String name, String type, String address, double latitude, double longitude, double altitude) {
        this.name = null;
        this.type = null;
        this.address = null;
        this.latitude = 0.0d;
        this.longitude = 0.0d;
        this.altitude = 0.0d;
        this.name = name;
        this.type = type;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }
}
