// Stand-ins for Expo's modules, which are not served on Maven: the wrapper through which Expo
// modules hook the React delegate, the factory of the React host and the dispatcher of application
// events. They keep what they are given, so that a run can see it, and do nothing more.
package expo.modules

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.ReactHost

class ReactActivityDelegateWrapper(
  activity: ReactActivity,
  val isNewArchitectureEnabled: Boolean,
  val delegate: ReactActivityDelegate
) : ReactActivityDelegate(activity, delegate.mainComponentName) {
  override fun onCreate(savedInstanceState: Bundle?) = delegate.onCreate(savedInstanceState)
}

object ExpoReactHostFactory {
  fun getDefaultReactHost(context: Context, packageList: List<Any>): ReactHost = ReactHost(context, packageList)
}

object ApplicationLifecycleDispatcher {
  var createdApplication: Application? = null
  var lastConfiguration: Configuration? = null

  fun onApplicationCreate(application: Application) {
    createdApplication = application
  }

  fun onConfigurationChanged(application: Application, newConfig: Configuration) {
    lastConfiguration = newConfig
  }
}
