package com.ant.cozum.izle.TestList;

import androidx.appcompat.app.AppCompatActivity;

/** Its screen is not part of this project; others open it by name. */
public class TestList extends AppCompatActivity {
}
