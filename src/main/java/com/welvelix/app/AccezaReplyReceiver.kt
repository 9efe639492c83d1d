package com.welvelix.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.RemoteInput
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

// Fires when the agent taps "Reply" in the customer-message notification. Reads the typed text
// straight from the notification (RemoteInput), POSTs it to replyUrl with the reply pass, and
// echoes the sent message back into the SAME grouped notification (so it reads like the chat).
// No app UI opens.
class AccezaReplyReceiver : BroadcastReceiver() {
  override fun onReceive(context: Context, intent: Intent) {
    val results = RemoteInput.getResultsFromIntent(intent)
    val text = results?.getCharSequence(AccezaAlerts.KEY_REPLY)?.toString()?.trim().orEmpty()
    // A blank or whitespace-only reply sends nothing.
    if (text.isEmpty()) return

    // goAsync keeps the receiver alive past onReceive until finish() is called.
    val pending = goAsync() // do the network + notify update off the UI thread
    // The same keys show() reads, rebuilt from the extras it put on the reply intent.
    val d = mapOf(
      "threadId" to (intent.getStringExtra("threadId") ?: ""),
      "ownerId" to (intent.getStringExtra("ownerId") ?: ""),
      "title" to (intent.getStringExtra("title") ?: ""),
      "channelId" to (intent.getStringExtra("channelId") ?: "messages"),
      "replyPass" to (intent.getStringExtra("pass") ?: ""),
      "replyUrl" to (intent.getStringExtra("url") ?: "")
    )
    // Network calls are not allowed on the main thread.
    Thread {
      var ok = false
      var conn: HttpURLConnection? = null
      try {
        conn = URL(d["replyUrl"]).openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.connectTimeout = 15000
        conn.readTimeout = 20000
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        conn.outputStream.use { it.write(JSONObject().put("token", d["replyPass"]).put("text", text).toString().toByteArray()) }
        // Any non-2xx status, like any exception, counts as not sent.
        ok = conn.responseCode in 200..299
      } catch (e: Exception) { ok = false } finally { conn?.disconnect() }
      try {
        // The thread is updated either way, quietly, so the spinner in the reply box clears and a
        // failure stays visible.
        AccezaAlerts.show(context, d, if (ok) text else "Not sent: $text (open the app to try again)", quiet = true)
      } catch (e: Exception) { }
      // Runs after both try blocks, so finish() is reached on every path.
      pending.finish()
    }.start()
  }
}
