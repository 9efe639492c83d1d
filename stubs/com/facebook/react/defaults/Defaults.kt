// Stand-ins for React Native's New Architecture defaults (see ../ReactNative.kt).
package com.facebook.react.defaults

import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.common.ReleaseLevel

object DefaultNewArchitectureEntryPoint {
  // Null until the app sets it.
  var releaseLevel: ReleaseLevel? = null
  val fabricEnabled = true
}

open class DefaultReactActivityDelegate(
  activity: ReactActivity,
  mainComponentName: String,
  val fabricEnabled: Boolean
) : ReactActivityDelegate(activity, mainComponentName)
