package com.brinetec.android.plugin.location;

import android.os.Looper;

/**
 * The bound of one locate: polls the last known location (LocationService.locateOnce, at most
 * about 10 s), then cancels the service, removes its listeners and stops its looper, so an update
 * that comes later changes nothing.
 */
final class LocationTimeoutTask implements Runnable {
  private final LocationService service;

  LocationTimeoutTask(LocationService service) {
    this.service = service;
  }

  @Override
  public void run() {
    LocationService.locateOnce(service);
    LocationService.cancel(service);
    LocationService.stopUpdates(service);
    Looper looper = LocationService.getLooper(service);
    if (looper != null) {
      looper.quit();
    }
  }
}
