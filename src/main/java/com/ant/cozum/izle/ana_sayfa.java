/*
 * Full-screen home menu with three buttons, each opening a different list screen in a new task. At
 * creation it checks the platform version. Devices below API 22 get a dialog that can open the
 * mobile website instead, while newer devices start the CheckLoginString service. Session details
 * are loaded in both cases, and the Back key is swallowed so the menu stays open.
 */
package com.ant.cozum.izle;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ant.cozum.izle.BookList.BookList;
import com.ant.cozum.izle.Notification.NotificationList;
import com.ant.cozum.izle.Session.CheckLoginString;
import com.ant.cozum.izle.vBookList.vBookList;

public class ana_sayfa extends AppCompatActivity {
    /**
     * onActivityResult reacts only to results that carry this code (11).
     */
    private int REQUEST_CODE = 11;
    /**
     * This listener and the two below follow the same pattern: each starts its target activity
     * with FLAG_ACTIVITY_NEW_TASK.
     */
    public View.OnClickListener soruCozumListener = new View.OnClickListener() {
        public void onClick(View v) {

            Intent main = new Intent(ana_sayfa.this, BookList.class);
            main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(main);

        }
    };

    public View.OnClickListener konuAnlatimListener = new View.OnClickListener() {

        public void onClick(View v) {
            Intent main = new Intent(ana_sayfa.this, vBookList.class);
            main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(main);

        }
    };
    public View.OnClickListener bildirimListener = new View.OnClickListener() {
        public void onClick(View v) {
            Intent main = new Intent(ana_sayfa.this, NotificationList.class);
            main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(main);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ana_sayfa);

        Button btnSoruCozum = findViewById(R.id.btn_soru_cozum);
        Button btnKonuAnlatim = findViewById(R.id.btn_konu_anlatim);
        Button btnBildirim = findViewById(R.id.btn_bildirim);

        btnSoruCozum.setOnClickListener(soruCozumListener);
        btnKonuAnlatim.setOnClickListener(konuAnlatimListener);
        btnBildirim.setOnClickListener(bildirimListener);


        // LOLLIPOP_MR1 is API 22, so API 21 and older get the dialog and never start the
        // login-check service.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            AlertDialog.Builder miniVersionControl = new AlertDialog.Builder(this);
            miniVersionControl.setMessage("Cihazınızın Android sürümü uygulamamızı desteklememektedir. Videolarımızı sitemizin mobil sayfasından takip edebileceksiniz. TAMAM tuşuna bastıktan sonra sizi sitemize yönlendireceğiz. İyi çalışmalar dileriz. ;)");
            // Because the dialog is cancelable, dismissing it without pressing the button just
            // closes it and opens no page.
            miniVersionControl.setCancelable(true);
            miniVersionControl.setPositiveButton("TAMAM",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Opens the mobile web page in whichever app handles ACTION_VIEW for
                            // web links.
                            Intent Web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://yayinevi.example/soru-cozum-videolari-mobile-page.php"));
                            startActivity(Web);
                        }
                    });
            miniVersionControl.show();
        } else {
            Intent intent = new Intent(ana_sayfa.this, CheckLoginString.class);
            startService(intent);
        }

        // This runs on both version branches, and its return value is not used here.
        AppController.getInstance().getSessionManager().getUserDetails();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The toast appears for every result with this code, but only a result other than
        // RESULT_OK is logged.
        if (requestCode == REQUEST_CODE) {
            Toast.makeText(this, "Update basladi", Toast.LENGTH_LONG).show();
            if (resultCode != Activity.RESULT_OK) {
                Log.d("update", "Update flow failed!: " + resultCode);
            }
        }
    }

    /**
     * The empty body and the missing super call leave the hardware Back key with no effect on this
     * screen.
     */
    @Override
    public void onBackPressed() {
    }
}
