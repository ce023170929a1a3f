package com.solvirex.tacter.tft.testing

import com.solvirex.tacter.backend.Backend
import org.junit.rules.ExternalResource

/**
 * The backend stand-in (stubs/backend) for tests: started once per JVM on a free port of
 * 127.0.0.1, its base URL put in the system property [PROPERTY], which the app reads.
 */
object TestBackend {
    const val PROPERTY = "tacter.api.url"

    /**
     * Base URL of this JVM's backend, ending in "/"; the first use starts it. Robolectric loads
     * this object once per sandbox (e.g. per graphics mode): all of them share the one backend.
     */
    val url: String by lazy { System.getProperty(PROPERTY) ?: Backend.start(0).also { System.setProperty(PROPERTY, it) } }
}

/** JUnit rule that makes sure [TestBackend] runs before each test: `@get:Rule val backend = BackendRule()`. */
class BackendRule : ExternalResource() {
    val url: String get() = TestBackend.url

    override fun before() {
        System.setProperty(TestBackend.PROPERTY, TestBackend.url)
    }
}
