package com.ant.cozum.izle.Account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.ant.cozum.izle.AppController;
import com.ant.cozum.izle.Login.LoginActivity;
import com.ant.cozum.izle.R;
import com.ant.cozum.izle.TestSupport;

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
public class AccountTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    private static void select(Activity screen, int spinner, int position) {
        ((Spinner) screen.findViewById(spinner)).setSelection(position);
        TestSupport.idle();
    }

    /** Taps the button and returns the toast it shows, waiting for the server where it asks. */
    private static String toastOf(Activity screen, int button) {
        ShadowToast.reset();
        screen.findViewById(button).performClick();
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private NewAccount newAccountWithLists() {
        NewAccount form = Robolectric.buildActivity(NewAccount.class).setup().get();
        TestSupport.waitFor(() -> ((Spinner) form.findViewById(R.id.city)).getCount() > 0
                && ((Spinner) form.findViewById(R.id.branch)).getCount() > 0
                && ((Spinner) form.findViewById(R.id.course)).getCount() > 0);
        return form;
    }

    /** A valid student form; before choosing student it picks a branch as a teacher. */
    private NewAccount fillStudentForm(String email) {
        NewAccount form = newAccountWithLists();
        type(form, R.id.nameSurname, "Yeni Öğrenci");
        type(form, R.id.mail, email);
        type(form, R.id.password, "Parola123");
        ((RadioGroup) form.findViewById(R.id.radioGroup)).check(R.id.teacher);
        select(form, R.id.branch, 1);
        ((RadioGroup) form.findViewById(R.id.radioGroup)).check(R.id.student);
        select(form, R.id.city, 2);
        select(form, R.id.course, 1);
        select(form, R.id.sex, 1);
        type(form, R.id.phone, "5321234567");
        return form;
    }

    @Test
    public void newAccountLoadsTheListsIntoItsSpinners() {
        NewAccount form = newAccountWithLists();
        Spinner city = form.findViewById(R.id.city);
        assertEquals(4, city.getCount());
        assertEquals("Yaşadığınız İl", city.getItemAtPosition(0).toString());
        assertEquals("İstanbul", city.getItemAtPosition(1).toString());
        assertEquals("Matematik", ((Spinner) form.findViewById(R.id.branch)).getItemAtPosition(1).toString());
        assertEquals("9. Sınıf", ((Spinner) form.findViewById(R.id.course)).getItemAtPosition(1).toString());
    }

    @Test
    public void aValidFormRegistersTheUserAndLeadsToLogin() {
        NewAccount form = fillStudentForm("yeni@example.com");
        ShadowAlertDialog.reset();
        form.findViewById(R.id.btnCreate).performClick();
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));

        StubBackend.User user = StubBackend.userByEmail("yeni@example.com");
        assertEquals("Yeni Öğrenci", user.nameSurname);
        assertEquals("Parola123", user.password);
        assertEquals("6", user.city);
        assertEquals("9", user.course);
        assertEquals("0", user.branch);
        assertEquals("Erkek", user.gender);
        assertEquals("Öğrenci", user.state);
        assertEquals("(532) 123 45 67", user.phone);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Kaydınız başarıyla oluşturuldu. Giriş yapabilirsiniz.", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRegisteredEmailShowsTheServersMessage() {
        NewAccount form = fillStudentForm(StubBackend.USER_EMAIL);
        assertEquals("Bu e-posta adresi ile kayıtlı bir kullanıcı var.", toastOf(form, R.id.btnCreate));
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void newAccountChecksEachFieldInTurnWithoutARequest() {
        NewAccount form = newAccountWithLists();
        assertEquals("Lütfen adınızı ve soyadınızı yazınız...", toastOf(form, R.id.btnCreate));
        type(form, R.id.nameSurname, "Yeni Öğrenci");
        type(form, R.id.mail, "yeni.example.com");
        assertEquals("Girdiğiniz e-posta adresi geçersiz. Lütfen geçerli bir e-posta adresi giriniz...", toastOf(form, R.id.btnCreate));
        type(form, R.id.mail, "yeni@example.com");
        type(form, R.id.password, "Parola1 ");
        assertEquals("Girilen şifre 8 karakterden daha az olmamalıdır...", toastOf(form, R.id.btnCreate));
        type(form, R.id.password, "parola12 ");
        assertEquals("Şifre büyük harf içermelidir...", toastOf(form, R.id.btnCreate));
        type(form, R.id.password, "PAROLA12 ");
        assertEquals("Şifre küçük harf içermelidir...", toastOf(form, R.id.btnCreate));
        type(form, R.id.password, "Parolam ab");
        assertEquals("Şifre sayı içermelidir...", toastOf(form, R.id.btnCreate));
        type(form, R.id.password, "Parola123");
        assertEquals("Lütfen öğretmen ve öğrenci seçeneklerinden birini seçiniz...", toastOf(form, R.id.btnCreate));
        ((RadioGroup) form.findViewById(R.id.radioGroup)).check(R.id.student);
        assertEquals("Lütfen yaşadığınız ili seçiniz...", toastOf(form, R.id.btnCreate));
        select(form, R.id.city, 1);
        assertEquals("Lütfen sınıfınızı seçiniz...", toastOf(form, R.id.btnCreate));
        ((RadioGroup) form.findViewById(R.id.radioGroup)).check(R.id.teacher);
        assertEquals("Lütfen branşınızı seçiniz...", toastOf(form, R.id.btnCreate));
        select(form, R.id.branch, 2);
        assertEquals("Lütfen cinsiyetinizi seçiniz...", toastOf(form, R.id.btnCreate));
        select(form, R.id.sex, 2);
        assertEquals("Lütfen telefon numaranızı giriniz...", toastOf(form, R.id.btnCreate));
        type(form, R.id.phone, "532123456");
        assertEquals("Girilen telefon numarası geçersiz. Lütfen geçerli bir telefon numarası giriniz...", toastOf(form, R.id.btnCreate));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theRightOldPasswordChangesItAndEndsTheSession() {
        ChangePassword screen = Robolectric.buildActivity(ChangePassword.class).setup().get();
        type(screen, R.id.oldPass, StubBackend.USER_PASSWORD);
        type(screen, R.id.newPass, "YeniSifre9");
        assertEquals("Şifreniz değiştirildi. Lütfen yeniden giriş yapınız.", toastOf(screen, R.id.btnChange));
        assertEquals("YeniSifre9", StubBackend.user(StubBackend.USER_ID).password);
        assertNull(AppController.getInstance().getSessionManager().getUserID());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongOldPasswordShowsTheServersMessageAndKeepsTheSession() {
        ChangePassword screen = Robolectric.buildActivity(ChangePassword.class).setup().get();
        type(screen, R.id.oldPass, "Yanlis123");
        type(screen, R.id.newPass, "YeniSifre9");
        assertEquals("Eski şifreniz hatalı.", toastOf(screen, R.id.btnChange));
        assertEquals(StubBackend.USER_PASSWORD, StubBackend.user(StubBackend.USER_ID).password);
        assertNotNull(AppController.getInstance().getSessionManager().getUserID());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void changePasswordChecksTheNewPasswordWithoutARequest() {
        ChangePassword screen = Robolectric.buildActivity(ChangePassword.class).setup().get();
        assertEquals("Lütfen eski şifrenizi giriniz...", toastOf(screen, R.id.btnChange));
        type(screen, R.id.oldPass, StubBackend.USER_PASSWORD);
        assertEquals("Lütfen yeni şifreiniz giriniz...", toastOf(screen, R.id.btnChange));
        type(screen, R.id.newPass, "Ab1");
        assertEquals("Girilen şifre 8 karakterden daha az olmamalıdır...", toastOf(screen, R.id.btnChange));
        type(screen, R.id.newPass, "yenisifre 9");
        assertEquals("Şifre büyük harf içermelidir...", toastOf(screen, R.id.btnChange));
        type(screen, R.id.newPass, "YENISIFRE 9");
        assertEquals("Şifre küçük harf içermelidir...", toastOf(screen, R.id.btnChange));
        type(screen, R.id.newPass, "YeniSifre ");
        assertEquals("Şifre sayı içermelidir...", toastOf(screen, R.id.btnChange));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
