/*
 * Gathers device and app details: MAC address, Android ID, package and version names, IP address,
 * screen size and orientation, plus build fields and random UUIDs. Every method is static. MAC,
 * Android ID, package name and version name are cached in public static fields and looked up again
 * only while the cached value is empty, so a failed lookup is retried on the next call.
 * getMacAddress falls back to getWlanMacFromInterface and then readWlanMacFile when the Wi-Fi
 * service reports the fixed address 02:00:00:00:00:00. Most failures are swallowed and turned into
 * empty strings or 0.0.0.0.
 */
package com.elvoria.pay.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.UUID;

/**
 * 获取设备信息的类
 */
public class DeviceInfo {

	public static int versionCode;
	public static String androidId;
	public static String packageName = "";
	public static String versionName = "";
	public static String osVersion = "";
	/**
	 * Holds the MAC as lowercase hex with the colons removed.
	 */
	public static String macAddress = "";

	/**
	 * 获取mac地址, 系统返回默认地址时改从网卡读取
	 */
	public static String getMacAddress(Context context) {
		String mac;
		try {
			if (!TextUtils.isEmpty(macAddress)) {
				return macAddress;
			}
			WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			mac = "02:00:00:00:00:00";
			// Only when the service returns exactly this fixed address does it try the wlan0
			// interface and then the sysfs file; if both give nothing, mac keeps the fixed
			// address.
			if ((wifiInfo != null)
					&& ("02:00:00:00:00:00".equals(wifiInfo
							.getMacAddress()))) {
				try {
					// Null (no wlan0 or an error) and "" (no hardware address) both count as
					// empty, so either one sends the lookup on to the file.
					String interfaceMac = getWlanMacFromInterface();
					if (!TextUtils.isEmpty(interfaceMac)) {
						mac = interfaceMac;
					} else {
						String fileMac = readWlanMacFile(wifiManager);
						if (!TextUtils.isEmpty(fileMac)) {
							mac = fileMac;
						}
					}
				} catch (IOException e) {
					// 获取mac地址错误.
					Log.e("MobileAccess",
							"Erreur lecture propriete Adresse MAC");
				} catch (Exception e) {
					Log.e("MobileAcces",
							"Erreur lecture propriete Adresse MAC ");
				}
			} else {
				// Any other answer from the service is used as is; a missing WifiInfo or address
				// gives an empty string, which leaves the cache empty and so leads to a new lookup
				// on the next call.
				if ((wifiInfo == null)
						|| (wifiInfo.getMacAddress() == null)) {
					mac = "";
				} else {
					mac = wifiInfo.getMacAddress();
				}

			}
		} catch (Exception ex) {
			return "";
		}
		if (mac == null) {
			return "";
		}
		try {
			// Example: "AA:BB:CC:00:11:22" becomes "aabbcc001122"; an empty mac is stored as
			// empty, so the cache stays unfilled.
			macAddress = mac.replaceAll(":", "").toLowerCase();
		} catch (Exception ex) {
			return "";
		}
		return macAddress;
	}

