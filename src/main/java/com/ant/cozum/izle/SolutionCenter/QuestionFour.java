/*
 * Collects the activation code twice, keeps both fields upper-case as the user types, and moves on
 * to UploadHologramPicture only when the two entries match and each has at least eight characters.
 * onCreate wires the continue button to attempt and attaches one shared TextWatcher to both
 * fields. attempt stores the first field's text in AppController and in the session before it
 * validates, so later screens can read it even when validation fails here. Up goes back to
 * QuestionThree.
 */
package com.ant.cozum.izle.SolutionCenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ant.cozum.izle.AppController;
import com.ant.cozum.izle.R;

public class QuestionFour extends AppCompatActivity {

    /**
     * The code as typed and its repeat; attempt compares their strings exactly, after the watcher
     * has upper-cased both.
     */
    EditText activationCode, activationCodeReply;
    Button continueBtnFour;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_four);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.question_three);

        activationCode = findViewById(R.id.activationCode);
        activationCodeReply = findViewById(R.id.activationCodeReply);

        continueBtnFour = findViewById(R.id.continueBtnFour);
        continueBtnFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attempt();
            }
        });

        // One watcher serves both fields, so afterTextChanged has to work out which field's text
        // it was handed.
        TextWatcher inputWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Tells the fields apart by comparing the hash code of each field's current text
                // with that of the edited text.
                if (activationCode.getText().hashCode() == s.hashCode()) {
                    final String input = s.toString();

                    // Calling setText fires this watcher again, but on that second pass the text
                    // is already upper-case, so no further setText happens and the loop stops.
                    // Typing "ab12" ends as "AB12".
                    if (!input.equals(input.toUpperCase())) {
                        activationCode.setText(input.toUpperCase());
                    }

                    // Puts the cursor after the last character so typing continues at the end;
                    // with "AB12" it lands at 4.
                    activationCode.setSelection(activationCode.getText().length());
                } else if (activationCodeReply.getText().hashCode() == s.hashCode()) {
                    final String input = s.toString();

                    if (!input.equals(input.toUpperCase())) {
                        activationCodeReply.setText(input.toUpperCase());
                    }

                    activationCodeReply.setSelection(activationCodeReply.getText().length());
                }
            }
        };

        activationCode.addTextChangedListener(inputWatcher);
        activationCodeReply.addTextChangedListener(inputWatcher);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch while a view has focus hides the soft keyboard first; the event is then
        // dispatched as usual, so taps still reach their views.
        View v = getCurrentFocus();
        if (v != null)
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

        return super.dispatchTouchEvent(ev);
    }

    private void attempt() {
        final String activation = activationCode.getText().toString();
        final String reply = activationCodeReply.getText().toString();

        // Reset errors.
        activationCode.setError(null);
        activationCodeReply.setError(null);

        // Saved before validation runs, so the stored code is whatever the field holds at the tap,
        // valid or not.
        AppController.setHologramCode(activationCode.getText().toString());
        AppController.getInstance().getSessionManager().setKeyActivationCode(activationCode.getText().toString());

        boolean cancel = false;
        View focusView = null;

        // Both codes are required, must match and be at least 8 characters long.
        if (TextUtils.isEmpty(activationCode.getText().toString())) {
            activationCode.setError(getString(R.string.error_field_required));
            focusView = activationCode;
            cancel = true;
        }

        if (TextUtils.isEmpty(activationCodeReply.getText().toString())) {
            activationCodeReply.setError(getString(R.string.error_field_required));
            focusView = activationCodeReply;
            cancel = true;
        }

        // Checks run in order, and each later failure overwrites the reply field's error. For
        // "ABCD1234" and "ABCD123" both the mismatch check and the length check fail, and the
        // reply field ends up showing the minimum-length message.
        if (!activation.equals(reply)) {
            activationCodeReply.setError(getString(R.string.error_dont_match_activation));
            focusView = activationCodeReply;
            cancel = true;
        }

        // The check fails if either side is shorter than eight characters, so an empty pair
        // collects the required-field errors and this one too.
        if (activation.length() < 8 || reply.length() < 8) {
            activationCodeReply.setError(getString(R.string.error_min_length_activation));
            focusView = activationCodeReply;
            cancel = true;
        }

        if (cancel) {
            // There was an error; focus the last field with an error.
            focusView.requestFocus();
        } else {
            Intent contunieIntent = new Intent(QuestionFour.this, UploadHologramPicture.class);
            contunieIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(contunieIntent);
        }
    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings back an existing QuestionThree and finishes the screens
     * above it instead of stacking a new one; returning true marks Up as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        Intent questionThreeIntent = new Intent(QuestionFour.this, QuestionThree.class);
        questionThreeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(questionThreeIntent);
        return true;
    }
}
