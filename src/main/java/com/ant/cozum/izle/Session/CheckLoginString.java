package com.ant.cozum.izle.Session;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ant.cozum.izle.AppController;

/**
 * Started by the home screen: checks the stored session, which sends a user without one to the
 * login screen, and stops itself.
 */
public class CheckLoginString extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppController.getInstance().getSessionManager().checkSession();
        stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
