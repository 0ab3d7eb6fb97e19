package backend

import org.junit.rules.ExternalResource

/** Runs the replacement backend around each test and points the app's client at it (backend.url). */
class BackendRule(private val server: BackendServer) : ExternalResource() {
    override fun before() {
        System.setProperty("backend.url", server.start())
    }

    override fun after() {
        server.stop()
        System.clearProperty("backend.url")
    }
}
