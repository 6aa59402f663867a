package com.ant.cozum.izle;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ant.cozum.izle.Session.SessionManager;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import stub.StubBackend;

/** What the missing login and list screens would have left behind, and waiting for the server. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Stores the stand-in server's seeded user as the logged-in one. */
    public static void storeSession() {
        RuntimeEnvironment.getApplication().getSharedPreferences(SessionManager.PREF_NAME, 0).edit()
                .putString(SessionManager.KEY_USER_ID, StubBackend.USER_ID)
                .putString(SessionManager.KEY_EMAIL, StubBackend.USER_EMAIL)
                .putString(SessionManager.KEY_NAME, StubBackend.USER_NAME)
                .commit();
    }

    /** Starts the stand-in server with its seed data, stores the session and selects its book. */
    public static void startBackend() {
        StubBackend.start();
        StubBackend.reset();
        storeSession();
        AppController.selectedBookID = StubBackend.BOOK_ID;
        AppController.selectedBookTitle = "Deneme Kitabı";
        AppController.selectedBookActivationState = "1";
    }

    /** Runs what is queued on the main looper, such as a dialog button's click. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as Volley answers there. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the server's answer");
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
