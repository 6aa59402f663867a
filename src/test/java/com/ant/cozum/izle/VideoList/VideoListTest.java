/*
 * Exercises VideoList under Robolectric against StubBackend. setUp places the subject, test and
 * question selection in AppController's static fields, as the screens leading here would. Opening
 * the screen or stepping through it sends requests behind progress dialogs, so each test waits
 * until no dialog is showing before reading the WebView's URL, the question button and the
 * related-video list. The tests also cover the limits of prev and next, a subject with no videos
 * and a book that is not activated. They finish with breadcrumb and drawer navigation and the
 * layout change on rotation.
 */
package com.ant.cozum.izle.VideoList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ant.cozum.izle.Account.ChangePassword;
import com.ant.cozum.izle.ActivationCenter.ActivationCenter;
import com.ant.cozum.izle.AppController;
import com.ant.cozum.izle.BookList.BookList;
import com.ant.cozum.izle.Logout.LogoutActivity;
import com.ant.cozum.izle.QuestionList.QuestionList;
import com.ant.cozum.izle.R;
import com.ant.cozum.izle.SubjectList.SubjectList;
import com.ant.cozum.izle.TestList.TestList;
import com.ant.cozum.izle.TestSupport;
import com.ant.cozum.izle.ana_sayfa;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
        // As the subject, test and question lists would leave the selection.
        AppController.selectedSubjectID = StubBackend.SUBJECT_WITH_VIDEOS;
        AppController.selectedSubjectTitle = "Türev";
        AppController.selectedTestID = StubBackend.TEST_ID;
        AppController.selectedTestTitle = "Test 3";
        // Start on the second question, so both prev and next have somewhere to go.
        AppController.selectedQuestionNo = "2";
        AppController.totalTestQuestion = StubBackend.TEST_QUESTIONS;
    }

    private static String loadedUrl(VideoList screen) {
        // The URL the WebView was last asked to load, which is the video now playing.
        return shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /** Waits until every progress dialog the screen opened is closed, that is every answer came. */
    private static void waitForAnswers() {
        // getShownDialogs lists every dialog shown, so none still showing means each request got
        // its answer.
        TestSupport.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    private static VideoList open() {
        VideoList screen = Robolectric.buildActivity(VideoList.class).setup().get();
        waitForAnswers();
        return screen;
    }

    /**
     * Clicks and then waits, because each step sends a request before the URL changes.
     */
    private static void step(VideoList screen, int button) {
        screen.findViewById(button).performClick();
        waitForAnswers();
    }

    @Test
    public void playsTheQuestionsVideoAndListsTheSubjectsVideos() {
        VideoList screen = open();
        assertEquals("https://video-service.example/cozumizle/vimeo-iframe.php?key=vk-3-2", loadedUrl(screen));
        assertEquals("2. SORU VİDEOSU", ((Button) screen.findViewById(R.id.btnQuestion)).getText().toString());

        RecyclerView list = screen.findViewById(R.id.recyclerview_konu_anlatimlari);
        // Robolectric lays nothing out by itself; measuring and laying out at 480×800 makes the
        // RecyclerView bind its rows, and both fit.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getChildCount());
        assertEquals("Türev Giriş", ((TextView) list.getChildAt(0).findViewById(R.id.relatedVideoTitle)).getText().toString());
        assertEquals("Türev Kuralları", ((TextView) list.getChildAt(1).findViewById(R.id.relatedVideoTitle)).getText().toString());
    }

    @Test
    public void prevAndNextStepThroughTheTestAndStopAtItsEnds() {
        VideoList screen = open();
        // Question 2 to 3, then two steps back reach 1.
        step(screen, R.id.next);
        assertTrue(loadedUrl(screen).endsWith("key=vk-3-3"));
        assertEquals("3. SORU VİDEOSU", ((Button) screen.findViewById(R.id.btnQuestion)).getText().toString());
        step(screen, R.id.prev);
        step(screen, R.id.prev);
        assertTrue(loadedUrl(screen).endsWith("key=vk-3-1"));

        // At the first question, prev only toasts; the URL and button text stay on question 1.
        step(screen, R.id.prev);
        assertEquals("Şu an testin birinci videosundasınız öncesinde başka video yok.", ShadowToast.getTextOfLatestToast());
        assertTrue(loadedUrl(screen).endsWith("key=vk-3-1"));
        assertEquals("1. SORU VİDEOSU", ((Button) screen.findViewById(R.id.btnQuestion)).getText().toString());

        // Start on the last question, TEST_QUESTIONS, so next has nowhere to go.
        AppController.selectedQuestionNo = String.valueOf(StubBackend.TEST_QUESTIONS);
        VideoList last = open();
        step(last, R.id.next);
        assertEquals("Şu an testin son videosundasınız sonrasında başka video yok.", ShadowToast.getTextOfLatestToast());
        assertTrue(loadedUrl(last).endsWith("key=vk-3-5"));
    }

    @Test
    public void aSubjectWithoutVideosShowsNoListAndNoToast() {
        AppController.selectedSubjectID = StubBackend.SUBJECT_WITHOUT_VIDEOS;
        VideoList screen = open();
        // No toast and no adapter: an empty subject leaves the list unset quietly.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) screen.findViewById(R.id.recyclerview_konu_anlatimlari)).getAdapter());
    }

    @Test
    public void aBookThatIsNotActivatedSendsTheUserToTheActivationCenter() {
        // A state of "0" redirects during setup. The start is recorded on the application, so no
        // waiting for answers is needed.
        AppController.selectedBookActivationState = "0";
        Robolectric.buildActivity(VideoList.class).setup();
        assertEquals(ActivationCenter.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void breadcrumbsOpenTheirLists() {
        VideoList screen = open();
        // Parallel arrays; the title leads to the home screen ana_sayfa.
        int[] buttons = {R.id.btnBook, R.id.btnSubject, R.id.btnTest, R.id.btnQuestion, R.id.mainTitle};
        Class<?>[] screens = {BookList.class, SubjectList.class, TestList.class, QuestionList.class, ana_sayfa.class};
        for (int i = 0; i < buttons.length; i++) {
            screen.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        VideoList screen = open();
        NavigationView drawer = screen.findViewById(R.id.nav_view);
        int[] items = {R.id.nav_home, R.id.nav_activation, R.id.nav_change_password, R.id.nav_logout};
        Class<?>[] screens = {ana_sayfa.class, ActivationCenter.class, ChangePassword.class, LogoutActivity.class};
        for (int i = 0; i < items.length; i++) {
            // performIdentifierAction runs the drawer's item handler as a tap would; the resulting
            // starts are recorded on the application.
            drawer.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(screens[i].getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void landscapeShowsOnlyTheVideoAndPortraitRestoresTheRest() {
        ActivityController<VideoList> controller = Robolectric.buildActivity(VideoList.class).setup();
        VideoList screen = controller.get();
        waitForAnswers();
        int[] hidden = {R.id.appBarLayout, R.id.btnWrapper, R.id.breadcrumbWrapper, R.id.relatedVideoWrapper, R.id.listWrapper};

        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        // The same instance after the change means the activity handles the rotation itself
        // instead of being recreated.
        assertTrue(screen == controller.get());
        for (int id : hidden) {
            assertEquals(View.GONE, screen.findViewById(id).getVisibility());
        }
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT: in landscape the video wrapper takes the full
        // height.
        assertEquals(-1, screen.findViewById(R.id.videoViewWrapper).getLayoutParams().height);

        // Turning back to portrait must show every hidden section again.
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        for (int id : hidden) {
            assertEquals(View.VISIBLE, screen.findViewById(id).getVisibility());
        }
    }
}
