/*
 * Checks, under Robolectric, what AccezaAlerts posts for a payload map: its two channels, the
 * messaging-style conversation, the reply action and the tap intent. Each test calls AccezaAlerts
 * and then reads the result back through the shadow NotificationManager with the helpers below,
 * which expect exactly one posted notification holding a MessagingStyle.
 */
package com.welvelix.app

import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlertsTest {
  private val ctx = RuntimeEnvironment.getApplication()
  private val nm = ctx.getSystemService(NotificationManager::class.java)
  /**
   * A full payload; tests make variants with `+`, which returns a new map with that key's value
   * replaced.
   */
  private val payload = mapOf(
    "threadId" to "t1", "ownerId" to "o1", "title" to "Ana", "sub" to "Order 42", "body" to "Hi",
    "replyPass" to "p1", "replyUrl" to "http://127.0.0.1:9/reply"
  )

  /**
   * single() throws on zero or several notifications, so every test also proves that one
   * notification is posted or updated, never a second.
   */
  private fun posted() = shadowOf(nm).allNotifications.single()

  /**
   * The !! fails the test when the posted notification carries no MessagingStyle.
   */
  private fun messages() = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(posted())!!.messages

  private fun texts() = messages().map { it.text.toString() }

  @Test
  fun channelsAsSet() {
    AccezaAlerts.channels(ctx)
    val loud = nm.getNotificationChannel("messages")
    assertEquals(NotificationManager.IMPORTANCE_HIGH, loud.importance)
    assertArrayEquals(longArrayOf(0, 200, 120, 200), loud.vibrationPattern)
    assertTrue(loud.shouldShowLights())
    val silent = nm.getNotificationChannel("messages_silent")
    assertEquals(NotificationManager.IMPORTANCE_HIGH, silent.importance)
    assertNull(silent.sound)
    assertArrayEquals(longArrayOf(0, 200), silent.vibrationPattern)
  }

  @Test
  fun customerMessageStartsThreadWithSubtitleAndReply() {
    AccezaAlerts.show(ctx, payload)
    val n = posted()
    assertEquals("messages", n.channelId)
    // The subtitle and body form one message text, joined by a newline: "Order 42" + "\n" + "Hi".
    assertEquals(listOf("Order 42\nHi"), texts())
    assertEquals("Ana", messages()[0].person!!.name)
    assertEquals(AccezaAlerts.KEY_REPLY, n.actions.single().remoteInputs.single().resultKey)
  }

  @Test
  fun sameThreadJoinsOneConversationAndRepeatWithinMinuteIsDropped() {
    AccezaAlerts.show(ctx, payload)
    // Only the first message carries the subtitle, so this one is expected as the bare body.
    AccezaAlerts.show(ctx, payload + ("body" to "Still there?"))
    // An identical body right after; the three calls run well within a minute, and the expected
    // list holds it only once.
    AccezaAlerts.show(ctx, payload + ("body" to "Still there?"))
    assertEquals(listOf("Order 42\nHi", "Still there?"), texts())
  }

  @Test
  fun defaultTitlePayloadChannelAndNoReplyWithoutPass() {
    // No title, no replyPass and an explicit channelId, so the defaults and the channel choice are
    // what get checked.
    AccezaAlerts.show(ctx, mapOf("threadId" to "t2", "body" to "Hi", "channelId" to "messages_silent"))
    val n = posted()
    assertEquals("messages_silent", n.channelId)
    assertEquals("Customer message", messages()[0].person!!.name)
    // The notification's action list is null, not empty, when no reply action is added.
    assertNull(n.actions)
  }

  @Test
  fun nothingWhenNotificationsOff() {
    shadowOf(nm).setNotificationsEnabled(false)
    AccezaAlerts.show(ctx, payload)
    assertTrue(shadowOf(nm).allNotifications.isEmpty())
  }

  @Test
  fun tapOpensChatInMainActivity() {
    AccezaAlerts.show(ctx, payload)
    val intent = shadowOf(posted().contentIntent).savedIntent
    assertEquals("welvelix://chat/t1?owner=o1", intent.dataString)
    // resolveActivity matches the intent against the manifest's filters, so this checks that the
    // link reaches MainActivity.
    assertEquals(MainActivity::class.java.name, ctx.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
  }
}
