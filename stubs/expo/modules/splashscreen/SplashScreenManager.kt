// Stand-in for Expo's splash screen module, which is not served on Maven: it keeps the activity that
// registered and shows nothing.
package expo.modules.splashscreen

import android.app.Activity

object SplashScreenManager {
  var registeredActivity: Activity? = null

  fun registerOnActivity(activity: Activity) {
    registeredActivity = activity
  }
}
