/*
 * Static helpers for device state: SharedPreferences reads and writes, density conversion, a
 * network label, proxy and VPN checks, a reflective tweak, and launching or finding other apps.
 * The preference helpers share one default SharedPreferences that is created lazily from the first
 * non-null context and reused after that, whatever context later calls pass. Their null checks
 * return before the cache is touched, so a null context never creates it.
 */
package util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import codec.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Properties;

public class AppUtils{

  /**
   * Created on first use and never replaced afterwards.
   */
  private static SharedPreferences sSharedPreferences;

  /**
   * commit blocks until the value is written, and its success flag is dropped.
   */
  public static void putAndCommitKey(Context context, String key, int value){
    if(context == null) return;
    if(sSharedPreferences == null) sSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    sSharedPreferences.edit().putInt(key, value).commit();
  }

  public static void putAndCommitKey(Context context, String key, String value){
    if(context == null) return;
    if(sSharedPreferences == null) sSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    sSharedPreferences.edit().putString(key, value).commit();
  }

  public static void putAndCommitKey(Context context, String key, boolean value){
    if(context == null) return;
    if(sSharedPreferences == null) sSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    sSharedPreferences.edit().putBoolean(key, value).commit();
  }

  /**
   * defaultValue comes back only when the context is null or the key is absent; a key stored with
   * another type makes SharedPreferences throw ClassCastException.
   */
  public static int getByKey(Context context, String key, int defaultValue){
    if(context == null) return defaultValue;
    if(sSharedPreferences == null) sSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    return sSharedPreferences.getInt(key, defaultValue);
  }

  public static String getByKey(Context context, String key, String defaultValue){
    if(context == null) return defaultValue;
    if(sSharedPreferences == null) sSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    return sSharedPreferences.getString(key, defaultValue);
  }

  /**
   * The Boolean default is unboxed for getBoolean, so with a non-null context a null default
   * throws NullPointerException, while a null context returns that null unchanged.
   */
  public static Boolean getByKey(Context context, String key, Boolean defaultValue){
    if(context == null) return defaultValue;
    if(sSharedPreferences == null) sSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    return sSharedPreferences.getBoolean(key, defaultValue);
  }

  /**
   * Multiplies by the display density and rounds to the nearest int: 10 dp at density 2.75 is
   * 27.5, which rounds to 28 px.
   */
  public static int dpToPx(Context context, int dp){
    return Math.round(dp * (context.getResources().getDisplayMetrics().density));
  }

  /**
   * Null or empty input gives an empty string; otherwise every match of the decoded pattern
   * becomes a space and the ends are trimmed.
   */
  public static String removeNotAnsii(String s){
    if(TextUtils.isEmpty(s)) return "";
    return s.replaceAll(StringDecoder.decode(new byte[]{}, ""), " ").trim();
  }

  /**
   * Wi-Fi gets a fixed label; mobile gets the cleaned extra info when it is non-empty and a fixed
   * label when it is not; other types and no active network get their own fixed labels. A null
   * context or a missing connectivity service gives an empty string.
   */
  public static String getNetString(Context context){
    if(context == null) return "";
    ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
    if(connectivityManager == null) return "";
    NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
    if(activeNetInfo != null){
      if(activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI){
        return StringDecoder.decode(new byte[]{}, "");
      }else if(activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE){
        String extraInfo = activeNetInfo.getExtraInfo();
        // Cleaning can leave the text empty, and that case falls back to the fixed label below.
        if(extraInfo != null) extraInfo = removeNotAnsii(extraInfo);
        if(TextUtils.isEmpty(extraInfo)) return StringDecoder.decode(new byte[]{}, "");
        return extraInfo;
      }else return StringDecoder.decode(new byte[]{}, "");
    }else return StringDecoder.decode(new byte[]{}, "");
  }

