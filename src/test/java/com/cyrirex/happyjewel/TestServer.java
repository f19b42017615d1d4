package com.cyrirex.happyjewel;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyrirex.happyjewel.global.GlobalParam;
import com.cyrirex.happyjewel.server.StandInServer;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.function.BooleanSupplier;

/**
 * The stand-in server for the tests: one per run, on a free loopback port that the app's setting
 * points at (after a stop, again on that port), back to its seeded data for each test.
 */
public class TestServer {
    private static StandInServer server;
    private static int port;
    private static int runs;

    public static StandInServer fresh() throws Exception {
        if (server == null) {
            server = StandInServer.start(port);
            port = server.port();
            System.setProperty("happyjewel.server", server.url());
        }
        server.reset();
        // Robolectric starts each test's clock afresh, while Utils.isFastClick keeps the last tap
        // of the test before: each test runs a day later than the one before, so its first tap goes
        // through however late in its own day the test before tapped.
        ShadowSystemClock.advanceBy(Duration.ofDays(++runs));
        return server;
    }

    /** Takes the server down until the next test: the app's requests to it fail. */
    public static void stop() {
        server.stop();
        server = null;
    }

    /** Logs the phone in on the server and keeps its tokens as the app's login does. */
    public static JsonObject login(String phone) {
        JsonObject user = server.user(phone);
        GlobalParam.setUserToken(server.token(user));
        GlobalParam.setDoorToken(server.token(user));
        GlobalParam.setUserPhone(phone);
        return user;
    }

    /** Runs the main looper until the condition holds: requests answer on other threads. */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not reached");
    }
}
