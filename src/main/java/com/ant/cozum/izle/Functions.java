package com.ant.cozum.izle;

import android.content.Context;
import android.content.Intent;

import com.ant.cozum.izle.Account.ChangePassword;
import com.ant.cozum.izle.ActivationCenter.ActivationCenter;
import com.ant.cozum.izle.Logout.LogoutActivity;

/**
 * Opens the screen of a side menu (drawer) item.
 */
public class Functions {

    public void sideMenu(int itemId, Context context) {
        Class<?> screen = null;
        if (itemId == R.id.nav_home) {
            screen = ana_sayfa.class;
        } else if (itemId == R.id.nav_activation) {
            screen = ActivationCenter.class;
        } else if (itemId == R.id.nav_change_password) {
            screen = ChangePassword.class;
        } else if (itemId == R.id.nav_logout) {
            screen = LogoutActivity.class;
        }
        if (screen != null) {
            // The context is a base context, not an activity, so the screen needs a new task.
            Intent intent = new Intent(context, screen);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
