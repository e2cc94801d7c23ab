package com.brinetec.android.plugin.location;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.veltevio.third_sdk.SystemManager;
import com.brinetec.android.plugin.util.ResourceUtil;

/**
 * Gets a device location from the network and GPS providers, then publishes it as a cookie and as
 * stored preference values. lastLocation is static, so all instances share one value and overwrite
 * it.
 */
public final class LocationService
{
  private LocationManager locationManager;
  private static LocationInfo lastLocation;
  private LocationListener gpsListener;
  private LocationListener networkListener;
  private Looper looper;
  private boolean cancelled;
  private Context context;
  private int pollAttempts = 0;
  private Thread locatePollThread;

  public static LocationInfo getLastLocation()
  {
    return lastLocation;
  }

  /**
   * Removes only the listeners that requestUpdates registered and nulls them, so a repeated call
   * does nothing.
   */
  public static void stopUpdates(LocationService service)
  {
    if (service.gpsListener != null)
    {
      service.locationManager.removeUpdates(service.gpsListener);
      service.gpsListener = null;
    }
    if (service.networkListener != null)
    {
      service.locationManager.removeUpdates(service.networkListener);
      service.networkListener = null;
    }
  }

  public static void setLooper(LocationService service, Looper looper)
  {
    service.looper = looper;
  }

  public static void saveLocation(LocationService service, LocationInfo locationInfo)
  {
    service.storeLocation(locationInfo);
  }

  public static void setLastLocation(LocationInfo locationInfo)
  {
    lastLocation = locationInfo;
  }

  /**
   * Writes a cookie named PPI_location for the URL from Config, then syncs so WebViews can read
   * it.
   */
  public static void setLocationCookie(String cookieValue)
  {
    CookieManager manager = CookieManager.getInstance();
    manager.setAcceptCookie(true);
    manager.setCookie(Config.getCookieUrl(), "PPI_location=" + cookieValue);
    CookieSyncManager.getInstance().sync();
  }

  public LocationService(Context context)
  {
    this.context = context;
    this.locationManager = ((LocationManager)context.getSystemService("location"));
  }

  public static Looper getLooper(LocationService service)
  {
    return service.looper;
  }

  /**
   * Coordinates are saved as decimal strings, e.g. 31.23 is stored as "31.23".
   */
  private void storeLocation(LocationInfo locationInfo)
  {
    double lat = locationInfo.latitude, lon = locationInfo.longitude;
    ResourceUtil.saveValue(this.context, Config.getPreferencesName(), "brinetecLat", String.valueOf(lat));
    ResourceUtil.saveValue(this.context, Config.getPreferencesName(), "brinetecLon", String.valueOf(lon));
  }

  public static LocationInfo getCurrentLocation()
  {
    return lastLocation;
  }

  public static void cancel(LocationService service)
  {
    service.cancelled = true;
  }

  /**
   * The interval in milliseconds comes from the LbsTime config value. It stays 1000 when that
   * value is missing or not an integer. A listener is created only for a provider that is enabled.
   * The stored looper is passed with each request.
   */
  public static void requestUpdates(LocationService service)
  {
    int intervalMs = 1000;

    try {
      intervalMs = Integer.parseInt(Config.getValue("LbsTime"));
    }
    catch (Exception ignored) {
    }
    if (service.locationManager.isProviderEnabled("network")) {
      service.networkListener = new LocationCallback(service);
      SystemManager.requestLocationUpdates(service.locationManager, "network", intervalMs, 1.0F, service.networkListener, service.looper);
    }
    if (service.isGpsEnabled()) {
      service.gpsListener = new LocationCallback(service);
      SystemManager.requestLocationUpdates(service.locationManager, "gps", intervalMs, 1.0F, service.gpsListener, service.looper);
    }
  }

  private boolean isGpsEnabled()
  {
    return this.locationManager.isProviderEnabled("gps");
  }

  /**
   * Starts the poll thread and the timeout task on separate threads. Both get this instance.
   */
  public final void start2()
  {
    locatePollThread = new LocationPollThread(this);
    locatePollThread.start();
    new Thread(new LocationTimeoutTask(this)).start();
  }

  /**
   * Asks for the best enabled provider with fine accuracy and low power. GPS replaces that choice
   * whenever GPS is enabled or no provider matches.
   */
  public static void locateOnce(LocationService service)
  {
    LocationManager manager = service.locationManager;
    Criteria criteria = new Criteria();
    criteria.setAccuracy(Criteria.ACCURACY_FINE);
    criteria.setAltitudeRequired(false);
    criteria.setBearingRequired(false);
    criteria.setCostAllowed(true);
    criteria.setPowerRequirement(Criteria.POWER_LOW);

    String provider = manager.getBestProvider(criteria, true);
    if ((provider == null) || (service.isGpsEnabled())) {
      provider = "gps";
    }
    Location location = null;

    // Poll the last known location until one is available or the attempt limit is reached
    while ((location == null) && (service.pollAttempts < 1000)) {
      location = SystemManager.getLastKnownLocation(manager, provider);
      // pollAttempts is a field that is never reset, so all calls on one instance share the
      // 1000-attempt limit (about 10 s at 10 ms per sleep). Once it is used up, later calls do not poll.
      service.pollAttempts += 1;
      try {
        Thread.sleep(10L);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }

    // A cancelled service discards a found location and leaves lastLocation and the cookie
    // unchanged.
    if ((location != null) && (!(service.cancelled))) {
      lastLocation = new LocationInfo();
      lastLocation.longitude = location.getLongitude();
      lastLocation.latitude = location.getLatitude();
      // The cookie value is "longitude,latitude" before encoding, e.g. "121.47,31.23".
      setLocationCookie(Config.encode(new StringBuilder(String.valueOf(lastLocation.longitude)).toString() + "," + lastLocation.latitude));
      service.storeLocation(lastLocation);
    }
  }
}
