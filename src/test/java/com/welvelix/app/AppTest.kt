/*
 * Checks that MainApplication and MainActivity hand the app to React Native and Expo. The start
 * checks read static fields that the entry points fill in, so they show what creating the
 * Application did. The screen tests start MainActivity from the launcher intent and then press
 * back, once at the default SDK level and once with SDK_INT forced to Android 11.
 */
package com.welvelix.app

import android.content.res.Configuration
import android.os.Build
import com.facebook.react.ReactNativeApplicationEntryPoint
import com.facebook.react.common.ReleaseLevel
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import expo.modules.ApplicationLifecycleDispatcher
import expo.modules.splashscreen.SplashScreenManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class AppTest {
  /**
   * The Application that Robolectric builds from the manifest; the cast fails if the manifest
   * names another class.
   */
  private val app = RuntimeEnvironment.getApplication() as MainApplication

  // The launcher's intent, resolved through the manifest, started as Android starts it.
  private fun launch(): MainActivity {
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    assertEquals(MainActivity::class.java.name, intent.component!!.className)
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
  }

  @Test
  fun appStartLoadsReactNativeThenTellsExpo() {
    // releaseLevel stays null until the app sets it, so STABLE shows that it was set at start.
    assertEquals(ReleaseLevel.STABLE, DefaultNewArchitectureEntryPoint.releaseLevel)
    assertSame(app, ReactNativeApplicationEntryPoint.loadedBy)
    assertSame(app, ApplicationLifecycleDispatcher.createdApplication)
    // assertSame compares identity: the host must be built from applicationContext.
    assertSame(app.applicationContext, app.reactHost.context)
  }

  @Test
  fun configurationChangeReachesExpo() {
    // A copy with a changed orientation, so assertSame can tell that this exact object was
    // forwarded.
    val config = Configuration(app.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE }
    app.onConfigurationChanged(config)
    assertSame(config, ApplicationLifecycleDispatcher.lastConfiguration)
  }

  @Test
  fun mainScreenRegistersSplashAndLoadsMainComponent() {
    val activity = launch()
    assertSame(activity, SplashScreenManager.registeredActivity)
    // Exactly one "main" load, made when the delegate's onCreate ran for this one activity.
    assertEquals(listOf("main"), app.reactHost.loadedComponents)
  }

  @Test
  fun backFinishesFromAndroid12() {
    val activity = launch()
    // This runs at the SDK level the test environment is set to.
    activity.onBackPressed()
    assertTrue(activity.isFinishing)
  }

  @Test
  fun backOnAndroid11MovesTaskToBackElseFinishes() {
    val moved = launch()
    // A second activity, marked below as not the root of its task, for the branch that finishes
    // instead.
    val notRoot = launch()
    shadowOf(notRoot).setIsTaskRoot(false)
    // SDK_INT is a static field, so it must be restored in finally or the tests that follow would
    // also run as Android 11.
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.R)
    try {
      moved.onBackPressed()
      assertTrue(shadowOf(moved).isTaskMovedToBack)
      assertFalse(moved.isFinishing)
      notRoot.onBackPressed()
      assertTrue(notRoot.isFinishing)
    } finally {
      ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM)
    }
  }
}
