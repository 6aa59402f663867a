/*
 * Confirmation screen that QuestionSix opens after the server returns a "true" result. Its button,
 * Up and back all lead to BookList with CLEAR_TOP and SINGLE_TOP.
 */
package com.ant.cozum.izle.SolutionCenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ant.cozum.izle.BookList.BookList;
import com.ant.cozum.izle.R;

public class SolutionResult extends AppCompatActivity {

    Button returnHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solution_result);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Only the title is set; this screen does not enable the Up arrow on its action bar.
        getSupportActionBar().setTitle(R.string.solution_result);

        returnHome = findViewById(R.id.returnHome);
        returnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like Up and back, this finishes the screens above an existing BookList.
                Intent bookListIntent = new Intent(SolutionResult.this, BookList.class);
                bookListIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(bookListIntent);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        Intent bookListIntent = new Intent(SolutionResult.this, BookList.class);
        bookListIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(bookListIntent);
        return true;
    }

    /**
     * Does not call super, so back does not finish this screen and return to QuestionSix; it goes
     * to BookList instead.
     */
    @Override
    public void onBackPressed() {
        Intent bookListIntent = new Intent(SolutionResult.this, BookList.class);
        bookListIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(bookListIntent);
    }
}
