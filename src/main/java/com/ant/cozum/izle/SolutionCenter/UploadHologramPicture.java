package com.ant.cozum.izle.SolutionCenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ant.cozum.izle.R;

/**
 * The step between QuestionFour and QuestionSix. Taking and uploading the hologram picture is not
 * part of this app yet, so the picture answers stay "null"; continue moves on to QuestionSix.
 */
public class UploadHologramPicture extends AppCompatActivity {

    Button continueBtnUpload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_hologram_picture);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.upload_hologram);

        continueBtnUpload = findViewById(R.id.continueBtnUpload);
        continueBtnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent questionSixIntent = new Intent(UploadHologramPicture.this, QuestionSix.class);
                questionSixIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(questionSixIntent);
            }
        });
    }
}
