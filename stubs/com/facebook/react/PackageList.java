// Stand-in for React Native's PackageList, which autolinking generates with the native packages of
// the JavaScript app's dependencies (see ReactNative.kt). There are none here.
package com.facebook.react;

import android.app.Application;
import java.util.ArrayList;
import java.util.List;

public class PackageList {
  public PackageList(Application application) {}

  public List<Object> getPackages() {
    return new ArrayList<>();
  }
}
