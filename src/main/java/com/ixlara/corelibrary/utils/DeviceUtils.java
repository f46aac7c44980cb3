/*
 * Static helpers that read device, telephony, display and package facts from Android services,
 * system files and settings, and turn them into strings or small integer codes. Many readers catch
 * their own failures and return a fallback such as "", "0", 0 or null instead of throwing. Two
 * helpers keep state between calls in preferences: getDeviceToken caches a generated identifier,
 * and isSIMCardChange saves the last IMSI it saw so the next call compares against it. Several
 * screen helpers cast their Context to Activity, getNavigationBarHeight depends on
 * checkDeviceHasNavigationBar, and the store and TTS launchers report failure through
 * DialogUtils.showToast.
 */
package com.ixlara.corelibrary.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.corelibrary.log.Logger;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public final class DeviceUtils {

	/**
	 * Picks MB only when the MB value, rounded up to two decimals, is strictly above 1; otherwise
	 * it divides again by 1024 for KB, also two decimals rounded up. Example: 1572864 bytes gives
	 * 1.5, so "1.5MB"; 512000 gives 0.49 MB, so it falls through to 500.00 and "500.0KB"; exactly
	 * 1048576 gives 1.0, which is not above 1, so "1024.0KB". The float conversion drops trailing
	 * zeros from the text.
	 */
	public static String Bytes2KB(long bytes) {
		BigDecimal filesize = new BigDecimal(bytes);
		BigDecimal megabyte = new BigDecimal(1024 * 1024);
		float returnValue = filesize.divide(megabyte, 2, BigDecimal.ROUND_UP)
				.floatValue();
		if (returnValue > 1) {
			return (returnValue + "MB");
		}
		BigDecimal kilobyte = new BigDecimal(1024);
		returnValue = filesize.divide(kilobyte, 2, BigDecimal.ROUND_UP)
				.floatValue();
		return (returnValue + "KB");
	}

	/**
	 * allow the screen to turn off again
	 * */
	public static void cancleKeepScreenOn(Activity activity) {
		// Undoes setKeepScreenOn for this activity's window.
		activity.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/**
	 * Starts from the framework's config_showNavigationBar boolean, then lets the qemu.hw.mainkeys
	 * system property override it: "1" means no bar and "0" means a bar. SystemProperties is
	 * reached by reflection. A reflective failure, or any other property value, leaves the
	 * resource answer in place, and a missing resource leaves false.
	 */
	public static boolean checkDeviceHasNavigationBar(Context context) {
		boolean hasNavigationBar = false;
		Resources rs = context.getResources();
		int id = rs.getIdentifier("config_showNavigationBar", "bool",
				"android");
		if (id > 0) {
			hasNavigationBar = rs.getBoolean(id);
		}
		try {
			Class systemPropertiesClass = Class
					.forName("android.os.SystemProperties");
			Method m = systemPropertiesClass.getMethod("get", String.class);
			String navBarOverride = (String) m.invoke(systemPropertiesClass,
					"qemu.hw.mainkeys");
			if ("1".equals(navBarOverride)) {
				hasNavigationBar = false;
			} else if ("0".equals(navBarOverride)) {
				hasNavigationBar = true;
			}
		} catch (Exception e) {
		}
		return hasNavigationBar;
	}

	/**
	 * Scales by the display density and rounds to the nearest pixel: 10 dp at density 2.0 gives
	 * 20, and 3 dp at density 1.5 gives 4.5, which rounds to 5.
	 */
	public static int dp2px(Context ctx, float dp) {
		return Math.round(TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, dp, ctx.getResources()
				.getDisplayMetrics()));
	}

	/**
	 * Returns the package's version code as text, or "0" when the package lookup throws.
	 */
	public static String getAppVersionCode(Context context) {
		int versionCode = 0;
		try {
			versionCode = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return String.valueOf(versionCode);
	}

	/**
	 * Returns "" both when the lookup throws and when the version name is null or empty, so
	 * callers never receive null.
	 */
	public static String getAppVersionName(Context context) {
		String versionName = "";
		try {
			versionName = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
			if ((versionName != null) && (versionName.length() > 0)) {
				return versionName;
			} else {
				return "";
			}
		} catch (Exception e) {

			e.printStackTrace();
		}

		return versionName;
	}

	/**
	 * Reads only the first two lines of /proc/cpuinfo. Element 0 joins every whitespace-separated
	 * token after the second one on line one, each followed by a space. Element 1 is the third
	 * token of line two. For a line "Processor : ARMv7 rev 0", element 0 becomes "ARMv7 rev 0 ".
	 * An IOException leaves any entry not yet filled as "".
	 */
	public static String[] getCpuInfo() {

		String[] cpuInfo = { "", "" };
		String[] arrayOfString;
		try {
			FileReader fr = new FileReader("/proc/cpuinfo");
			BufferedReader localBufferedReader = new BufferedReader(fr, 8192);
			String str2 = localBufferedReader.readLine();
			arrayOfString = str2.split("\\s+");
			for (int i = 2; i < arrayOfString.length; i++) {
				cpuInfo[0] = cpuInfo[0] + arrayOfString[i] + " ";
			}
			str2 = localBufferedReader.readLine();
			arrayOfString = str2.split("\\s+");
			cpuInfo[1] += arrayOfString[2];
			localBufferedReader.close();
		} catch (IOException e) {
		}

		return cpuInfo;
	}

	/**
	 * Formats the current time as 14 digits, year through seconds, in the device's default time
	 * zone.
	 */
	public static String getCurrentTime() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
		String str = formatter.format(new Date(System.currentTimeMillis()));
		return str;
	}

	/**
	 * Parameters for a full-screen application panel at offset 0,0 that matches its parent in both
	 * directions and uses a 32-bit RGBA pixel format.
	 */
	public static WindowManager.LayoutParams getDefaultWindowParams() {
		return new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT, 0, 0,
				WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				PixelFormat.RGBA_8888);
	}

	/**
	 * 获取设备型号
	 */
	public static String getDeviceModel() {
		// Build.MODEL is read directly; the empty-string fallback applies only if reading it
		// throws.
		String devicemodel = "";
		try {
			devicemodel = Build.MODEL;
		} catch (Exception localException) {
		}
		return devicemodel;
	}

	/**
	 * Returns whatever line-one number TelephonyManager reports, with no fallback, so callers must
	 * handle a null or empty value.
	 */
	public static String getDevicePhoneNum(Context context) {
		TelephonyManager tel = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String imei = tel.getDeviceId();
		String tephoneNum = tel.getLine1Number();
		return tephoneNum;
	}

	/**
	 * Returns the token stored under "DeviceToken" in PreferenceUtils and builds a new one only
	 * when that value is empty, so after the first call the token stays fixed until the preference
	 * is cleared.
	 */
	public static String getDeviceToken(Context context) {
		String id = PreferenceUtils.getString("DeviceToken", "");
		if (TextUtils.isEmpty(id)) {
			final TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			try {
				// Concatenating with "" turns a null id, serial or Android ID into the text
				// "null", so each still has a hash code and the UUID can be built.
				String tmDevice = "" + tm.getDeviceId();
				String tmSerial = "" + tm.getSimSerialNumber();
				String androidId = ""
						+ android.provider.Settings.Secure.getString(
								context.getContentResolver(),
								android.provider.Settings.Secure.ANDROID_ID);
				// The Android ID hash fills the high 64 bits; the device id hash, shifted left 32
				// and ORed with the serial hash, fills the low 64 bits. The UUID text is then
				// passed through NumberUtils.md5.
				UUID deviceUuid = new UUID(androidId.hashCode(),
						((long) tmDevice.hashCode() << 32)
								| tmSerial.hashCode());
				id = deviceUuid.toString();
				id = NumberUtils.md5(id);
			} catch (Exception e) {
				// If any telephony or settings call throws, a random UUID is hashed instead;
				// because it is stored below, later calls reuse that random token.
				id = NumberUtils.md5(UUID.randomUUID().toString());
			}
			PreferenceUtils.putString("DeviceToken", id);
		}
		return id;
	}

	/**
	 * Reduces a count to its leading digit and a matching power of ten, then reports the range the
	 * count falls in. "2345" becomes 2 with step 1000, and 2/5 is 0, giving "1000-5000"; "7000"
	 * becomes 7, and 7/5 is 1, giving "5000-10000". If NumberUtils.parseInt throws
	 * NumberFormatException, 1000 is used, giving "1000-5000". Values below 10 keep step 1, so "3"
	 * gives "1-5".
	 */
	public static String getDownloadTimesText(String times) {
		int ts = 1000;
		try {
			ts = NumberUtils.parseInt(times);
		} catch (NumberFormatException localNumberFormatException) {
		}
		int step = 1;
		while (ts >= 10) {
			ts = ts / 10;
			step *= 10;
		}
		String str = "";
		switch (ts / 5) {
		case 0:
			str = 1 * step + "-" + (1 * step) * 5;
			break;
		case 1:
			str = 5 * step + "-" + (1 * step) * 10;
			break;
		default:
			str = 1 * step + "-" + (1 * step) * 5;
			break;
		}
		return str;
	}

	/**
	 * An empty id, the literal text "null" and a thrown exception all produce "".
	 */
	public static String getIMEI(Context context) {
		String imei = "";
		try {
			imei = ((TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (Exception localException) {
		}
		return TextUtils.isEmpty(imei) || imei.equals("null") ? "" : imei;
	}

	/**
	 * Uses the same fallbacks as getIMEI: an empty value, the text "null" or an exception all give
	 * "".
	 */
	public static String getIMSI(Context context) {
		String imsi = "";
		try {
			imsi = ((TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE))
					.getSubscriberId();
		} catch (Exception localException) {
		}
		return TextUtils.isEmpty(imsi) || imsi.equals("null") ? "" : imsi;
	}

	public static String getLocalIp(Context context) {
		WifiManager wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		int ipAddress = wifiInfo.getIpAddress();
		String ip = (ipAddress & 0xFF) + "." + ((ipAddress >> 8) & 0xFF) + "."
				+ ((ipAddress >> 16) & 0xFF) + "."
				+ (ipAddress >> 24 & 0xFF);
		return ip;
	}

	/**
	 * Hex-encodes the MD5 digest of the string's default-charset bytes, high nibble first, and
	 * uppercases the result into 32 characters. Returns null if hashing throws, including when val
	 * is null.
	 */
	public static String getMD5(String val) {
		String md5 = null;
		try {
			char temp[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
					'a', 'b', 'c', 'd', 'e', 'f' };
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(val.getBytes());
			byte[] m = md.digest();
			char str[] = new char[m.length * 2];
			int k = 0;
			// An MD5 digest is always 16 bytes, which fills the 32-character buffer two characters
			// per byte.
			for (int i = 0; i < 16; i++) {
				byte b = m[i];
				// Shifting and masking with 0xf picks the high nibble; the mask drops the sign
				// bits that promotion brings in for negative bytes.
				str[k++] = temp[b >>> 4 & 0xf];
				str[k++] = temp[b & 0xf];
			}
			md5 = new String(str).toUpperCase(Locale.ENGLISH);
		} catch (Exception localException) {
		}
		return md5;
	}

	/**
	 * Reads a string from the application's manifest meta-data. It returns null when the package
	 * lookup fails, when there is no meta-data, when the key is absent or when its value is not a
	 * string: each case either throws directly or calls toString on a null lookup, and so ends in
	 * the catch.
	 */
	public static String getMeteData(Context context, String key) {
		String value = null;
		ApplicationInfo appInfo;
		try {
			appInfo = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			value = appInfo.metaData.getString(key).toString();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return value;
	}

	/**
	 * Returns the framework's navigation_bar_height in pixels only when that dimension exists and
	 * checkDeviceHasNavigationBar reports a bar; otherwise it returns 0.
	 */
	public static int getNavigationBarHeight(Context context) {
		int heightNavi = 0;
		Resources rs = context.getResources();
		int id = rs.getIdentifier("navigation_bar_height", "dimen",
				"android");
		if (id > 0 && checkDeviceHasNavigationBar(context)) {
			heightNavi = rs.getDimensionPixelSize(id);
		}
		return heightNavi;
	}

	/**
	 * Returns the user-visible release string, or "" only if reading it throws.
	 */
	public static String getOsVersion() {
		String osversion = "";
		try {
			osversion = Build.VERSION.RELEASE;
		} catch (Exception localException) {
		}
		return osversion;
	}

	/**
	 * Maps the IMSI's leading five digits onto three groups: 46000, 46002 and 46007 give 1; 46003
	 * and 46005 give 2; 46001 and 46006 give 3. A null or empty IMSI, or any other prefix, gives
	 * 0. For example, "460011234567890" gives 3.
	 */
	public static int getPhoneType(String imsi) {
		int sptype = 0;
		if (!TextUtils.isEmpty(imsi)) {
			if ((imsi.startsWith("46000")) || (imsi.startsWith("46002"))
					|| (imsi.startsWith("46007"))) {
				sptype = 1;
				return sptype;
			} else if ((imsi.startsWith("46003")) || (imsi.startsWith("46005"))) {
				sptype = 2;
				return sptype;
			} else if ((imsi.startsWith("46001")) || (imsi.startsWith("46006"))) {
				sptype = 3;
			}
		}
		return sptype;
	}

	/**
	 * Reads the first line of /proc/meminfo, takes its second token as kibibytes, multiplies by
	 * 1024 and formats the result with the platform's localized size formatter. For "MemTotal:
	 * 2048000 kB" that is 2097152000 bytes. An IOException leaves the value at 0 bytes.
	 */
	public static String getRomSize(Context context) {
		long rom = 0L;
		try {
			FileReader fr = new FileReader("/proc/meminfo");
			BufferedReader localBufferedReader = new BufferedReader(fr, 8192);
			String str2 = localBufferedReader.readLine();
			String[] arrayOfString = str2.split("\\s+");
			rom = 1024L * Integer.valueOf(arrayOfString[1]);
			localBufferedReader.close();
		} catch (IOException localIOException) {
		}

		return Formatter.formatFileSize(context, rom);

	}

	/**
	 * Returns the API level as a string; getSDKVersionInt returns the same level as an int.
	 */
	public static String getSDKVersion() {
		return Build.VERSION.SDK;
	}

	public static int getSDKVersionInt() {
		return Build.VERSION.SDK_INT;
	}

	/**
	 * Classifies the main card's IMSI from SimUtils with getPhoneType, so the result is 0 to 3.
	 */
	public static int getSPType(Context context) {
		return getPhoneType(SimUtils.getMainCardIMSI(context));
	}

	/**
	 * Parses the first three characters as a prefix and checks three prefix tables in turn. It
	 * returns 1, 2 or 3 for the first table that contains the prefix, and 0 otherwise.
	 * "13812345678" gives prefix 138 and type 1; "18912345678" gives 189 and type 2. Input shorter
	 * than three characters makes substring throw; the exception is caught and 0 is returned.
	 */
	public static int getSPTypeByNumber(String number) {

		int type = 0;
		if (!TextUtils.isEmpty(number)) {
			int numberPrefixId = 0;
			int localChinaMobile[] = new int[] { 134, 135, 136, 137, 138, 139,
					147, 150, 151, 152, 157, 158, 159, 178, 182, 183, 184, 187,
					188 };
			int localChangeUnicom[] = new int[] { 133, 153, 180, 181, 189, 177 };
			int localChinaTelecom[] = new int[] { 130, 131, 132, 145, 155, 156,
					185, 186, 176 };
			try {
				String numPrefix = number.substring(0, 3);
				numberPrefixId = NumberUtils.parseInt(numPrefix);
				if (numberPrefixId > 0) {
					// binarySearch requires sorted input, and two of the tables are declared out
					// of order, so each table is sorted before it is searched.
					Arrays.sort(localChinaMobile);
					int localInt = Arrays.binarySearch(localChinaMobile,
							numberPrefixId);
					if (localInt >= 0) {
						type = 1;
					} else {
						Arrays.sort(localChangeUnicom);
						localInt = Arrays.binarySearch(localChangeUnicom,
								numberPrefixId);
						if (localInt >= 0) {
							type = 2;
						} else {
							Arrays.sort(localChinaTelecom);
							localInt = Arrays.binarySearch(localChinaTelecom,
									numberPrefixId);
							if (localInt >= 0) {
								type = 3;
							}
						}
					}
				}
			} catch (Exception localException) {
				localException.printStackTrace();
			}
		}
		return type;
	}

	/**
	 * Returns the display density scale factor from the application context's resources; for
	 * example, 2.0 means one dp is two pixels.
	 */
	public static float getScreenDensity(Context context) {
		return context.getApplicationContext().getResources()
				.getDisplayMetrics().density;
	}
	
	/**
	 * <p>
	 * 获取屏幕的高度(垂直方向的像素数)
	 * </p>
	 */
	public static int getScreenHeight(Context activity) {
		// The Context must be an Activity; any other Context makes the cast throw
		// ClassCastException.
		DisplayMetrics outMetrics = new DisplayMetrics(); // 创建了一张白纸
		((Activity) activity).getWindowManager().getDefaultDisplay()
				.getMetrics(outMetrics);// 给白纸设置宽高
		return outMetrics.heightPixels;
	}
	
	
	/**
	 * Reads the system screen-off timeout in milliseconds through the application context. If the
	 * setting cannot be read, it logs the error and returns 0; the value is logged on every call.
	 */
	public static int getScreenOffTime() {
        int screenOffTime = 0;
        try {
            screenOffTime = Settings.System.getInt(BaseApplication.getInstance().getContext().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
        } catch (Exception e){
            e.printStackTrace();
            Logger.e("getScreenOffTime:" + e.toString());
        }
        Logger.e("getScreenOffTime:" + screenOffTime);
        return screenOffTime;
    }
	
	/**
	 * Returns a Rect from the origin to the display's current width and height in pixels.
	 */
	public static Rect getScreenRect(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        return new Rect(0, 0, dm.widthPixels, dm.heightPixels);
    }
	
	/**
	 * Formats width then height, for example "1080x1920". The Context must be an Activity.
	 */
	public static String getScreenSize(Context ctx) {
		DisplayMetrics metric = new DisplayMetrics();
		((Activity) ctx).getWindowManager().getDefaultDisplay()
				.getMetrics(metric);
		return metric.widthPixels + "x" + metric.heightPixels;
	}
	
	/**
	 * <p>
	 * 获取屏幕的宽度(水平方向的像素数)
	 * </p>
	 */
	public static int getScreenWidth(Context activity) {
		// Like getScreenHeight, this requires an Activity and reads the pixel width.
		DisplayMetrics outMetrics = new DisplayMetrics(); // 创建了一张白纸
		((Activity) activity).getWindowManager().getDefaultDisplay()
				.getMetrics(outMetrics);// 给白纸设置宽高
		return outMetrics.widthPixels;
	}

	/**
	 * Divides height by width with integer division, so a 1080x1920 display gives "1". Any
	 * exception, including a zero width, gives "0".
	 */
	public static String getScreenWidthHeight(Context c) {
		String h;
		try {
			WindowManager wm = (WindowManager) c
					.getSystemService(Context.WINDOW_SERVICE);
			DisplayMetrics dm = new DisplayMetrics();
			wm.getDefaultDisplay().getMetrics(dm);
			h = String.valueOf(dm.heightPixels / dm.widthPixels);
		} catch (Exception localException) {
			h = "0";
		}
		return h;
	}

	/**
	 * Reads an asset as UTF-8 and joins its lines with no separator, because readLine strips line
	 * breaks. Returns null for a null or empty name. On a read failure it returns whatever was
	 * read before the failure, possibly "". The reader is closed in finally whether or not reading
	 * succeeds.
	 */
	public static String getStringFromAssets(Context paramContext,
			String paramString) {
		if ((paramString == null) || (paramString.length() <= 0)) {
			return null;
		}
		StringBuilder localStringBuilder = new StringBuilder();
		BufferedReader localBufferedReader = null;
		try {
			localBufferedReader = new BufferedReader(new InputStreamReader(
					paramContext.getAssets().open(paramString, 0), "utf-8"));
			while (true) {
				String line = localBufferedReader.readLine();
				if (line == null) {
					break;
				}
				localStringBuilder.append(line);
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		} finally {
			try {
				if (localBufferedReader != null)
					localBufferedReader.close();
			} catch (IOException localIOException2) {
				localIOException2.printStackTrace();
			}
		}
		return localStringBuilder.toString();
	}

	/**
	 * 跳转到市场
	 */
	public static boolean gotoStore(Context context, String pkgName) {
		// Opens the market details page for pkgName; FLAG_ACTIVITY_NEW_TASK lets a non-activity
		// Context start it. If starting throws, for example because no app handles the URI, it
		// shows a toast and returns false.
		boolean result = false;
		try {
			Uri mUri = Uri.parse("market://details?id=" + pkgName);
			Intent mIntent = new Intent("android.intent.action.VIEW", mUri);
			mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(mIntent);
			result = true;
		} catch (Exception localException) {
			DialogUtils.showToast("\u60a8\u6ca1\u6709\u5b89\u88c5\u5e94\u7528\u5e02\u573a");
			result = false;
		}
		return result;
	}

	/**
	 * Tries three text-to-speech settings screens in order and stops at the first that starts: an
	 * explicit component, then the TTS_SETTINGS action, then the TextToSpeechSettings action.
	 * Returns true if any of them starts. Devices whose Build.MANUFACTURER contains the checked
	 * string skip all three, get a toast and receive false. If none of the three starts, a toast
	 * is shown as well.
	 */
	@SuppressWarnings("deprecation")
	public static boolean gotoTtsActivity(Context context) {
		boolean result = false;
		if (android.os.Build.MANUFACTURER.contains("smartisan")) {
			DialogUtils.showToast("\u9524\u5b50\u624b\u673a\u4e0d\u652f\u6301TTS\u8bbe\u7f6e\uff0c\u8bf7\u5b89\u88c5\u8baf\u98de\u8bed\u8bb0");
		} else {
			boolean flag = false;
			try {
				Intent intent = new Intent();
				intent.setComponent(new ComponentName(
						"com.google.tts",
						"com.google.tts.ConfigurationManager"));
				context.startActivity(intent);
				Logger.e(("TTSUtils com.google.tts.ConfigurationManager"));
				flag = true;
			} catch (Exception e) {

			}
			if (!flag) {
				flag = false;
				try {
					Intent intent = new Intent(
							"com.android.settings.TTS_SETTINGS");
					context.startActivity(intent);
					flag = true;
				} catch (Exception e) {

				}
			}
			if (!flag) {
				try {
					Intent intent = new Intent(
							"com.android.settings.TextToSpeechSettings");
					context.startActivity(intent);
					result = true;
				} catch (Exception e) {

				}
			} else {
				// Reached when one of the first two attempts succeeded, so result takes that
				// success.
				result = flag;
			}
			if (!result) {
				DialogUtils.showToast("\u8be5\u624b\u673a\u4e0d\u652f\u6301TTS\u8bbe\u7f6e\uff0c\u8bf7\u5b89\u88c5\u8baf\u98de\u8bed\u8bb0");
			}
		}
		return result;
	}

	/**
	 * 判断是否是移动手机
	 */
	public static boolean isMobileCMCC(String mobileNum) {
		// Matches 11 characters: a listed three-digit prefix, then four middle characters that may
		// be digits or '*', then four digits. A masked number such as "138****5678" therefore
		// passes.
		if (TextUtils.isEmpty(mobileNum))
			return false;
		else {
			String regex = "^((13[4-9])|(147)|(15[0-2])|(15[7-9])|(178)|(18[2-4])|(18[7-8]))[(*)|(0-9)]{4}\\d{4}$";
			return mobileNum.matches(regex);
		}
	}

	/**
	 * Accepts 11 digits starting with 13, 15 or 18. In the 15 branch the third digit cannot be 4,
	 * so "15412345678" fails while "15012345678" passes.
	 */
	public static boolean isMobileNO(String mobiles) {
		if (TextUtils.isEmpty(mobiles))
			return false;
		else {
			String phoneRegex = "^((13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$";
			return mobiles.matches(phoneRegex);
		}
	}

	/**
	 * Compares the main card's IMSI with the one saved in the "sim_old" preferences; when they
	 * differ, it saves the new value and returns true. The first call with a card present returns
	 * true, and a repeat call with the same card returns false. Going from a card to no card
	 * counts as a change and stores null, while null followed by null is no change.
	 */
	public static boolean isSIMCardChange(Context context) {
		boolean result = false;
		String imsi = SimUtils.getMainCardIMSI(context);
		SharedPreferences sp = context
				.getSharedPreferences("sim_old", 0);
		String imis_old = sp.getString("imsi", null);
		boolean changed = false;
		if (imsi != null) {
			changed = !imsi.equals(imis_old);
		} else {
			changed = imis_old != null;
		}
		if (changed) {
			SharedPreferences.Editor localEditor = sp.edit();
			localEditor.putString("imsi", imsi);
			// commit writes synchronously, so the saved IMSI is in place before the method
			// returns.
			localEditor.commit();
			result = true;
		}
		return result;
	}
	
	/**
	 * keep screen not lock
	 * */
	public static void setKeepScreenOn(Activity activity) {
		// Sets the window flag that keeps the screen on while this activity's window is visible;
		// cancleKeepScreenOn clears it.
		activity.getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
	
	/**
	 * set screen time
	 * */
	public static void setScreenOffTime(Context context, int timeout) {

		// Writes the system-wide screen-off timeout, in milliseconds, through Settings.System. If
		// the write is refused, for example for lack of permission to write settings, the
		// exception is printed and the setting stays as it was.
		try {
			Logger.e("setScreenOffTime:" + timeout);
			Settings.System.putInt(context.getContentResolver(),
					Settings.System.SCREEN_OFF_TIMEOUT, timeout);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
