package com.brinetec.android.plugin.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Looper;

/**
 * A provider's location update (network or GPS): kept as the last location, stored and published
 * as LocationService.locateOnce does with a last known location. The first update ends the
 * listening: both listeners are removed and the service's looper stops.
 */
final class LocationCallback implements LocationListener {
  private final LocationService service;

  LocationCallback(LocationService service) {
    this.service = service;
  }

  @Override
  public void onLocationChanged(Location location) {
    LocationInfo info = new LocationInfo();
    info.longitude = location.getLongitude();
    info.latitude = location.getLatitude();
    LocationService.setLastLocation(info);
    LocationService.setLocationCookie(Config.encode(info.longitude + "," + info.latitude));
    LocationService.saveLocation(service, info);
    LocationService.stopUpdates(service);
    Looper looper = LocationService.getLooper(service);
    if (looper != null) {
      looper.quit();
    }
  }
}
