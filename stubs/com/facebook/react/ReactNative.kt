// Stand-ins for React Native, the engine and renderer that run the JavaScript app: its runtime is
// native code built for Android and does not load on a JVM. They keep what they are given, so that
// a run can see it, and do nothing more.
package com.facebook.react

import android.content.Context
import android.os.Bundle

interface ReactApplication {
  val reactHost: ReactHost
}

class ReactHost(val context: Context, val packages: List<Any>) {
  // The components that activities loaded from this host, in order.
  val loadedComponents = mutableListOf<String>()
}

open class ReactActivityDelegate(val activity: ReactActivity, val mainComponentName: String) {
  open fun onCreate(savedInstanceState: Bundle?) {
    (activity.application as ReactApplication).reactHost.loadedComponents += mainComponentName
  }
}

object ReactNativeApplicationEntryPoint {
  var loadedBy: Context? = null

  fun loadReactNative(context: Context) {
    loadedBy = context
  }
}