	/**
	 * 从 wlan0 网卡读取mac地址
	 */
	public static String getWlanMacFromInterface() {
		// Scans every interface for one named wlan0, ignoring case; returns null if there is none
		// or enumeration throws, and "" if it has no hardware address.
		try {
			List<NetworkInterface> interfaces = Collections.list(NetworkInterface
					.getNetworkInterfaces());
			for (NetworkInterface networkInterface : interfaces) {
				if ("wlan0".equalsIgnoreCase(networkInterface.getName())) {
					byte[] address = networkInterface.getHardwareAddress();
					if (address == null) {
						return "";
					}
					StringBuilder mac = new StringBuilder();
					for (byte b : address) {
						// Each byte becomes two uppercase hex digits and a colon, e.g. {0x0A,
						// 0xFF} gives "0A:FF:"; the trailing colon is then removed.
						mac.append(String.format("%02X:", b));
					}
					if (mac.length() > 0) {
						mac.deleteCharAt(mac.length() - 1);
					}
					return mac.toString();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 从系统文件读取mac地址, 读取后恢复原来的wifi状态
	 */
	public static String readWlanMacFile(WifiManager wifiManager) throws IOException {
		// Wi-Fi is switched on before the file is read; the finally block turns it back on only if
		// the state at entry was WIFI_STATE_ENABLED, so any other state, enabling included, ends
		// with Wi-Fi switched off.
		int wifiState = wifiManager.getWifiState();
		wifiManager.setWifiEnabled(true);
		File file = new File("/sys/class/net/wlan0/address");
		FileInputStream in = null;
		StringWriter writer = new StringWriter();
		try {
			in = new FileInputStream(file);
			char[] buffer = new char[2048];
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(in, "UTF-8"));
			while (true) {
				// Reads the whole file in chunks of up to 2048 chars until the end of the stream.
				int count = reader.read(buffer);
				if (count == -1) {
					break;
				}
				writer.write(buffer, 0, count);
			}

		} finally {
			wifiManager.setWifiEnabled(WifiManager.WIFI_STATE_ENABLED == wifiState);
			if (in != null) {
				in.close();
			}
		}

		// trim removes surrounding whitespace such as a trailing newline.
		return writer.toString().trim();

	}

	/**
	 * 获取设备ID androidId
	 */
	public static String getAndroidId(Context context) {
		try {
			if (TextUtils.isEmpty(androidId)) {
				// A null result becomes "" so callers never get null; an empty value is looked up
				// again on the next call.
				androidId = Settings.Secure.getString(context.getContentResolver(),
						"android_id");
				if (androidId == null) {
					androidId = "";
				}
			}
		} catch (Exception e) {
			androidId = "";
		}
		return androidId;
	}

	public static String getModel() {
		return android.os.Build.MODEL;
	}

	/**
	 * 获取设备SDK 版本
	 */
	public static int getSdkVersion() {
		return android.os.Build.VERSION.SDK_INT;
	}

	/**
	 * 获取设备品牌
	 */
	public static String getBrand() {

		return android.os.Build.BRAND;
	}

	/**
	 *  当前应用包名
	 *  packagename
	 */
	public static String getPackageName(Context context) {

		try {

			if (TextUtils.isEmpty(packageName)) {

				PackageManager packageManager = context.getPackageManager();

				PackageInfo packageInfo = packageManager.getPackageInfo(
						context.getPackageName(), 0);

				packageName = packageInfo.packageName;

			}

		} catch (Exception e) {

			e.printStackTrace();

			// On failure returns "" without touching the cache, so the lookup is retried.
			return "";

		}

		return packageName;

	}


	public static UUID generateUuid() {

		UUID u = null;

		try {

			// Returns a random version 4 UUID; the result is null only if randomUUID throws.
			u = UUID.randomUUID();

		} catch (Exception e) {


		}

		return u;

	}


	/**
	 * 获取当前应用版本名
	 */
	public static String getVersionName(Context context) {

		try {

			if (TextUtils.isEmpty(versionName)) {

				PackageManager packageManager = context.getPackageManager();

				PackageInfo packageInfo = packageManager.getPackageInfo(
						context.getPackageName(), 0);

				// PackageInfo.versionName may be null; the field then holds null, and since
				// isEmpty treats null as empty, the lookup repeats on the next call.
				versionName = packageInfo.versionName;

			}

		} catch (Exception e) {

			e.printStackTrace();

			return "";

		}

		return versionName;

	}


	public static String getIpAddress(Context context) {

		try {

			String ip = "0.0.0.0";

			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo networkInfo = connectivityManager
					.getActiveNetworkInfo();

			if (networkInfo == null)
				
				return ip;

			if (!(networkInfo.isConnected()))
				return ip;

			// 移动网络
			if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				// Returns the first non-loopback IPv4 address of any interface in enumeration
				// order, not only the mobile one.
				try {

					Enumeration<NetworkInterface> interfaces = NetworkInterface
							.getNetworkInterfaces();
					while (interfaces.hasMoreElements()) {
						Enumeration<InetAddress> addresses = interfaces
								.nextElement().getInetAddresses();
						while (addresses.hasMoreElements()) {
							InetAddress address = addresses
									.nextElement();
							if ((!address.isLoopbackAddress())
									&& ((address instanceof Inet4Address))) {
								return address.getHostAddress();
							}
						}
					}
					return ip;
				} catch (SocketException e) {
					e.printStackTrace();
					return ip;
				}
			}
			// wifi
			if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				WifiManager wifiManager = (WifiManager) context
						.getSystemService(Context.WIFI_SERVICE);
				WifiInfo wifiInfo = wifiManager.getConnectionInfo();
				int address = wifiInfo.getIpAddress();
				// The int holds the address with the first octet in the low byte, e.g. 0x0101A8C0
				// gives 192.168.1.1.
				return (address & 0xFF) + "."
						+ ((address >> 8) & 0xFF) + "." + ((address >> 16) & 0xFF)
						+ "." + ((address >> 24) & 0xFF);
			}
			if (networkInfo.getType() != ConnectivityManager.TYPE_ETHERNET)
				return ip;
			// 有线网络
			try {
				// Same scan as the mobile branch; a SocketException falls through to 0.0.0.0.
				Enumeration<NetworkInterface> interfaces = NetworkInterface
						.getNetworkInterfaces();
				while (interfaces.hasMoreElements()) {
					Enumeration<InetAddress> addresses = interfaces
							.nextElement().getInetAddresses();
					while (addresses.hasMoreElements()) {
						InetAddress address = addresses
								.nextElement();
						if ((!address.isLoopbackAddress())
								&& ((address instanceof Inet4Address))) {
							return address.getHostAddress();
						}
					}
				}
			} catch (SocketException e) {
			}
			return ip;
		} catch (Exception e) {

			return "0.0.0.0";
		}

	}

	
	/**
	 *屏幕分辨率 
	 *resolution
	 */
	public static String getScreenResolution(Context context){
	    	
	    	 int vWidth=context.getResources().getDisplayMetrics().widthPixels;
	    	 
	    	 int vHeight=context.getResources().getDisplayMetrics().heightPixels;
	    	 
	    	 // Formats the size as width*height in pixels, e.g. 1080*1920.
	    	 return vWidth+"*"+vHeight;
	 }
	   
	    /**
	     * 横竖屏 orientation
	     */
	   public static int getOrientation(Context context){
	    	
	    	// Returns 2 for landscape and 1 for any other orientation, portrait or undefined.
	    	if(context.getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){
	    		
	    		return 2;
	    		
	    	}else{
	    		
	    		return 1;	
	    		
	    	}
	    	
	    }

}
