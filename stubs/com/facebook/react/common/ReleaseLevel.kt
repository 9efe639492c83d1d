// Stand-in for React Native's ReleaseLevel (see ../ReactNative.kt): the level the app sets.
package com.facebook.react.common

enum class ReleaseLevel { STABLE }
