/*
 * Takes an eight-character activation code for the book held in AppController, either typed or
 * read with the ZXing scanner, and posts it with the book and user IDs to the activation endpoint
 * through the app's Volley queue. A scan arrives in onActivityResult and only fills the code
 * field; the request is sent from the activation button after attemptActivation checks that field.
 * The JSON reply's result field picks the outcome: "true" records an active book in the session
 * and leads to the book list, "false" shows the server's message, and "block" shows it and then
 * opens the logout screen.
 */
package com.ant.cozum.izle.BookActivation;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.ant.cozum.izle.ActivationCenter.ActivationCenter;
import com.ant.cozum.izle.AppController;
import com.ant.cozum.izle.BookList.BookList;
import com.ant.cozum.izle.Logout.LogoutActivity;
import com.ant.cozum.izle.R;
import com.ant.cozum.izle.Session.SessionManager;
import com.ant.cozum.izle.SolutionCenter.SolutionCenter;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BookActivation extends AppCompatActivity implements View.OnClickListener{

    Button cameraBtn, activationBtn;
    EditText qrCode;
    TextView bookName;
    ImageButton infoBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_activation);

        AppController.getInstance().getSessionManager().checkSession();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.bookActivation);

        cameraBtn = findViewById(R.id.cameraBtn);
        cameraBtn.setOnClickListener(this);

        activationBtn = findViewById(R.id.activationBtn);
        activationBtn.setOnClickListener(this);


        infoBtn = findViewById(R.id.info_btn);
        qrCode = findViewById(R.id.qrQode);

        infoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BookActivation.this, SolutionCenter.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        //Bu kodumuz kullanıcının girdiği kodun büyük harfle yazılmasını sağlıyor
        qrCode.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                String originalString = s.toString();

                // Calling setText here fires this watcher again, and this equality check ends that
                // second pass because the text is already upper case; for example, typing "ab1"
                // sets "AB1" once and the nested call changes nothing.
                if(!originalString.equals(originalString.toUpperCase()))
                {
                    qrCode.setText(originalString.toUpperCase());
                }
                // setText puts the cursor back at the start, so it is moved to the end after each
                // edit to let the user keep typing where they left off.
                qrCode.setSelection(qrCode.getText().length());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        bookName = findViewById(R.id.bookName);
        // The book title is spliced into HTML and shown in red by Html.fromHtml so the user sees
        // which book the code is for; the ID actually sent is AppController.selectedBookID, read
        // later in getParams.
        String bookTtlAlert = "Dikkat! Şu anda <font color='red'>"+ AppController.selectedBookTitle+"</font> kitabı için aktivasyon yapıyorsunuz. </b></u>";
        bookName.setText(Html.fromHtml(bookTtlAlert));
    }
    //Bu işlemimiz klavyenin kaybolması için gereklidir. Edittext kullandıktan sonra klavyeyi kapatalım.
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Runs for every touch before it reaches any view: if something holds focus the soft
        // keyboard is hidden, and the event is then passed on unchanged so the buttons and the
        // field still receive it.
        View view = getCurrentFocus();
        if (view != null ) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent( event );
    }

    //Bu kodumuz toolbar'da geri dönme özelliğini aktif hale getirir.
    @Override
    public boolean onSupportNavigateUp() {
        // Up goes back to the help screen rather than finishing, reusing an ActivationCenter
        // already in the back stack and clearing what lies above it.
        Intent intent = new Intent(this, ActivationCenter.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // parseActivityResult returns null for results that did not come from the scanner, so
        // those are ignored; a scanner result with null contents means the scan was cancelled.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (scanResult != null) {
            if (scanResult.getContents() == null) {
                Log.d("MainActivity", "Cancelled scan");
                Toast.makeText(this, "Tarama iptal edildi.", Toast.LENGTH_LONG).show();

            } else {
                Log.d("MainActivity", "Scanned");
                // Setting the text runs the upper-case watcher, so a scanned code is upper-cased
                // like a typed one; it is not sent until the activation button is pressed.
                qrCode.setText(scanResult.getContents());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cameraBtn:
                //Aşağıda bulunan kodlar tamamen barkod tarayıcı ile ilgilidir.
                IntentIntegrator integrator = new IntentIntegrator(this);
                // Any barcode format is accepted, camera index 0 is used, a beep plays on a
                // successful read, and no image of the barcode is kept in the result.
                integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                integrator.setPrompt("Scan");
                integrator.setCameraId(0);
                integrator.setBeepEnabled(true);
                integrator.setBarcodeImageEnabled(false);

                integrator.initiateScan();

                break;
            case R.id.activationBtn:
                attemptActivation();
                break;
        }
    }

    /**
     * Validates the entered activation code and, if it is valid, sends the
     * activation request. Errors are shown on the code field.
     */
    private boolean attemptActivation() {

        // Reset errors.
        qrCode.setError(null);

        // Store values at the time of the activation attempt.
        String qrCodeStr = qrCode.getText().toString();

        // Check for a valid code.
        if (TextUtils.isEmpty(qrCodeStr)) {
            // Emptiness is tested on the raw text, so a field holding only spaces passes here and
            // is then refused by the length rule, with the minimum-length error.
            qrCode.setError(getString(R.string.error_field_required));
            return false;
        } else if (!isCodeValid(qrCodeStr)) {
            qrCode.setError(getString(R.string.error_field_min));
            return false;
        } else {
            // A code reaches the request only after both checks pass; each error path returns
            // before any network call.
            RequestForActivation();
        }

        return true;
    }

    /**
     * Trimming also lets surrounding spaces through; for example, " ABCD1234 " counts as 8 and is
     * accepted.
     */
    private boolean isCodeValid(String code) {
        // The length is counted on the trimmed text, which is what the request sends. For
        // example, " ABC1234" is refused, since it is sent as 7 characters.
        return code.trim().length() == 8;
    }


    public void RequestForActivation(){
        // The progress dialog stays up until one of the Volley listeners dismisses it, and
        // touching outside it does not close it.
        final ProgressDialog pDialog = new ProgressDialog(BookActivation.this);
        pDialog.setMessage("İşleminiz yapılıyor. Biraz zaman alabilir. Lütfen bekleyiniz...");
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();

        String url = AppController.getUrlBase() + "activation.php";
        // Volley delivers one of the two listeners for this request on the main thread, which is
        // why both can build dialogs and toasts directly.
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        try
                        {
                            // A reply that is not JSON, or that lacks result or a needed message,
                            // throws JSONException and ends in the catch below, which shows the
                            // exception text as a toast.
                            JSONObject obj = new JSONObject(response);
                            //response alert
                            if(obj.getString("result").equals("true")){
                                SessionManager sessionManager = new SessionManager(getApplicationContext());
                                // The active-book flag is written to the session before the check
                                // below; the success dialog appears only when
                                // IsHaveActivatedBookLaunch returns "1", and otherwise the reply
                                // ends with no message.
                                sessionManager.setHaveActivedBook("1");

                                if(sessionManager.IsHaveActivatedBookLaunch().equals("1")){

                                    AlertDialog.Builder builder = new AlertDialog.Builder(BookActivation.this);
                                    builder.setTitle("Uyarı");
                                    builder.setMessage("Tebrikler! Kitabınız başarıyla aktive edilmiştir.");
                                    builder.setNegativeButton("Tamam", new AlertDialog.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            //Session açıksa kullanıcının liste sayfasına yönlendirilmesi işlemi
                                            AppController.getInstance().setIsHasActiveBook("1");

                                            // The move to the book list happens only when the user
                                            // taps the button, and this screen is not finished, so
                                            // back returns to it.
                                            Intent intent = new Intent(BookActivation.this,BookList.class
                                            );
                                            BookActivation.this.startActivity(intent);

                                        }
                                    });
                                    builder.show();
                                }
                            }
                            else{
                                // The result values are compared one by one, so any value other
                                // than "true", "false" or "block" shows nothing and only closes
                                // the progress dialog.
                                if(obj.getString("result").equals("false")){
                                    AlertDialog.Builder builder = new AlertDialog.Builder(BookActivation.this);
                                    builder.setTitle("Uyarı");
                                    builder.setMessage(obj.getString("message"));
                                    // A null listener makes the button just close the dialog,
                                    // which leaves the code in the field for another try.
                                    builder.setNegativeButton("Tamam", null);
                                    AlertDialog alert = builder.create();
                                    alert.show();
                                }
                                if(obj.getString("result").equals("block")){

                                    AlertDialog.Builder builder = new AlertDialog.Builder(BookActivation.this);
                                    builder.setTitle("Uyarı");
                                    builder.setMessage(obj.getString("message"));
                                    builder.setNegativeButton("Tamam", new AlertDialog.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            // A blocked reply leads to the logout screen only when
                                            // the user taps the button; closing the dialog another
                                            // way stays on this screen.
                                            Intent intent = new Intent(BookActivation.this, LogoutActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                        }
                                    });

                                    AlertDialog alert = builder.create();
                                    alert.show();
                                }
                            }
                        }catch (JSONException e) {
                            // JSON error
                            pDialog.dismiss();
                            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        // Reached on every path through onResponse, including after the catch, so
                        // the progress dialog is closed whatever the reply held.
                        pDialog.dismiss();
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pDialog.dismiss(); //This is Error Listener
                        VolleyLog.d(ContentValues.TAG, "Error: " + error.getMessage());

                        // A timeout gets a fixed try-again message, and any other Volley error
                        // shows its own message text.
                        if (error instanceof TimeoutError) {
                            Toast.makeText(getApplicationContext(),"Cevap almak uzun sürdü. Lütfen tekrar deneyiniz...",Toast.LENGTH_LONG).show();
                        }else {
                            Toast.makeText(getApplicationContext(),error.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError
            {
                // Volley calls getParams when it builds the POST body, so the code is read from
                // the field at that moment and sent trimmed, which matches the length rule in
                // isCodeValid.
                Map<String, String>  params = new HashMap<String, String>();
                params.put("bookID", AppController.selectedBookID);
                params.put("userID",AppController.getInstance().getSessionManager().getUserID());
                params.put("activationCode", qrCode.getText().toString().trim());
                return params;
            }

        };

        // The one try waits 120 s. There is no retry: a resent POST could find the code it had
        // already activated used.
        int socketTimeout = 120000; // 120 seconds
        // With zero retries the timeout is never grown, so the backoff multiplier has no effect
        // here.
        RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout,
                0, //no retry
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        postRequest.setRetryPolicy(retryPolicy);

        // The request goes on the queue that AppController holds; the call returns at once, and
        // the reply arrives later in the listeners above.
        AppController.getInstance().addToRequestQueue(postRequest);

    }

}
