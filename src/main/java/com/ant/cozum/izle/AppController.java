package com.ant.cozum.izle;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.ant.cozum.izle.Session.SessionManager;

/**
 * Application class: holds the one Volley queue, the session, the server addresses and the
 * selection that the list screens make (book, subject, test, question).
 */
public class AppController extends Application {

    private static AppController mInstance;
    private RequestQueue mRequestQueue;
    private SessionManager sessionManager;

    public static String selectedBookID, selectedBookTitle, selectedBookActivationState;
    public static String selectedSubjectID, selectedSubjectTitle;
    public static String selectedTestID, selectedTestTitle;
    public static String selectedQuestionNo, selectedVimeoKey;
    public static int totalTestQuestion;

    // Answers of the solution center. "null" marks an unanswered one.
    private static String PublicationYear = "null", PublicationMonth = "null", HasHologram = "null";
    private static String HologramCode = "null", BandrolCode = "null", Detail = "null";

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        sessionManager = new SessionManager(this);
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public static String getUrlBase() {
        return "https://video-service.example/cozumizle/";
    }

    public static String getUrlBase1() {
        return "https://yayinevi.example/mobil/";
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }

    public void clearRequestCache() {
        getRequestQueue().getCache().clear();
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public void setIsHasActiveBook(String state) {
        sessionManager.setHaveActivedBook(state);
    }

    public static String getPublicationYear() { return PublicationYear; }

    public static void setPublicationYear(String publicationYear) { PublicationYear = publicationYear; }

    public static String getPublicationMonth() { return PublicationMonth; }

    public static void setPublicationMonth(String publicationMonth) { PublicationMonth = publicationMonth; }

    public static String getHasHologram() { return HasHologram; }

    public static void setHasHologram(String hasHologram) { HasHologram = hasHologram; }

    public static String getHologramCode() { return HologramCode; }

    public static void setHologramCode(String hologramCode) { HologramCode = hologramCode; }

    public static String getBandrolCode() { return BandrolCode; }

    public static void setBandrolCode(String bandrolCode) { BandrolCode = bandrolCode; }

    public static String getDetail() { return Detail; }

    public static void setDetail(String detail) { Detail = detail; }
}
