package com.brinetec.android.plugin.location;

import android.os.Looper;

/**
 * The thread the provider updates arrive on: it gets a looper, hands it to the service, asks for
 * updates and runs the looper until a LocationCallback or the LocationTimeoutTask stops it.
 */
final class LocationPollThread extends Thread {
  private final LocationService service;

  LocationPollThread(LocationService service) {
    this.service = service;
  }

  @Override
  public void run() {
    Looper.prepare();
    LocationService.setLooper(service, Looper.myLooper());
    LocationService.requestUpdates(service);
    Looper.loop();
  }
}
