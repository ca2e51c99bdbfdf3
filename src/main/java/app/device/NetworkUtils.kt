package app.device

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.provider.Settings
import android.widget.Toast
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

object NetworkUtils {

    // 인터넷 연결 확인
    // www.google.com 에 접속해 확인한다.
    // 만약 네트워크가 없는 상태라면 IOException 이 발생된다.
    // 비행기 모드이거나 3G, 4G state가 연결되지 않거나, WiFi state가 연결되지 않으면 false를 반환된다.
    @JvmStatic
    fun isInternetAvailable(): Boolean {
        return try {
            // This makes a real network request, so it blocks and cannot run on the main thread.
            val urlc: HttpURLConnection =
                FirebasePerfUrlConnection.instrument(URL("https://www.google.com").openConnection()) as HttpURLConnection
            urlc.setRequestProperty("User-Agent", "Test")
            urlc.setRequestProperty("Connection", "close")
            // Connecting is limited to 1.5 seconds. The read timeout keeps its default.
            urlc.connectTimeout = 1500
            try {
                urlc.connect()
                // Only HTTP 200 counts as available, so redirects and error statuses return false.
                // Only IOException, including timeouts, is caught; other exceptions reach the caller.
                urlc.responseCode == 200
            } finally {
                urlc.disconnect()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    //// 넷 설정 확인 ////
    // 1. 비행기 모드인지를 확인한다.
    // 2. 네트워크 정보를 확인해 Connected 상태인지 확인한다.
    /////////////////////

    // 비행기 모드인지를 확인한다.
    // 비행기 모드면 ture를 비행기 모드가 아니면 false를 반환한다.
    @JvmStatic
    fun isAirplaneModeOn(context: Context): Boolean {
        // If the setting is missing, the default of 0 means airplane mode is off.
        return (Settings.Global.getInt(
            context.contentResolver,
            Settings.Global.AIRPLANE_MODE_ON,
            0
        ) != 0)
    }

    // 네트워크 정보를 확인해 Connected 상태인지 확인한다.
    // NetworkInfo null 과 isConnected 이 같이 사용하도록 한다. 같이 사용하지 않으면 null exception 이 발생될 수 있다.
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }

    // 비행기 모드 설정창
    @JvmStatic
    fun openAirplaneModeSettings(context: Context) {
        // Only a missing settings screen is caught, and a toast is shown instead. The same holds
        // for the other openers.
        try {
            context.startActivity(Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "It cannot open settings!", Toast.LENGTH_LONG).show()
        }
    }

    // Network 설정창을 호출한다.
    @JvmStatic
    fun openSettings(context: Context) {
        try {
            context.startActivity(Intent(Settings.ACTION_SETTINGS))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "It cannot open settings!", Toast.LENGTH_LONG).show()
        }
    }

    // WiFi 설정창
    @JvmStatic
    fun openWifiSettings(context: Context) {
        try {
            context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "It cannot open settings!", Toast.LENGTH_LONG).show()
        }
    }
}
