/*
 * Gives each Robolectric test a fresh StubServer and an empty session, and lets tests pump the
 * main looper while replies arrive from other threads. JUnit runs this class's @Before before a
 * subclass's, so subclasses can log a user in after the reset. The server is stopped after every
 * test, and FileProvider's static cache is cleared before every test.
 */
package com.raldenex.ksfwdj;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import com.raldenex.ksfwdj.app.AppApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/** Runs each test against a fresh stand-in server on 127.0.0.1, with no user logged in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take any free port. Its url is then placed in the server.url
        // system property.
        server = StubServer.start(0);
        System.setProperty("server.url", server.url());
        AppApplication.setUserInfo(null);
        // FileProvider caches its roots per authority in a static map, which would keep the
        // previous test's data folder: clear it so each test gets its own.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, hence the reflection; get(null) reads it without an
        // instance.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Lets the main looper run (its clock too) until the condition holds; HTTP replies arrive from other threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        // The deadline is 15 seconds of wall-clock time. Each pass moves the looper clock forward
        // 100 ms and sleeps 20 ms of real time, so other threads can post their results.
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restoring the interrupt flag makes later sleeps throw at once, so the loop keeps
                // idling without pausing until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Advances the main looper's clock, running what is posted within that time. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
