package com.welvelix.app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.app.RemoteInput
import androidx.core.graphics.drawable.IconCompat

object AccezaAlerts {

  fun channels(ctx: Context) {
    // Channels exist only from Android 8.0 (O); earlier versions use the builder's priority
    // instead. Re-creating an existing channel id does not reset the sound or vibration the user
    // chose.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
    val nm = ctx.getSystemService(NotificationManager::class.java)
    nm.createNotificationChannel(
      NotificationChannel("messages", "Customer messages", NotificationManager.IMPORTANCE_HIGH).apply {
        enableVibration(true)
        // Wait 0 ms, vibrate 200 ms, pause 120 ms, vibrate 200 ms.
        vibrationPattern = longArrayOf(0, 200, 120, 200)
        enableLights(true)
        lightColor = 0xFFFF5A3D.toInt()
      }
    )
    // Same importance, but no sound and a single short vibration.
    nm.createNotificationChannel(
      NotificationChannel("messages_silent", "Customer messages (silent)", NotificationManager.IMPORTANCE_HIGH).apply {
        setSound(null, null)
        vibrationPattern = longArrayOf(0, 200)
      }
    )
  }

  private fun logo(ctx: Context): Bitmap? = try {
    val id = ctx.resources.getIdentifier("az_logo", "drawable", ctx.packageName)
    // A missing drawable or a failed decode throws here and yields null, so callers then post
    // without any icon.
    Bitmap.createScaledBitmap(BitmapFactory.decodeResource(ctx.resources, id), 192, 192, true)
  } catch (e: Exception) { null }

  // Shows or updates one grouped conversation notification: a MessagingStyle thread where each
  // message appears on the customer side (title = name, body = preview). `mine` appends a message
  // we just sent (from a quick reply). `quiet` posts it silently. Reads threadId, title, sub, body,
  // channelId, replyPass, replyUrl and ownerId from `d`. Skips silently if notifications are disabled.
  fun show(ctx: Context, d: Map<String, String>, mine: String? = null, quiet: Boolean = false) {
    if (!NotificationManagerCompat.from(ctx).areNotificationsEnabled()) return

    channels(ctx)
    val threadId = d["threadId"].orEmpty()
    // The same threadId always maps to the same id, so later posts update one notification.
    // Without a thread the id is millis mod 1,000,000, e.g. 1,700,000,123,456 gives 123,456.
    val id = if (threadId.isNotEmpty()) threadId.hashCode() else (System.currentTimeMillis() % 1000000).toInt()
    val title = d["title"] ?: "Customer message"
    val body = d["body"].orEmpty()
    val logo = logo(ctx)

    val person = Person.Builder().setName(title).apply {
      if (logo != null) setIcon(IconCompat.createWithBitmap(logo))
    }.build()

    // Append to the existing thread (matched by id) so repeats collapse into ONE conversation.
    val nm = ctx.getSystemService(NotificationManager::class.java)
    // If the shown notifications cannot be read, the message starts a new thread.
    val prior = try {
      nm.activeNotifications.firstOrNull { it.id == id }?.notification?.let {
        NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(it)
      }
    } catch (e: Exception) { null }
    val isNewThread = prior == null
    // A new thread's own user is "You"; messages added with a null person show on that side.
    val style = prior ?: NotificationCompat.MessagingStyle(Person.Builder().setName("You").build())

    if (mine != null) {
      style.addMessage(mine, System.currentTimeMillis(), null as Person?) // us (the right side)
    } else {
      // A customer message with the same text within a minute is a double delivery: post nothing.
      val last = style.messages.lastOrNull()
      val sub = d["sub"].orEmpty()
      // Only a last customer message (non-null person) whose text is this body (or, as a thread's
      // first message, the subtitle and this body) and is under 60,000 ms old counts as a duplicate.
      val dup = last != null && last.person != null &&
        (last.text?.toString().let { it == body || it == "$sub\n$body" }) &&
        System.currentTimeMillis() - last.timestamp < 60_000
      if (dup) return
      // The subtitle is prefixed only to the first message of a new thread.
      val msgText = if (isNewThread && sub.isNotEmpty()) "$sub\n$body" else body
      style.addMessage(msgText, System.currentTimeMillis(), person)  // the customer
    }

    // The channel comes from the payload (default "messages"); quiet posts alert only once and silently.
    val channelId = d["channelId"] ?: "messages"
    val n = NotificationCompat.Builder(ctx, channelId)
      .setSmallIcon(ctx.resources.getIdentifier("notification_icon", "drawable", ctx.packageName))
      .setColor(0xFF111111.toInt())
      .setStyle(style)
      .setAutoCancel(true)
      .setCategory(NotificationCompat.CATEGORY_MESSAGE)
      .setPriority(NotificationCompat.PRIORITY_HIGH)
      .setOnlyAlertOnce(quiet)
      .setShowWhen(true)
    if (logo != null) n.setLargeIcon(logo)
    if (quiet) n.setSilent(true)

    // Tap -> open this customer's chat.
    val ownerId = d["ownerId"]
    // Both values are URL-encoded so a "/" or "?" cannot split the path or query; missing values
    // become empty.
    val deep = Uri.parse("welvelix://chat/${Uri.encode(threadId)}?owner=${Uri.encode(ownerId.orEmpty())}")
    n.setContentIntent(
      PendingIntent.getActivity(
        ctx, id,
        Intent(Intent.ACTION_VIEW, deep).setPackage(ctx.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
      )
    )

    // Reply straight from the shade: point the system Reply action at our BroadcastReceiver,
    // which sends via replyUrl WITHOUT opening the app.
    val replyPass = d["replyPass"].orEmpty()
    // The reply action is added only when a pass and a thread are both present.
    if (replyPass.isNotEmpty() && threadId.isNotEmpty()) {
      val remoteInput = RemoteInput.Builder(KEY_REPLY).setLabel("Write a reply").build()
      val replyIntent = Intent(ctx, AccezaReplyReceiver::class.java)
        .putExtra("pass", replyPass)
        .putExtra("url", d["replyUrl"].orEmpty())
        .putExtra("threadId", threadId)
        .putExtra("ownerId", ownerId.orEmpty())
        .putExtra("title", title)
        .putExtra("channelId", channelId)
        .putExtra("notifId", id)
      // From Android 12 (S) mutability must be declared; mutable lets the system add the typed
      // RemoteInput text.
      val mutable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
      val replyPI = PendingIntent.getBroadcast(ctx, id, replyIntent, PendingIntent.FLAG_UPDATE_CURRENT or mutable)
      n.addAction(
        NotificationCompat.Action.Builder(
          ctx.resources.getIdentifier("notification_icon", "drawable", ctx.packageName),
          "Reply", replyPI
        ).addRemoteInput(remoteInput)
          .setSemanticAction(NotificationCompat.Action.SEMANTIC_ACTION_REPLY)
          .setShowsUserInterface(false)
          .setAllowGeneratedReplies(true)
          .build()
      )
    }

    // Posting with an existing id replaces that notification in place.
    NotificationManagerCompat.from(ctx).notify(id, n.build())
  }

  const val KEY_REPLY = "az_reply"
}
