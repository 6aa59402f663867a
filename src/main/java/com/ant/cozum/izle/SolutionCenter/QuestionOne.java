package com.ant.cozum.izle.SolutionCenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ant.cozum.izle.AppController;
import com.ant.cozum.izle.R;

/**
 * Asks where the book was bought: the store's name and its city, then continues to QuestionTwo.
 */
public class QuestionOne extends AppCompatActivity {

    EditText bookStore, city;
    Button continueBtnOne;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_one);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.question_one);

        bookStore = findViewById(R.id.bookStore);
        city = findViewById(R.id.city);

        continueBtnOne = findViewById(R.id.continueBtnOne);
        continueBtnOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attempt();
            }
        });
    }

    private void attempt() {
        // Reset errors.
        bookStore.setError(null);
        city.setError(null);

        boolean cancel = false;
        View focusView = null;

        // Store name and city are both required.
        if (TextUtils.isEmpty(bookStore.getText().toString())) {
            bookStore.setError(getString(R.string.error_field_required));
            focusView = bookStore;
            cancel = true;
        }

        if (TextUtils.isEmpty(city.getText().toString())) {
            city.setError(getString(R.string.error_field_required));
            focusView = city;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            AppController.getInstance().getSessionManager().setKeyStoryName(bookStore.getText().toString());
            AppController.getInstance().getSessionManager().setKeyStoryCity(city.getText().toString());
            AppController.getInstance().getSessionManager().setKeyBookID(AppController.selectedBookID);

            Intent questionTwoIntent = new Intent(QuestionOne.this, QuestionTwo.class);
            questionTwoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(questionTwoIntent);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        Intent solutionCenterIntent = new Intent(QuestionOne.this, SolutionCenter.class);
        solutionCenterIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(solutionCenterIntent);
        return true;
    }
}
