package com.valleren.starherowe

import android.os.Looper
import backend.BackendServer
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The replacement server for a test class (@ClassRule): started before its tests with the app's address setting pointing at it. */
class TestServer : ExternalResource() {
    lateinit var backend: BackendServer

    fun baseUrl(): String = backend.baseUrl()

    /** Restarts networking as the Application does, with the address setting pointing at api; the setting then points back here. */
    fun pointAt(api: String) {
        System.setProperty("starhero.api", api)
        try { (RuntimeEnvironment.getApplication() as StarHeroApp).onCreate() } finally { System.setProperty("starhero.api", baseUrl()) }
    }

    override fun before() {
        backend = BackendServer.start(0)
        System.setProperty("starhero.api", backend.baseUrl())
    }

    override fun after() {
        System.clearProperty("starhero.api")
        backend.stop()
    }
}

/** Runs the main looper, its clock moving on, until done() holds, for up to a minute by the wall clock: the server answers on other threads. */
fun until(done: () -> Boolean) {
    val deadline = System.nanoTime() + 60_000_000_000
    while (System.nanoTime() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("condition not reached")
}
