/*
 * Opening screen of the solution-center flow. Each time it is created, it wipes the session's
 * stored solution-center answers through the session manager. Its continue button starts the
 * questions at QuestionOne, and Up goes back to BookActivation.
 */
package com.ant.cozum.izle.SolutionCenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ant.cozum.izle.AppController;
import com.ant.cozum.izle.BookActivation.BookActivation;
import com.ant.cozum.izle.R;

public class SolutionCenter extends AppCompatActivity {

    Button continueBtn;
    TextView content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solution_center);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.solution_center);

        continueBtn = findViewById(R.id.continueBtn);
        continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent contunieIntent = new Intent(SolutionCenter.this, QuestionOne.class);
                contunieIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(contunieIntent);
            }
        });
        // Runs on every creation of this screen, including recreation after a configuration
        // change, not only on the first visit.
        resetData();

        content = findViewById(R.id.text_content);

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Brings back an existing BookActivation and finishes this screen and any above it.
        Intent bookActivationIntent = new Intent(SolutionCenter.this, BookActivation.class);
        bookActivationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(bookActivationIntent);
        return true;
    }

    public void resetData() {
        AppController.getInstance().getSessionManager().clearSolutionCenterData();

    }
}
