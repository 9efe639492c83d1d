// Stand-in for React Native's ReactActivity, the screen that shows the JavaScript app (see
// ReactNative.kt). It creates its delegate, has it load the main component when created, and sends
// back through invokeDefaultOnBackPressed().
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

public abstract class ReactActivity extends Activity {
  private final ReactActivityDelegate delegate = createReactActivityDelegate();

  protected abstract String getMainComponentName();

  protected abstract ReactActivityDelegate createReactActivityDelegate();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    delegate.onCreate(savedInstanceState);
  }

  @Override
  public void onBackPressed() {
    invokeDefaultOnBackPressed();
  }

  // The platform's back, which finishes the activity.
  public void invokeDefaultOnBackPressed() {
    super.onBackPressed();
  }
}
