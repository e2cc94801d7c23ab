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
  private int res = 0;
  private Thread locatePollThread;

  public static LocationInfo getLastLocation()
  {
    return lastLocation;
  }

  /**
   * Removes only the listeners that requestUpdates registered and nulls them, so a repeated call
   * does nothing.
   */
  public static void stopUpdates(LocationService paramLocationService)
  {
    if (paramLocationService.gpsListener != null)
    {
      paramLocationService.locationManager.removeUpdates(paramLocationService.gpsListener);
      paramLocationService.gpsListener = null;
    }
    if (paramLocationService.networkListener != null)
    {
      paramLocationService.locationManager.removeUpdates(paramLocationService.networkListener);
      paramLocationService.networkListener = null;
    }
  }

  public static void setLooper(LocationService paramLocationService, Looper paramLooper)
  {
    paramLocationService.looper = paramLooper;
  }

  public static void saveLocation(LocationService paramLocationService, LocationInfo paramLocationInfo)
  {
    paramLocationService.storeLocation(paramLocationInfo);
  }

  public static void setLastLocation(LocationInfo paramLocationInfo)
  {
    lastLocation = paramLocationInfo;
  }

  /**
   * Writes a cookie named PPI_location for the URL from Config, then syncs so WebViews can read
   * it.
   */
  public static void setLocationCookie(String paramString)
  {
    CookieManager manager = CookieManager.getInstance();
    manager.setAcceptCookie(true);
    manager.setCookie(Config.getCookieUrl(), "PPI_location=" + paramString);
    CookieSyncManager.getInstance().sync();
  }

  public LocationService(Context context)
  {
    this.context = context;
    this.locationManager = ((LocationManager)context.getSystemService("location"));
  }

  public static Looper getLooper(LocationService paramLocationService)
  {
    return paramLocationService.looper;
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

  public static void cancel(LocationService paramLocationService)
  {
    paramLocationService.cancelled = true;
  }

  /**
   * The interval in milliseconds comes from the LbsTime config value. It stays 1000 when that
   * value is missing or not an integer. A listener is created only for a provider that is enabled.
   * The stored looper is passed with each request.
   */
  public static void requestUpdates(LocationService paramLocationService)
  {
    int i = 1000;

    try {
      i = Integer.parseInt(Config.getValue("LbsTime"));
    }
    catch (Exception localException1) {
    }
    if (paramLocationService.locationManager.isProviderEnabled("network")) {
      paramLocationService.networkListener = new LocationCallback(paramLocationService);
      SystemManager.requestLocationUpdates(paramLocationService.locationManager, "network", i, 1.0F, paramLocationService.networkListener, paramLocationService.looper);
    }
    if (paramLocationService.isGpsEnabled()) {
      paramLocationService.gpsListener = new LocationCallback(paramLocationService);
      SystemManager.requestLocationUpdates(paramLocationService.locationManager, "gps", i, 1.0F, paramLocationService.gpsListener, paramLocationService.looper);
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
  public static void locateOnce(LocationService paramLocationService)
  {
    LocationManager localLocationManager = paramLocationService.locationManager;
    Criteria localCriteria = new Criteria();
    localCriteria.setAccuracy(Criteria.ACCURACY_FINE);
    localCriteria.setAltitudeRequired(false);
    localCriteria.setBearingRequired(false);
    localCriteria.setCostAllowed(true);
    localCriteria.setPowerRequirement(Criteria.POWER_LOW);

    String provider = localLocationManager.getBestProvider(localCriteria, true);
    if ((provider == null) || (paramLocationService.isGpsEnabled())) {
      provider = "gps";
    }
    Location localLocation = null;

    // Poll the last known location until one is available or the attempt limit is reached
    while ((localLocation == null) && (paramLocationService.res < 1000)) {
      localLocation = SystemManager.getLastKnownLocation(localLocationManager, provider);
      // res is a field that is never reset, so all calls on one instance share the 1000-attempt
      // limit (about 10 s at 10 ms per sleep). Once it is used up, later calls do not poll.
      paramLocationService.res += 1;
      try {
        Thread.sleep(10L);
      } catch (InterruptedException localInterruptedException) {
        localInterruptedException.printStackTrace();
      }
    }

    // A cancelled service discards a found location and leaves lastLocation and the cookie
    // unchanged.
    if ((localLocation != null) && (!(paramLocationService.cancelled))) {
      lastLocation = new LocationInfo();
      lastLocation.longitude = localLocation.getLongitude();
      lastLocation.latitude = localLocation.getLatitude();
      // The cookie value is "longitude,latitude" before encoding, e.g. "121.47,31.23".
      setLocationCookie(Config.encode(new StringBuilder(String.valueOf(lastLocation.longitude)).toString() + "," + lastLocation.latitude));
      paramLocationService.storeLocation(lastLocation);
    }
  }
}
