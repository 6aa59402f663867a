/*
 * Checks the home screen ana_sayfa and the session services under Robolectric. The tests check
 * where each home button leads and whether CheckLoginString sends the user to LoginActivity or
 * leaves them alone. They also check that LogoutActivity clears the stored user. No backend is
 * started here, so a session exists only in tests that call TestSupport.storeSession.
 */
package com.ant.cozum.izle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ant.cozum.izle.BookList.BookList;
import com.ant.cozum.izle.Login.LoginActivity;
import com.ant.cozum.izle.Logout.LogoutActivity;
import com.ant.cozum.izle.Notification.NotificationList;
import com.ant.cozum.izle.Session.CheckLoginString;
import com.ant.cozum.izle.Session.SessionManager;
import com.ant.cozum.izle.vBookList.vBookList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeButtonsOpenTheirScreens() {
        ana_sayfa home = Robolectric.buildActivity(ana_sayfa.class).setup().get();
        // Parallel arrays: button i must start the activity at screens[i], checked in the same
        // order.
        int[] buttons = {R.id.btn_soru_cozum, R.id.btn_konu_anlatim, R.id.btn_bildirim};
        Class<?>[] screens = {BookList.class, vBookList.class, NotificationList.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void loginCheckSendsAUserWithoutSessionToLogin() {
        ana_sayfa home = Robolectric.buildActivity(ana_sayfa.class).setup().get();
        // Creating ana_sayfa starts CheckLoginString. Robolectric only records that start, so the
        // test takes the intent and runs the service itself.
        Intent service = shadowOf(home).getNextStartedService();
        assertEquals(CheckLoginString.class.getName(), service.getComponent().getClassName());

        // Flags 0 and start id 1. With no stored session, the service starts LoginActivity through
        // the application, which is why the start is read from the application and not an
        // activity.
        Robolectric.buildService(CheckLoginString.class, service).create().startCommand(0, 1);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loginCheckLeavesAStoredSessionAlone() {
        TestSupport.storeSession();
        // With the seeded user in shared preferences, the service starts nothing.
        Robolectric.buildService(CheckLoginString.class).create().startCommand(0, 1);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() {
        TestSupport.storeSession();
        LogoutActivity logout = Robolectric.buildActivity(LogoutActivity.class).setup().get();
        // Building LogoutActivity alone is enough. A new SessionManager reads the preferences
        // again and finds no user ID.
        assertNull(new SessionManager(RuntimeEnvironment.getApplication()).getUserID());
        assertEquals(LoginActivity.class.getName(), shadowOf(logout).getNextStartedActivity().getComponent().getClassName());
    }
}