  /**
   * Reports a proxy when any of four system properties is set, whatever its value; a property set
   * to an empty string still counts.
   */
  public static boolean isProxy(){
    Properties props = System.getProperties();
    String firstProperty = props.getProperty(StringDecoder.decode(new byte[]{}, ""));
    String secondProperty = props.getProperty(StringDecoder.decode(new byte[]{}, ""));
    String thirdProperty = props.getProperty(StringDecoder.decode(new byte[]{}, ""));
    String fourthProperty = props.getProperty(StringDecoder.decode(new byte[]{}, ""));
    return (firstProperty != null || secondProperty != null
        || thirdProperty != null || fourthProperty != null);
  }

  /**
   * Returns true at the first network interface whose name passes one of three decoded tests, two
   * substring tests and one exact match; a null name is tested as an empty one.
   */
  public static boolean isVPN(){
    try{
      Enumeration<NetworkInterface> enumerationNi = NetworkInterface.getNetworkInterfaces();
      while(enumerationNi.hasMoreElements()){
        NetworkInterface networkInterface = enumerationNi.nextElement();
        String interfaceName = networkInterface.getName();
        if(interfaceName == null)
          interfaceName = "";
        if(interfaceName.contains(StringDecoder.decode(new byte[]{}, "")) || interfaceName.equals(StringDecoder.decode(new byte[]{}, "")) || interfaceName.contains(StringDecoder.decode(new byte[]{}, "")))
          return true;
      }
    }catch(SocketException e){
      // A SocketException while listing interfaces is logged, and the method then reports no VPN.
      Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }
    return false;
  }

  /**
   * Two separate reflective steps, each in its own try, so a failure in the first does not stop
   * the second; in both, exceptions are only printed.
   */
  public static void closeAndroidPDialog(){
    try{
      Class aClass = Class.forName(StringDecoder.decode(new byte[]{}, ""));
      // Only makes a String-argument constructor accessible; the constructor is not kept, so
      // nothing is created here.
      aClass.getDeclaredConstructor(String.class).setAccessible(true);
    }catch(Exception e){
      e.printStackTrace();
    }
    // Obtains an instance through a static method and sets a boolean field on it via reflection
    try{
      Class clazz = Class.forName(StringDecoder.decode(new byte[]{}, ""));
      Method declaredMethod = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, ""));
      declaredMethod.setAccessible(true);
      // Passing null as the receiver works only because the looked-up method is static; its result
      // is the instance whose field is changed.
      Object instance = declaredMethod.invoke(null);
      Field declaredField = clazz.getDeclaredField(StringDecoder.decode(new byte[]{}, ""));
      declaredField.setAccessible(true);
      declaredField.setBoolean(instance, true);
    }catch(Exception e){
      e.printStackTrace();
    }
  }

  /**
   * Starts the package's launcher intent; for one particular package the intent's component is
   * replaced with a fixed one first. With no launch intent, or when any step throws, a short toast
   * is shown instead.
   */
  public static void openApp(Context context, String packageName){
    try{
      Intent intent = context.getPackageManager()
          .getLaunchIntentForPackage(packageName);
      if(intent != null){
        if(packageName.equals(StringDecoder.decode(new byte[]{}, ""))){
          ComponentName componentName = new ComponentName(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
          intent.setComponent(componentName);
        }
        context.startActivity(intent);
      }else{
        // Shown when the package manager finds no launcher activity for the package, for example
        // when the package is not installed.
        Toast.makeText(context, StringDecoder.decode(new byte[]{108,89,95,74,22,81,72,65,22,93,89,85,75,17,88,86,66,16,93,73,95,74,66}, ""), Toast.LENGTH_SHORT).show();
      }
    }catch(Exception e){
      Toast.makeText(context, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Installed here means having a launcher intent, so a package without a launcher activity
   * reports false; any exception, including one from a null context, also gives false.
   */
  public static boolean checkAppInstalled(Context context, String packageName){
    try{
      Intent intent = context.getPackageManager()
          .getLaunchIntentForPackage(packageName);
      return (intent != null);
    }catch(Exception e){

    }
    return false;
  }



}
