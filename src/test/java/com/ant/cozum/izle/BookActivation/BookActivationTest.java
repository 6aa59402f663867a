/*
 * Drives the BookActivation screen under Robolectric against StubBackend. TestSupport.startBackend
 * seeds StubBackend, stores a session and selects a book before each test. Most tests type into
 * the qrQode field, press activationBtn and read the dialog that the server's answer opens. They
 * then check which activity the screen started next. The tests cover moving to and from the
 * screen, a valid code, repeated wrong codes, refusals on the field before any request, and the
 * scanner's result.
 */
package com.ant.cozum.izle.BookActivation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;

import com.ant.cozum.izle.ActivationCenter.ActivationCenter;
import com.ant.cozum.izle.BookList.BookList;
import com.ant.cozum.izle.Logout.LogoutActivity;
import com.ant.cozum.izle.R;
import com.ant.cozum.izle.SolutionCenter.SolutionCenter;
import com.ant.cozum.izle.TestSupport;
import com.journeyapps.barcodescanner.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class BookActivationTest {

    /**
     * Built fresh in setUp for each test, so no dialog or started intent carries over between
     * tests.
     */
    private BookActivation screen;
    private EditText code;

    @Before
    public void setUp() {
        TestSupport.startBackend();
        // setup() runs create, start and resume, so views and click listeners exist before
        // findViewById and performClick.
        screen = Robolectric.buildActivity(BookActivation.class).setup().get();
        code = screen.findViewById(R.id.qrQode);
    }

    /**
     * Returns the dialog that the server's answer opens. It clears the recorded alert dialogs,
     * clicks, then runs the main looper until the latest AlertDialog is something other than the
     * progress dialog.
     */
    private AlertDialog activate(String typed) {
        // Without this reset, a dialog left by an earlier call would end the wait at once and be
        // returned as this answer.
        ShadowAlertDialog.reset();
        code.setText(typed);
        screen.findViewById(R.id.activationBtn).performClick();
        // The progress dialog is an AlertDialog too: wait for the answer's dialog.
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * getNextStartedActivity pops the intent it returns, so successive calls check successive
     * starts from the same activity.
     */
    private static void assertOpened(Activity from, Class<?> screen) {
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void activationCenterAndActivationLeadOnAndBack() {
        ActivationCenter center = Robolectric.buildActivity(ActivationCenter.class).setup().get();
        center.findViewById(R.id.continueBtn).performClick();
        assertOpened(center, BookActivation.class);
        // The continue intent was already consumed above, so this reads only the start caused by
        // Up navigation.
        center.onSupportNavigateUp();
        assertOpened(center, BookList.class);

        screen.findViewById(R.id.info_btn).performClick();
        assertOpened(screen, SolutionCenter.class);
        screen.onSupportNavigateUp();
        assertOpened(screen, ActivationCenter.class);
    }

    @Test
    public void aValidCodeActivatesTheBookAndLeadsToTheList() {
        AlertDialog dialog = activate("abcd1234");
        // The field holds the code in upper case after the click, so "abcd1234" becomes
        // "ABCD1234", and StubBackend records it under that form.
        assertEquals("ABCD1234", code.getText().toString());
        assertTrue(StubBackend.codeUsed("ABCD1234"));
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Tebrikler"));

        // The dialog button's handler is queued on the main looper; idle() runs it before the
        // started intent is read.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertEquals(BookList.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongCodesShowTheServersMessageAndTheThirdLogsOut() {
        // A single wrong code shows the server's text unchanged, and dismissing that dialog starts
        // nothing.
        AlertDialog dialog = activate("ZZZZ0000");
        assertEquals("Aktivasyon kodu geçersiz ya da daha önce kullanılmış.", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The second and third wrong codes in the same test: the third answer carries a different
        // message, and dismissing it must open LogoutActivity.
        activate("ZZZZ0001");
        dialog = activate("ZZZZ0002");
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Çok sayıda hatalı kod"));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertEquals(LogoutActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyOrShortCodeIsRefusedOnTheFieldWithoutARequest() {
        // Parallel arrays. The empty text gets the required-field error, and seven characters get
        // the minimum-length error. " ABC1234" is eight characters yet still gets the
        // minimum-length error, so the leading space does not count toward the length.
        String[] refused = {"", "ABC1234", " ABC1234"};
        String[] errors = {screen.getString(R.string.error_field_required),
                screen.getString(R.string.error_field_min), screen.getString(R.string.error_field_min)};
        for (int i = 0; i < refused.length; i++) {
            code.setText(refused[i]);
            screen.findViewById(R.id.activationBtn).performClick();
            assertEquals(errors[i], code.getError().toString());
        }
        // No dialog at all, neither a progress dialog nor an answer, shows that none of the three
        // clicks sent a request.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aScanFillsTheFieldAndACancelledScanToasts() {
        // The scan intent is checked by what the package manager resolves it to, so the manifest
        // must let it resolve to CaptureActivity.
        screen.findViewById(R.id.cameraBtn).performClick();
        Intent scan = shadowOf(screen).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(),
                screen.getPackageManager().resolveActivity(scan, 0).activityInfo.name);

        // Feeds a scanner result back as if CaptureActivity returned it; the lower-case
        // SCAN_RESULT shows in the field upper-cased.
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "efgh5678"));
        assertEquals("EFGH5678", code.getText().toString());

        // A cancelled result with a null data intent must only toast, not reach the field.
        shadowOf(screen).receiveResult(scan, Activity.RESULT_CANCELED, null);
        assertEquals("Tarama iptal edildi.", ShadowToast.getTextOfLatestToast());
    }
}
