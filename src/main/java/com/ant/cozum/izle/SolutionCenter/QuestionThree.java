/*
 * Asks whether the book has a hologram and routes on the answer: yes leads to QuestionFour for the
 * activation code, no leads to QuestionFive. The radio listener does the storing as soon as a
 * choice is made. It saves the hologram flag and puts the literal "null" into the code for the
 * path not taken, both in AppController and in the session. attempt only checks that a choice
 * exists and opens the matching screen. Up returns to QuestionTwo.
 */
package com.ant.cozum.izle.SolutionCenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ant.cozum.izle.AppController;
import com.ant.cozum.izle.R;

public class QuestionThree extends AppCompatActivity {

    TextView info;
    Button continueBtnThree;
    RadioButton yes, no;
    RadioGroup radioGroup;

    /**
     * Null until a radio button is checked, then one of two route names that attempt tests.
     */
    String intentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_three);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.question_three);

        continueBtnThree = findViewById(R.id.contunieBtnThree);
        continueBtnThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attempt();
            }
        });
        radioGroup = findViewById(R.id.radioGroup);
        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Switching answers overwrites the flag and blanks the other path's code, so only
                // the last choice counts. Choosing yes and then no leaves the hologram flag
                // "false" and the activation code "null".
                if (checkedId == R.id.yes) {
                    intentPage = "activationPage";
                    AppController.setHasHologram("true");
                    AppController.setBandrolCode("null");
                    AppController.getInstance().getSessionManager().setKeyHologram("true");
                    AppController.getInstance().getSessionManager().setKeyBandrol("null");

                } else if (checkedId == R.id.no) {
                    intentPage = "barcodePage";
                    AppController.setHasHologram("false");
                    AppController.setHologramCode("null");
                    AppController.getInstance().getSessionManager().setKeyHologram("false");
                    AppController.getInstance().getSessionManager().setKeyActivationCode("null");

                }

            }
        });

        info = findViewById(R.id.text_info2);
    }

    private void attempt() {
        boolean cancel = false;
        View focusView = null;

        // Takes the group's last child as the radio button whose error is cleared; the
        // missing-choice error itself is shown on the info text.
        final RadioButton button = (RadioButton) radioGroup.getChildAt(radioGroup.getChildCount() - 1);
        button.setError(null);

        // With no choice yet, the message goes into both the info view's error and its text.
        if (intentPage == null) {
            info.setError(getString(R.string.error_field_required));
            info.setText(getString(R.string.error_field_required));
            focusView = info;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            info.setError(null);
            info.setText("");
            // The listener assigns this same literal, so the test matches after a yes. Any other
            // route, including "barcodePage", opens QuestionFive.
            if (intentPage == "activationPage") {
                Intent contunieIntent = new Intent(QuestionThree.this, QuestionFour.class);
                contunieIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(contunieIntent);
            } else {
                Intent contunieIntent = new Intent(QuestionThree.this, QuestionFive.class);
                contunieIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(contunieIntent);
            }

        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Brings back an existing QuestionTwo and finishes the screens above it.
        Intent questionTwoIntent = new Intent(QuestionThree.this, QuestionTwo.class);
        questionTwoIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(questionTwoIntent);
        return true;
    }
}
