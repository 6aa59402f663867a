package com.ant.cozum.izle.Session;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ant.cozum.izle.ActivationCenter.ActivationCenter;
import com.ant.cozum.izle.AppController;
import com.ant.cozum.izle.Login.LoginActivity;

import java.util.HashMap;

/**
 * Keeps the logged-in user, the "has an activated book" flag and the solution center's answers in
 * one SharedPreferences file, so every instance sees the same values. The login screen stores the
 * user under KEY_USER_ID, KEY_EMAIL and KEY_NAME.
 */
public class SessionManager {

    public static final String PREF_NAME = "CozumIzleSession";
    public static final String KEY_USER_ID = "userID";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_NAME = "userName";
    private static final String KEY_HAVE_ACTIVATED_BOOK = "haveActivatedBook";

    // Answers of the solution center; an unset one reads as "null", since Volley refuses null
    // parameters.
    private static final String[] SOLUTION_KEYS = {"PublicationYear", "PublicationMonth", "Hologram",
            "ActivationCode", "Bandrol", "Detail", "StoryName", "StoryCity", "BookID", "BandrolPicture",
            "HologramPicture"};

    private final Context _context;
    private final SharedPreferences pref;

    public SessionManager(Context context) {
        _context = context;
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getUserID() {
        return pref.getString(KEY_USER_ID, null);
    }

    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        user.put(KEY_USER_ID, pref.getString(KEY_USER_ID, null));
        user.put(KEY_EMAIL, pref.getString(KEY_EMAIL, null));
        user.put(KEY_NAME, pref.getString(KEY_NAME, null));
        return user;
    }

    /** Sends a user with no stored session to the login screen. */
    public void checkSession() {
        if (getUserID() == null) {
            startScreen(LoginActivity.class);
        }
    }

    public void clearSession() {
        pref.edit().clear().commit();
    }

    public void setHaveActivedBook(String state) {
        pref.edit().putString(KEY_HAVE_ACTIVATED_BOOK, state).commit();
    }

    public String IsHaveActivatedBookLaunch() {
        return pref.getString(KEY_HAVE_ACTIVATED_BOOK, "0");
    }

    /** "1" marks an activated book; any other state leads to the activation center. */
    public void checkBookActivationState(String state) {
        if (!"1".equals(state)) {
            startScreen(ActivationCenter.class);
        }
    }

    private void startScreen(Class<?> screen) {
        Intent intent = new Intent(_context, screen);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        _context.startActivity(intent);
    }

    /** Resets every answer of the solution center, AppController's too, so a new pass asks again. */
    public void clearSolutionCenterData() {
        SharedPreferences.Editor editor = pref.edit();
        for (String key : SOLUTION_KEYS) {
            editor.remove(key);
        }
        editor.commit();
        AppController.setPublicationYear("null");
        AppController.setPublicationMonth("null");
        AppController.setHasHologram("null");
        AppController.setHologramCode("null");
        AppController.setBandrolCode("null");
        AppController.setDetail("null");
    }

    private void setKey(String key, String value) {
        pref.edit().putString(key, value).commit();
    }

    private String getKey(String key) {
        return pref.getString(key, "null");
    }

    public void setKeyPublicationYear(String value) { setKey("PublicationYear", value); }

    public String getKeyPublicationYear() { return getKey("PublicationYear"); }

    public void setKeyPublicationMonth(String value) { setKey("PublicationMonth", value); }

    public String getKeyPublicationMonth() { return getKey("PublicationMonth"); }

    public void setKeyHologram(String value) { setKey("Hologram", value); }

    public String getKeyHologram() { return getKey("Hologram"); }

    public void setKeyActivationCode(String value) { setKey("ActivationCode", value); }

    public String getKeyActivationCode() { return getKey("ActivationCode"); }

    public void setKeyBandrol(String value) { setKey("Bandrol", value); }

    public String getKeyBandrol() { return getKey("Bandrol"); }

    public void setKeyDetail(String value) { setKey("Detail", value); }

    public String getKeyDetail() { return getKey("Detail"); }

    public void setKeyStoryName(String value) { setKey("StoryName", value); }

    public String getKeyStoryName() { return getKey("StoryName"); }

    public void setKeyStoryCity(String value) { setKey("StoryCity", value); }

    public String getKeyStoryCity() { return getKey("StoryCity"); }

    public void setKeyBookID(String value) { setKey("BookID", value); }

    public String getKeyBookID() { return getKey("BookID"); }

    public String getKeyBandrolPicture() { return getKey("BandrolPicture"); }

    public String getKeyHologramPicture() { return getKey("HologramPicture"); }
}
