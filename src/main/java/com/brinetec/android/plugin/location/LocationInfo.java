package com.brinetec.android.plugin.location;

/** A place found by LocationService, in degrees. */
public final class LocationInfo {
  public double latitude;
  public double longitude;
}
