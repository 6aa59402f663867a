package com.ant.cozum.izle.BookList;

import androidx.appcompat.app.AppCompatActivity;

/** Its screen is not part of this project; others open it by name. */
public class BookList extends AppCompatActivity {
}
