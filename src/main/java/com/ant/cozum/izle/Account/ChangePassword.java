/*
 * Lets a signed-in user change their password. attemptForm checks the two fields on the device,
 * and only a password that passes every check reaches ChangePass. ChangePass Base64-encodes the
 * old and new passwords and posts them through the shared Volley queue, together with the
 * session's user ID. A progress dialog covers the request. When the server answers with result
 * "true", the session is cleared and the user is sent to the login screen; otherwise the server's
 * message is shown.
 */
package com.ant.cozum.izle.Account;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.ant.cozum.izle.AppController;
import com.ant.cozum.izle.Login.LoginActivity;
import com.ant.cozum.izle.R;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePassword extends AppCompatActivity {

    /**
     * Bound in onCreate and read twice: once by attemptForm to validate, and again by ChangePass
     * when it builds the request.
     */
    private EditText newPass, oldPass;
    private Button btnChange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        oldPass = findViewById(R.id.oldPass);
        newPass = findViewById(R.id.newPass);
        btnChange = findViewById(R.id.btnChange);

        // Enabling home-as-up shows the Up arrow in the action bar, which routes taps to
        // onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.changePassword);

        btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptForm();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves exactly like Back and simply closes this screen; returning true marks the
        // event as handled.
        onBackPressed();
        return true;
    }

    /**
     * The checks run in order, and the first one that fails shows its toast and stops; ChangePass
     * runs only when all of them pass. The old password is only checked for being non-empty. For
     * example, "abcdefgh" passes the length check but fails the uppercase check, while "Abcdefg1"
     * passes every check.
     */
    private void attemptForm() {
        // Reset errors.
        newPass.setError(null);
        oldPass.setError(null);

        // find() needs only one matching character anywhere in the string. The ranges are ASCII
        // only, so letters such as "Ş" or "ı" do not satisfy the letter rules.
        Pattern BuyukHarf = Pattern.compile("[A-Z]");
        Pattern KucukHarf = Pattern.compile("[a-z]");
        Pattern sayi = Pattern.compile("[0-9]");

        // Store values at the time of the change attempt.
        String pass2 = newPass.getText().toString();

        // Control field
        if (TextUtils.isEmpty(oldPass.getText().toString())) {
            Toast.makeText(getApplicationContext(), "Lütfen eski şifrenizi giriniz...", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(pass2))
            Toast.makeText(getApplicationContext(), "Lütfen yeni şifreiniz giriniz...", Toast.LENGTH_LONG).show();
        else if (!TextUtils.isEmpty(pass2) && !isPasswordValid(pass2))
            Toast.makeText(getApplicationContext(), "Girilen şifre 8 karakterden daha az olmamalıdır...", Toast.LENGTH_LONG).show();
        else if (!BuyukHarf.matcher(pass2).find())
            Toast.makeText(getApplicationContext(), "Şifre büyük harf içermelidir...", Toast.LENGTH_LONG).show();
        else if (!KucukHarf.matcher(pass2).find())
            Toast.makeText(getApplicationContext(), "Şifre küçük harf içermelidir...", Toast.LENGTH_LONG).show();
        else if (!sayi.matcher(pass2).find())
            Toast.makeText(getApplicationContext(), "Şifre sayı içermelidir...", Toast.LENGTH_LONG).show();
        else
            ChangePass();
    }

    private boolean isPasswordValid(String password) {
        // Length is counted in UTF-16 chars: 8 passes and 7 fails.
        return password.length() >= 8;
    }

    private void ChangePass() {
        final String old = oldPass.getText().toString();
        final String newP = newPass.getText().toString();
        // getBytes uses the platform default charset. Base64.DEFAULT wraps long output and ends it
        // with a newline, so "abc" is sent as "YWJj\n".
        final byte[] byteOld = Base64.encode(old.getBytes(), Base64.DEFAULT);
        final byte[] byteNew = Base64.encode(newP.getBytes(), Base64.DEFAULT);

        // The dialog is shown before the request is queued. Every callback path below dismisses
        // it, so no outcome leaves it stuck on screen.
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("İşleminiz yapılıyor. Lütfen bekleyiniz...");
        pDialog.show();
        String url = AppController.getUrlBase1() +"change_password.php";
        StringRequest strReq = new StringRequest(Request.Method.POST, url,  new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                try {
                    Log.d("RESPONSE", response);
                    JSONObject jsonObj = new JSONObject(response);

                    // getString throws JSONException if "result" or "message" is missing, and the
                    // catch block below handles that.
                    String result = jsonObj.getString("result");

                    if(result.equals("true")) {
                        // The session is cleared so the user has to sign in again with the new
                        // password.
                        AppController.getInstance().getSessionManager().clearSession();
                        Toast.makeText(getApplicationContext(), jsonObj.getString("message"), Toast.LENGTH_LONG).show();
                        finish();
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        pDialog.dismiss();
                    } else {
                        Toast.makeText(getApplicationContext(), jsonObj.getString("message"), Toast.LENGTH_LONG).show();
                        pDialog.dismiss();
                    }
                } catch (JSONException e) {
                    // Reached when the response is not valid JSON or lacks an expected key.
                    pDialog.dismiss();
                    Log.w("ERR1", e.getMessage());
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Covers network failures, timeouts and HTTP error statuses reported by Volley.
                pDialog.dismiss();
                VolleyLog.d(ContentValues.TAG, "Error: " + error.getMessage());
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                final Map<String, String> params = new HashMap<>();
                params.put("userID", AppController.getInstance().getSessionManager().getUserID());
                params.put("newPassword", new String(byteNew));
                params.put("oldPassword", new String(byteOld));

                return params;
            }
        };
        // The request runs asynchronously, and Volley delivers both listeners on the main thread,
        // so they can touch the UI directly.
        AppController.getInstance().addToRequestQueue(strReq);
    }
}
