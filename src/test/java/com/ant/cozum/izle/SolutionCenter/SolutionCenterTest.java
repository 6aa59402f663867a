/*
 * Walks the complaint flow from SolutionCenter through QuestionOne to QuestionSix,
 * UploadHologramPicture and SolutionResult under Robolectric against StubBackend. Answers are kept
 * both in the SessionManager owned by AppController and in AppController's static fields.
 * QuestionSix sends them in one submission, which StubBackend records as a map of form fields.
 * Each screen is opened from the intent the previous one started, so extras pass along as they
 * would on a device. The tests cover both branches, per-screen validation, an incomplete
 * submission, the reset SolutionCenter performs, and Up and Back routes.
 */
package com.ant.cozum.izle.SolutionCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.ant.cozum.izle.AppController;
import com.ant.cozum.izle.BookActivation.BookActivation;
import com.ant.cozum.izle.BookList.BookList;
import com.ant.cozum.izle.R;
import com.ant.cozum.izle.Session.SessionManager;
import com.ant.cozum.izle.TestSupport;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class SolutionCenterTest {

    /**
     * The application-wide SessionManager, read back to check what each screen stored.
     */
    private SessionManager session;

    @Before
    public void setUp() {
        TestSupport.startBackend();
        // AppController is a process-wide instance that survives between tests, so its session is
        // cleared here to start each test empty.
        session = AppController.getInstance().getSessionManager();
        // A new process starts with no answers; AppController's outlive a test.
        session.clearSolutionCenterData();
    }

    /** Asserts that the screen opened the given one, and starts it as the system would. */
    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Consumes the started intent and builds the expected activity from that exact intent, not
        // a fresh one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    private static void tap(Activity screen, int button) {
        screen.findViewById(button).performClick();
    }

    /** SolutionCenter to QuestionThree, answering the store, the city, the year and the month. */
    private QuestionThree walkToQuestionThree() {
        // Fills only what QuestionOne and QuestionTwo require, so both branch tests share the same
        // store, city, year and month.
        SolutionCenter center = Robolectric.buildActivity(SolutionCenter.class).setup().get();
        tap(center, R.id.continueBtn);
        QuestionOne one = next(center, QuestionOne.class);
        type(one, R.id.bookStore, "Kitap Dünyası");
        type(one, R.id.city, "Ankara");
        tap(one, R.id.continueBtnOne);
        QuestionTwo two = next(one, QuestionTwo.class);
        type(two, R.id.year, "2024");
        ((Spinner) two.findViewById(R.id.months)).setSelection(3);
        // Lets queued main-looper work, such as the spinner's selection callback, run before the
        // continue click reads the month.
        TestSupport.idle();
        tap(two, R.id.continueBtnTwo);
        return next(two, QuestionThree.class);
    }

    private Map<String, String> complete(QuestionSix six, String detail) {
        // The count before submitting gives the index of the new submission, and the before + 1
        // check proves exactly one request was sent.
        int before = StubBackend.submissions.size();
        type(six, R.id.detail, detail);
        tap(six, R.id.completeBtn);
        // The button is made unclickable as soon as the request starts, before any answer arrives.
        assertFalse(six.findViewById(R.id.completeBtn).isClickable());
        // peek leaves the intent in place, so next() can still consume and check it.
        TestSupport.waitFor(() -> shadowOf(six).peekNextStartedActivity() != null);
        next(six, SolutionResult.class);
        assertEquals(before + 1, StubBackend.submissions.size());
        return StubBackend.submissions.get(before);
    }

    @Test
    public void theHologramBranchSendsEveryAnswerAndShowsTheResult() {
        QuestionThree three = walkToQuestionThree();
        ((RadioGroup) three.findViewById(R.id.radioGroup)).check(R.id.yes);
        tap(three, R.id.contunieBtnThree);
        QuestionFour four = next(three, QuestionFour.class);
        type(four, R.id.activationCode, "abcd1234");
        type(four, R.id.activationCodeReply, "abcd1234");
        // The code field upper-cases as text is typed, before any button is pressed.
        assertEquals("ABCD1234", ((EditText) four.findViewById(R.id.activationCode)).getText().toString());
        tap(four, R.id.continueBtnFour);
        UploadHologramPicture upload = next(four, UploadHologramPicture.class);
        tap(upload, R.id.continueBtnUpload);

        // A nonempty detail gives QuestionSix a valid answer, so the submission reaches the
        // server.
        Map<String, String> sent = complete(next(upload, QuestionSix.class), "Sayfa 12 eksik basılmış");
        assertEquals(StubBackend.BOOK_ID, sent.get("bookID"));
        assertEquals("Kitap Dünyası", sent.get("storyName"));
        assertEquals("Ankara", sent.get("city"));
        assertEquals("2024", sent.get("year"));
        assertEquals("Mart", sent.get("month"));
        assertEquals("true", sent.get("isHasHologram"));
        assertEquals("ABCD1234", sent.get("activationCode"));
        // Answers from the other branch arrive as the text "null", not as a missing field.
        assertEquals("null", sent.get("barcode"));
        assertEquals("Sayfa 12 eksik basılmış", sent.get("detail"));
        assertEquals(StubBackend.USER_EMAIL, sent.get("email"));
    }

    @Test
    public void theBanderoleBranchStoresTheCodeAndReachesQuestionSix() {
        QuestionThree three = walkToQuestionThree();
        ((RadioGroup) three.findViewById(R.id.radioGroup)).check(R.id.no);
        tap(three, R.id.contunieBtnThree);
        QuestionFive five = next(three, QuestionFive.class);
        type(five, R.id.firstPart, "BND778899");
        type(five, R.id.firstPartReply, "BND778899");
        tap(five, R.id.continueBtnFive);
        QuestionSix six = next(five, QuestionSix.class);
        // The banderole code is kept in both stores: the session and AppController's static field.
        assertEquals("BND778899", session.getKeyBandrol());
        assertEquals("BND778899", AppController.getBandrolCode());

        Map<String, String> sent = complete(six, "Bandrol silik");
        assertEquals("false", sent.get("isHasHologram"));
        assertEquals("BND778899", sent.get("barcode"));
        // The hologram branch's field is sent as the text "null" here.
        assertEquals("null", sent.get("activationCode"));
    }

    @Test
    public void eachQuestionRefusesMissingOrMismatchedAnswers() {
        // The shared required-field text, read once from the application's resources.
        String required = AppController.getInstance().getString(R.string.error_field_required);

        // Each screen is built directly rather than walked to, so its fields start empty.
        QuestionOne one = Robolectric.buildActivity(QuestionOne.class).setup().get();
        type(one, R.id.bookStore, "Kitap Dünyası");
        tap(one, R.id.continueBtnOne);
        // Only the city was left empty, so the error appears on that field alone.
        assertEquals(required, ((EditText) one.findViewById(R.id.city)).getError().toString());
        assertNull(shadowOf(one).getNextStartedActivity());

        QuestionTwo two = Robolectric.buildActivity(QuestionTwo.class).setup().get();
        tap(two, R.id.continueBtnTwo);
        assertEquals(required, ((EditText) two.findViewById(R.id.year)).getError().toString());
        // The month error is placed on the spinner's selected TextView, since the Spinner shows no
        // error itself.
        TextView month = (TextView) ((Spinner) two.findViewById(R.id.months)).getSelectedView();
        assertEquals(required, month.getError().toString());
        assertNull(shadowOf(two).getNextStartedActivity());

        // A hologram answer stored by an earlier visit to this screen is no choice on this one.
        AppController.setHasHologram("true");
        QuestionThree three = Robolectric.buildActivity(QuestionThree.class).setup().get();
        tap(three, R.id.contunieBtnThree);
        assertEquals(required, ((TextView) three.findViewById(R.id.text_info2)).getText().toString());
        assertNull(shadowOf(three).getNextStartedActivity());

        QuestionFour four = Robolectric.buildActivity(QuestionFour.class).setup().get();
        type(four, R.id.activationCode, "ABCD1234");
        // The two entries differ only in the last character, which gives the mismatch error on the
        // reply field.
        type(four, R.id.activationCodeReply, "ABCD1235");
        tap(four, R.id.continueBtnFour);
        assertEquals(four.getString(R.string.error_dont_match_activation),
                ((EditText) four.findViewById(R.id.activationCodeReply)).getError().toString());
        // Matching but six characters long gives the minimum-length error, also shown on the reply
        // field.
        type(four, R.id.activationCode, "ABC123");
        type(four, R.id.activationCodeReply, "ABC123");
        tap(four, R.id.continueBtnFour);
        assertEquals(four.getString(R.string.error_min_length_activation),
                ((EditText) four.findViewById(R.id.activationCodeReply)).getError().toString());
        assertNull(shadowOf(four).getNextStartedActivity());

        QuestionFive five = Robolectric.buildActivity(QuestionFive.class).setup().get();
        type(five, R.id.firstPart, "BND778899");
        // The last digit differs, so the reply field shows the mismatch error.
        type(five, R.id.firstPartReply, "BND778890");
        tap(five, R.id.continueBtnFive);
        assertEquals(five.getString(R.string.error_dont_match),
                ((EditText) five.findViewById(R.id.firstPartReply)).getError().toString());
        assertNull(shadowOf(five).getNextStartedActivity());
    }

    @Test
    public void anEmptyDetailIsRefusedWithoutARequestAndTheButtonStillWorks() {
        // Opened without walking the flow, so every earlier answer is absent after setUp's clear.
        QuestionSix six = Robolectric.buildActivity(QuestionSix.class).setup().get();
        tap(six, R.id.completeBtn);
        assertEquals(six.getString(R.string.error_field_required),
                ((EditText) six.findViewById(R.id.detail)).getError().toString());
        assertNull(ShadowDialog.getLatestDialog());
        // A refused empty detail does not disable the button, so the user can try again.
        assertTrue(six.findViewById(R.id.completeBtn).isClickable());

        // Nothing else was answered, so the server refuses the submission with its message.
        type(six, R.id.detail, "Kapak yırtık");
        // Every other answer was cleared, so StubBackend refuses the submission. Its message names
        // the absent fields, storyName among them, and becomes a toast.
        tap(six, R.id.completeBtn);
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Eksik bilgi: "));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("storyName"));
        assertNull(shadowOf(six).getNextStartedActivity());
        // The detail is stored in the session even though the submission was refused.
        assertEquals("Kapak yırtık", session.getKeyDetail());
    }

    @Test
    public void solutionCenterClearsEarlierAnswers() {
        walkToQuestionThree();
        AppController.setHasHologram("true");
        session.setKeyHologram("true");

        // Opening SolutionCenter alone resets each stored answer to the text "null".
        Robolectric.buildActivity(SolutionCenter.class).setup();
        assertEquals("null", session.getKeyStoryName());
        assertEquals("null", session.getKeyPublicationYear());
        assertEquals("null", session.getKeyHologram());
        // assertSame requires the very same "null" literal in the static field, not just equal
        // text.
        assertSame("null", AppController.getHasHologram());
        assertEquals("null", AppController.getPublicationMonth());
    }

    @Test
    public void upAndBackFollowTheRoutesTheScreensWrite() {
        // Each pair holds a screen and the activity its Up navigation must start.
        Object[][] routes = {
                {SolutionCenter.class, BookActivation.class}, {QuestionOne.class, SolutionCenter.class},
                {QuestionTwo.class, QuestionOne.class}, {QuestionThree.class, QuestionTwo.class},
                {QuestionFour.class, QuestionThree.class}, {QuestionFive.class, QuestionThree.class},
                {QuestionSix.class, BookList.class}, {SolutionResult.class, BookList.class}};
        for (Object[] route : routes) {
            // Each screen is built on its own, so only its Up intent is recorded on it.
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) route[0]).setup().get();
            ((androidx.appcompat.app.AppCompatActivity) screen).onSupportNavigateUp();
            assertEquals(((Class<?>) route[1]).getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }

        SolutionResult result = Robolectric.buildActivity(SolutionResult.class).setup().get();
        // Back and the returnHome button both lead to BookList; each check pops one intent.
        result.onBackPressed();
        assertEquals(BookList.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        tap(result, R.id.returnHome);
        assertEquals(BookList.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }
}
