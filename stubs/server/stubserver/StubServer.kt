// Stand-in for the app's backend server (the real one can't be had), test code only: a small HTTP
// server on 127.0.0.1 that answers the calls of data/remote/IVGLNetworkService.kt from data.json.
package stubserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * /<call path> (the app POSTs) answers {success, code, message, data}; GET /cdn/<image_path> serves the
 * placeholder pictures in images/ beside the data file; anything else is 404. Each instance loads
 * its own copy of the data, so every test starts from data.json. port 0 picks a free port.
 */
class StubServer(
    private val port: Int = 18080,
    dataFile: File = File("stubs/server/data.json"),
) {
    val data: StubData = StubData.load(dataFile)
    private val imageDir = File(dataFile.absoluteFile.parentFile, "images")
    private val calls = StubCalls(data) { baseUrl + "cdn" }
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private var http: HttpServer? = null
    private var executor: ExecutorService? = null
    /** The call paths received, in order, so a test can tell which calls the app made. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    val boundPort: Int get() = http?.address?.port ?: port
    val baseUrl: String get() = "http://127.0.0.1:$boundPort/"

    fun start(): StubServer {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "stub-server").apply { isDaemon = true } }
        server.executor = executor
        server.createContext("/") { ex -> try { serve(ex) } finally { ex.close() } }
        server.start()
        http = server
        return this
    }

    fun stop() {
        http?.stop(0)
        executor?.shutdownNow()
        http = null
        executor = null
    }

    private fun serve(ex: HttpExchange) {
        val path = ex.requestURI.path.removePrefix("/")
        if (path.startsWith("cdn/")) return image(ex, path.removePrefix("cdn/"))
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        requests += path
        val reply = try {
            calls.handle(path, body)
        } catch (e: Exception) {
            return send(ex, 400, "application/json", envelope(Reply(false, "Bad request: ${e.message}", null)))
        }
        if (reply == null) send(ex, 404, "text/plain", "Not found".toByteArray())
        else send(ex, 200, "application/json", envelope(reply))
    }

    private fun envelope(r: Reply): ByteArray {
        val o = JsonObject()
        o.addProperty("success", r.success)
        o.addProperty("code", if (r.success) 0 else 1)
        o.addProperty("message", r.message)
        o.add("data", r.data)
        return gson.toJson(o).toByteArray(Charsets.UTF_8)
    }

    private fun image(ex: HttpExchange, name: String) {
        val file = File(imageDir, name).canonicalFile
        if (!file.path.startsWith(imageDir.canonicalPath + File.separator) || !file.isFile)
            return send(ex, 404, "text/plain", "Not found".toByteArray())
        send(ex, 200, if (name.endsWith(".png")) "image/png" else "application/octet-stream", file.readBytes())
    }

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", if (type.startsWith("image")) type else "$type; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}

/** Manual run from the project root: starts the stand-in on 127.0.0.1:18080 and blocks. */
fun main() {
    val server = StubServer().start()
    println("Stand-in server listening on ${server.baseUrl}")
    CountDownLatch(1).await()
}
