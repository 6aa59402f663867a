/*
 * Takes a free-text description, saves it, and submits the answers gathered on the earlier
 * solution-center screens to the server in one POST. attempt stores the text in AppController and
 * the session and requires it to be non-empty. It then calls RequestForSolutionCenter, which shows
 * a progress dialog, builds the request and queues it on the app's shared Volley queue. The
 * request parameters are read from the session manager when Volley asks for them, while the user's
 * id, email and name come from the map loaded in onCreate. A "true" result opens SolutionResult;
 * any other result shows the server's message.
 */
package com.ant.cozum.izle.SolutionCenter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ant.cozum.izle.AppController;
import com.ant.cozum.izle.BookList.BookList;
import com.ant.cozum.izle.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionSix extends AppCompatActivity {

    EditText detail;
    Button completeBtn;
    /**
     * Created anew by each call to RequestForSolutionCenter and dismissed by whichever callback
     * finishes the request.
     */
    ProgressDialog pDialog;
    /**
     * User details read once in onCreate; getParams looks up the userID, email and userName keys
     * in this map.
     */
    HashMap<String, String> userDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_six);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.question_five);

        detail = findViewById(R.id.detail);
        completeBtn = findViewById(R.id.completeBtn);

        completeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attempt();
            }
        });

        userDetail = AppController.getInstance().getSessionManager().getUserDetails();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Same keyboard handling as the other question screens: any touch while a view has focus
        // hides the soft keyboard, then normal dispatch follows.
        View v = getCurrentFocus();
        if (v != null)
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

        return super.dispatchTouchEvent(ev);
    }

    private void attempt() {
        // Reset errors.
        detail.setError(null);

        // The detail is stored before it is checked; getParams later reads it back from the
        // session, not from the field.
        AppController.setDetail(detail.getText().toString());
        AppController.getInstance().getSessionManager().setKeyDetail(detail.getText().toString());

        boolean cancel = false;
        View focusView = null;

        // The detail field is required.
        if (TextUtils.isEmpty(AppController.getDetail())) {
            detail.setError(getString(R.string.error_field_required));
            focusView = detail;
            cancel = true;
        }

        if (cancel) {
            // There was an error; focus the field with the error.
            focusView.requestFocus();
        } else {
            // Blocks repeat taps once the request is sent, so this instance sends at most one
            // request. A refused detail leaves the button working.
            completeBtn.setClickable(false);
            // Show a progress dialog and send the request.
            RequestForSolutionCenter();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        Intent bookListIntent = new Intent(QuestionSix.this, BookList.class);
        bookListIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(bookListIntent);
        return true;
    }

    /**
     * Runs on the main thread. The dialog stays up until one of the callbacks dismisses it, and a
     * tap outside does not close it.
     */
    public void RequestForSolutionCenter() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("L\u00fctfen bekleyiniz...");
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();

        // The endpoint is the app's base URL with the script name appended.
        final String url = AppController.getUrlBase() + "solution_center2.php";

        final StringRequest requestForStatus = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                try {
                    Log.d("RESPONSE", response);
                    // The body must be a JSON object with a string "result". A missing key or a
                    // non-JSON body throws JSONException, which is handled below with a short
                    // toast.
                    JSONObject jsonObject = new JSONObject(response);

                    // Only the exact string "true" counts as success. "True", "1" or anything else
                    // goes to the message branch, which also needs a "message" key.
                    if (jsonObject.getString("result").equals("true")) {
                        pDialog.dismiss();

                        // On success, each stored answer is read back from the session manager and
                        // logged.
                        Log.d("BOOK", AppController.getInstance().getSessionManager().getKeyBookID());
                        Log.d("STORENAME", AppController.getInstance().getSessionManager().getKeyStoryName());
                        Log.d("CITY", AppController.getInstance().getSessionManager().getKeyStoryCity());
                        Log.d("MONTH", AppController.getInstance().getSessionManager().getKeyPublicationMonth());
                        Log.d("YEAR", AppController.getInstance().getSessionManager().getKeyPublicationYear());
                        Log.d("HOLOGRAM", AppController.getInstance().getSessionManager().getKeyHologram());
                        Log.d("HOLOGRAMCODE", AppController.getInstance().getSessionManager().getKeyActivationCode());
                        Log.d("BARCODECODE", AppController.getInstance().getSessionManager().getKeyBandrol());
                        Log.d("DETAIL", AppController.getInstance().getSessionManager().getKeyDetail());
                        Log.d("BARCODE PICTURE", AppController.getInstance().getSessionManager().getKeyBandrolPicture());
                        Log.d("HOLOGRAM PICTURE", AppController.getInstance().getSessionManager().getKeyHologramPicture());

                        Intent resultIntent = new Intent(QuestionSix.this, SolutionResult.class);
                        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(resultIntent);
                    } else {

                        Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                        pDialog.dismiss();
                    }

                    pDialog.dismiss();

                } catch (JSONException jsonException) {
                    pDialog.dismiss();
                    Log.d("JSONEX", jsonException.getMessage());
                    Toast.makeText(getApplicationContext(), jsonException.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and server errors end here: the dialog closes and the error's message is
                // shown. The button stays unclickable, as set in attempt.
                pDialog.dismiss();
                Log.d("Error: ", "BIR SORUN OLUSTU. LUTFEN TEKRAR DENEYINIZ");
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                params.put("storyName", AppController.getInstance().getSessionManager().getKeyStoryName());
                params.put("city", AppController.getInstance().getSessionManager().getKeyStoryCity());
                params.put("month", AppController.getInstance().getSessionManager().getKeyPublicationMonth());
                params.put("year", AppController.getInstance().getSessionManager().getKeyPublicationYear());
                params.put("isHasHologram", AppController.getInstance().getSessionManager().getKeyHologram());
                params.put("activationCode", AppController.getInstance().getSessionManager().getKeyActivationCode());
                params.put("barcode", AppController.getInstance().getSessionManager().getKeyBandrol());
                params.put("detail", AppController.getInstance().getSessionManager().getKeyDetail());
                params.put("userID", userDetail.get("userID"));
                params.put("email", userDetail.get("email"));
                params.put("nameSurname", userDetail.get("userName"));
                params.put("bookID", AppController.getInstance().getSessionManager().getKeyBookID());
                // The platform value is fixed; every other value comes from stored state.
                params.put("platform", "Android");
                params.put("fileName", AppController.getInstance().getSessionManager().getKeyBandrolPicture());
                params.put("hologramFileName", AppController.getInstance().getSessionManager().getKeyHologramPicture());

                return params;
            }
        };

        // The first argument is the initial timeout in milliseconds; the retry count and backoff
        // keep Volley's defaults.
        requestForStatus.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Volley delivers both callbacks on the main thread, which lets them dismiss the dialog
        // and show toasts.
        AppController.getInstance().addToRequestQueue(requestForStatus);
    }
}
