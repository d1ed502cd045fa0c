package com.quarizo.oskzay;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.util.ReflectionHelpers;
import retrofit2.Retrofit;
import shopserver.ShopServer;

/**
 * The stub shop server for the tests: started once, on a free loopback port, and named in the
 * setting "oskzay.server" before the app's AppConstants reads it.
 */
public final class TestServer {

    private static ShopServer server;

    private TestServer() {
    }

    public static synchronized ShopServer get() {
        if (server == null) {
            try {
                server = ShopServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("oskzay.server", server.url());
            // On a phone Retrofit hands its callbacks to the main thread, as the screens expect;
            // it tells a phone by this property when it first loads.
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            new Retrofit.Builder();
            System.setProperty("java.vm.name", vm);
        }
        return server;
    }

    /**
     * Turns ButterKnife's clicks back on: it re-enables them by a post to the main looper, and a test
     * ending before that post ran leaves clicks off for the next test in this sandbox.
     */
    public static void clicksOn() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Runs the main thread's work until the condition holds (30 s at most, for a busy machine). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
