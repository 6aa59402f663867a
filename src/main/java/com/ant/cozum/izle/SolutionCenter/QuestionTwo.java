/*
 * Asks for the book's publication year and month, stores both in AppController and the session,
 * and opens QuestionThree when both are given. attempt saves the values first and then validates
 * the stored copies, marking each missing field with an error. The month error is drawn on the
 * spinner's selected row. Up returns to QuestionOne.
 */
package com.ant.cozum.izle.SolutionCenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ant.cozum.izle.AppController;
import com.ant.cozum.izle.R;

public class QuestionTwo extends AppCompatActivity {

    EditText year;
    Spinner months;
    Button continueBtnTwo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_two);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.question_two);

        continueBtnTwo = findViewById(R.id.continueBtnTwo);
        continueBtnTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attempt();
            }
        });

        year = findViewById(R.id.year);
        months = findViewById(R.id.months);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        if (v != null)
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

        return super.dispatchTouchEvent(ev);
    }

    private void attempt() {
        // Reset errors.
        year.setError(null);
        // A Spinner has no setError, so the error goes on the view showing the current selection;
        // this cast needs that row to be a TextView.
        final TextView errorText = (TextView) months.getSelectedView();
        errorText.setError(null);

        // Saved before validation, so even an empty year or an unchosen month is stored.
        AppController.setPublicationYear(year.getText().toString());
        AppController.setPublicationMonth(months.getSelectedItem().toString());
        AppController.getInstance().getSessionManager().setKeyPublicationYear(year.getText().toString());
        AppController.getInstance().getSessionManager().setKeyPublicationMonth(months.getSelectedItem().toString());

        boolean cancel = false;
        View focusView = null;

        // Year and month are both required.
        if (TextUtils.isEmpty(AppController.getPublicationYear())) {
            year.setError(getString(R.string.error_field_required));
            focusView = year;
            cancel = true;
        }

        // Selecting this exact entry counts as no month chosen. Both errors can show at once, and
        // focus goes to the spinner because it is the last failing field.
        if (AppController.getPublicationMonth().equals("Bir Ay Se\u00e7iniz")) {
            errorText.setError(getString(R.string.error_field_required));
            focusView = months;
            cancel = true;
        }

        if (cancel) {
            // There was an error; focus the last field with an error.
            focusView.requestFocus();
        } else {
            Intent questionThreeIntent = new Intent(QuestionTwo.this, QuestionThree.class);
            questionThreeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(questionThreeIntent);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Brings back an existing QuestionOne and finishes this screen and any others above it.
        Intent questionOneIntent = new Intent(QuestionTwo.this, QuestionOne.class);
        questionOneIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(questionOneIntent);
        return true;
    }
}
