// Working replacement for the app's reply server, the backend behind a notification's replyUrl,
// which can't be had here. It takes AccezaReplyReceiver's POST of {"token": ..., "text": ...},
// keeps the reply and answers 204 when the token is one of the passes it was started with; an
// unknown token gets 403, a body that is not such JSON or a blank text 400.
// Start: ReplyServer <port> <pass>..., listening on 127.0.0.1 only.
package replyserver

import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

class ReplyServer(port: Int, private val passes: Set<String>) {
  data class Reply(val path: String, val token: String, val text: String)

  val replies = CopyOnWriteArrayList<Reply>()
  private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
  val port: Int get() = server.address.port

  init {
    server.createContext("/") { exchange ->
      val json = try { JSONObject(exchange.requestBody.reader().readText()) } catch (e: Exception) { null }
      val token = json?.optString("token").orEmpty()
      val text = json?.optString("text").orEmpty()
      val status = when {
        text.isBlank() -> 400
        token !in passes -> 403
        else -> {
          replies += Reply(exchange.requestURI.path, token, text)
          println("${exchange.requestURI.path}: $text")
          204
        }
      }
      exchange.sendResponseHeaders(status, -1)
      exchange.close()
    }
    server.start()
  }

  fun stop() = server.stop(0)
}

fun main(args: Array<String>) {
  val server = ReplyServer(args[0].toInt(), args.drop(1).toSet())
  println("Reply server on http://127.0.0.1:${server.port}/")
}
