/*
 * Passes connectivity broadcasts on to a NetworkChangedListener, but only while the app's own
 * process is in the foreground. The listener gets true when a Wi-Fi or mobile network is both
 * connected and available. isNetworkAvailable is static, so other code can apply the same rule
 * without a receiver instance.
 */
package nl.galralix.partnerapp.services;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;

import nl.galralix.partnerapp.helpers.NetworkChangedListener;

public class NetworkChangedReceiver extends BroadcastReceiver {

  NetworkChangedListener mListener;

  public NetworkChangedReceiver(NetworkChangedListener listener) {
    this.mListener = listener;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Broadcasts that arrive in the background are dropped, so the listener is not called at all
    // for them, not even with false.
    if (!isAppForeground(context)) {
      return;
    }

    mListener.onChange(isNetworkAvailable(context));
  }

  public static boolean isNetworkAvailable(Context context) {
    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // getAllNetworkInfo reports every network type, but only Wi-Fi and mobile entries are counted
    // below. A device whose only connected network is another type, such as Ethernet, yields
    // false.
    NetworkInfo[] networks = connectivityManager.getAllNetworkInfo();

    boolean connectedWIFI = false;
    boolean connectedMobile = false;

    if (networks != null) {
      for (NetworkInfo info : networks) {
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
          if (info.isConnected() && info.isAvailable()) {
            connectedWIFI = true;
          }
        }

        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
          if (info.isConnected() && info.isAvailable()) {
            connectedMobile = true;
          }
        }
      }
    }

    return connectedWIFI || connectedMobile;
  }

  /**
   * Checks whether our app process is in the foreground.
   *
   * @return whether our app is foreground
   */
  private boolean isAppForeground(Context context) {
    List<ActivityManager.RunningAppProcessInfo> appProcesses =
      ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();

    // A null process list is treated as not being in the foreground.
    if (appProcesses == null) {
      return false;
    }

    final String packageName = context.getPackageName();
    for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
      // The process name must equal the package name, so only the app's default process counts. A
      // foreground process named, say, package plus ":remote" would not match.
      if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        && appProcess.processName.equals(packageName)) {
        return true;
      }
    }

    return false;
  }
}
