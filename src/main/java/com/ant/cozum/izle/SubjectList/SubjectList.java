package com.ant.cozum.izle.SubjectList;

import androidx.appcompat.app.AppCompatActivity;

/** Its screen is not part of this project; others open it by name. */
public class SubjectList extends AppCompatActivity {
}
