/*
 * Drives a notification's Reply action end to end against a ReplyServer that listens locally and
 * accepts only the pass "p1". reply() posts a thread, types text into the action's remote input,
 * fires its PendingIntent, waits for AccezaReplyReceiver to finish, and reads the conversation
 * back. Each test then compares what the server kept with what the notification echoes.
 */
package com.welvelix.app

import android.app.NotificationManager
import android.app.RemoteInput
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.core.app.NotificationCompat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import replyserver.ReplyServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ReplyTest {
  private val ctx = RuntimeEnvironment.getApplication()
  private val nm = ctx.getSystemService(NotificationManager::class.java)
  private val server = ReplyServer(0, setOf("p1"))

  @After
  fun stop() = server.stop()

  // Posts a thread whose Reply action goes to the server with `pass`, types `text` into the action,
  // waits for the receiver to finish and returns the conversation's messages.
  private fun reply(pass: String, text: String): List<NotificationCompat.MessagingStyle.Message> {
    val url = "http://127.0.0.1:${server.port}/reply/t1"
    AccezaAlerts.show(ctx, mapOf("threadId" to "t1", "title" to "Ana", "body" to "Hi", "replyPass" to pass, "replyUrl" to url))
    val action = shadowOf(nm).allNotifications.single().actions.single()
    val typed = Intent()
    // Puts the text under KEY_REPLY, as the system does when a user types into the action.
    RemoteInput.addResultsToIntent(action.remoteInputs, typed, Bundle().apply { putCharSequence(AccezaAlerts.KEY_REPLY, text) })
    // The typed intent is the fill-in, so its remote-input results reach the receiver.
    action.actionIntent.send(ctx, 0, typed)
    // Idling the main looper delivers the broadcast and runs onReceive.
    shadowOf(Looper.getMainLooper()).idle()
    // The receiver that Robolectric registered from the manifest.
    val receiver = shadowOf(shadowOf(ctx).registeredReceivers.map { it.broadcastReceiver }.filterIsInstance<AccezaReplyReceiver>().single())
    // If the receiver called goAsync, this waits up to 30 seconds for its PendingResult to finish,
    // so the POST and the update are done before reading.
    if (receiver.wentAsync()) shadowOf(receiver.originalPendingResult).future.get(30, TimeUnit.SECONDS)
    return NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(shadowOf(nm).allNotifications.single())!!.messages
  }

  @Test
  fun replyIsSentAndEchoedQuietly() {
    // " On my way " is trimmed: the server and the echo both get "On my way".
    val last = reply("p1", " On my way ").last()
    assertEquals(listOf(ReplyServer.Reply("/reply/t1", "p1", "On my way")), server.replies)
    assertEquals("On my way", last.text.toString())
    // No person on the echo, so it shows as the user's own message.
    assertNull(last.person)
    assertEquals(NotificationCompat.GROUP_KEY_SILENT, shadowOf(nm).allNotifications.single().group)
  }

  @Test
  fun refusedReplyEchoesNotSent() {
    // "wrong" is not among the server's passes, so it answers 403 and keeps nothing.
    val last = reply("wrong", "On my way").last()
    assertTrue(server.replies.isEmpty())
    assertEquals("Not sent: On my way (open the app to try again)", last.text.toString())
  }

  @Test
  fun blankReplySendsNothing() {
    // A blank text leaves only "Hi", with no echo added.
    assertEquals(listOf("Hi"), reply("p1", "  ").map { it.text.toString() })
    assertTrue(server.replies.isEmpty())
  }
}
