package com.brinetec.android.plugin.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.veltevio.third_sdk.SystemManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * Static helpers that read device identifiers, storage state, root markers and permissions
 * declared in the manifest.
 */
public final class DeviceInfo
{
	
  /**
   * Tries WifiInfo first. If that fails, it makes up to 10 rounds 100 ms apart (about 0.9 s of
   * sleep) over three sources in a fixed order. Returns null if every source fails. It may briefly
   * change the Wi-Fi state.
   */
  public static String getWifiMacAddress(Context context)
  {
    WifiManager wifiManager = (WifiManager)context.getSystemService("wifi");
    String macAddress = getMacFromWifiInfo(wifiManager);
    if (macAddress != null)
    {
      return macAddress;
    }
    // Wi-Fi is switched on temporarily when it is neither enabled nor enabling
    boolean enabledHere = true;
    if ((wifiManager.getWifiState() != WifiManager.WIFI_STATE_ENABLED) && (wifiManager.getWifiState() != WifiManager.WIFI_STATE_ENABLING))
      wifiManager.setWifiEnabled(true);
    else
      enabledHere = false;
    for (int i = 0; i < 10; i++)
    {
      // The first round runs without a delay.
      if (i != 0)
        try {
          Thread.sleep(100L);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      macAddress = getMacFromWifiInfo(wifiManager);
      if (macAddress != null)
        break;
      macAddress = getMacFromNetworkInterface();
      if (macAddress != null)
        break;
      macAddress = readWlanMacFromFile();
      if (macAddress != null)
        break;
    }
    // Wi-Fi is switched off again only if this method switched it on. Wi-Fi that the user enabled
    // is left on.
    if (enabledHere)
      wifiManager.setWifiEnabled(false);
    return macAddress;
  }

  /**
   * Returns null when there is no connection info or no address. Otherwise the address is trimmed.
   */
  private static String getMacFromWifiInfo(WifiManager wifiManager)
  {
    WifiInfo wifiInfo = SystemManager.getConnectionInfo(wifiManager);
    if ((wifiInfo == null) || (SystemManager.getMacAddress(wifiInfo) == null))
    {
      return null;
    }
    return SystemManager.getMacAddress(wifiInfo).trim();
  }

  /**
   * Checks only for an su file at these two paths.
   */
  public static boolean isDeviceRooted()
  {
    if (new File("/system/bin/su").exists()) return true;

	return new File("/system/xbin/su").exists();
  }
  
  public static boolean isSdCardMounted() {
	return Environment.getExternalStorageState().equals("mounted");
  }
  
  public static boolean hasReceiveSmsPermission(Context context) {
	try {
	  PackageManager pkgManager = context.getPackageManager();
	  // GET_PERMISSIONS fills requestedPermissions. This tells whether the permission is
	  // declared, not whether it is granted.
	  PackageInfo info = pkgManager.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
	  String[] permissionArrays = info.requestedPermissions;
	  if (permissionArrays == null || permissionArrays.length <= 0) {
	    return false;
	  }
	  for (String permString : permissionArrays) {
	    if ("android.permission.RECEIVE_SMS".equals(permString)) return true;
	  }
	  return false;
	} catch (Exception e) {
	  e.printStackTrace();
	}
	return false;
  }
  
  /**
   * Reads the first line of the wlan0 address through a cat process and uppercases it. Returns
   * null when there is no output or an IOException occurs.
   */
  private static String readWlanMacFromFile() {
	try {
	  Runtime runtime = Runtime.getRuntime();
	  Process process = runtime.exec("cat /sys/class/net/wlan0/address");
	  InputStreamReader inputStream = new InputStreamReader(process.getInputStream());
	  LineNumberReader lineNumReader = new LineNumberReader(inputStream);
	  try {
	    String macFromFile = lineNumReader.readLine();
	    if (macFromFile != null)
	      return macFromFile.trim().toUpperCase();
	  } finally {
	    process.destroy();
	    lineNumReader.close();
	  }
	} catch (IOException e) {
	  e.printStackTrace();
	}
	return null;
  }
  
  public static boolean hasReadSmsPermission(Context context) {
	try {
	  PackageManager pkgManager = context.getPackageManager();
	  PackageInfo info = pkgManager.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
	  String[] permissionArrays = info.requestedPermissions;
	  if (permissionArrays == null || permissionArrays.length <= 0) {
	    return false;
	  }
	  for (String permString : permissionArrays) {
	    if ("android.permission.READ_SMS".equals(permString)) return true;
	  }
	  return false; 
	} catch (Exception e) {
	 e.printStackTrace();
	}
	return false; 
  }
  
  @SuppressLint("NewApi")
  private static String getMacFromNetworkInterface() {
	NetworkInterface ifc = null;
	String addrStr = null, macString = null;
    try {
      Enumeration<NetworkInterface> ifaceElements = NetworkInterface.getNetworkInterfaces();
      while (ifaceElements.hasMoreElements()) {
        ifc = ifaceElements.nextElement();
        Enumeration<InetAddress> inetAddrElements = ifc.getInetAddresses();
        while (inetAddrElements.hasMoreElements()) {
          InetAddress inetAddr = inetAddrElements.nextElement();
          if (!inetAddr.isLoopbackAddress()) {
            addrStr = inetAddr.getHostAddress();
            break;
          }
        }
        if (addrStr != null) {
          break;
        }
      }
      InetAddress inetAddr = InetAddress.getByName(addrStr);
      NetworkInterface iface = NetworkInterface.getByInetAddress(inetAddr);
      byte[] macBuf = SystemManager.getHardwareAddress(iface);  
      StringBuffer macBuffer = new StringBuffer(macBuf.length);
      for (byte macByte : macBuf) {
        // The mask turns negative bytes into 0-255, so -1 becomes "ff" and not eight digits.
        // Single digits get a leading zero.
        String mac = Integer.toHexString(macByte & 0xff);
        if (mac.length() == 1) {
          macBuffer.append("0");
        }
        macBuffer.append(mac);
      } 
      macString = String.valueOf(macBuffer).trim().toUpperCase();
    } catch (Exception e) {
      e.printStackTrace();
    } 
	return macString;
  }

  public static String getDeviceId(Context context)
  {
    TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
    return SystemManager.getDeviceId(telephonyManager);
  }

  public static String getSubscriberId(Context context)
  {
    TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
    return SystemManager.getSubscriberId(telephonyManager);
  }
}
