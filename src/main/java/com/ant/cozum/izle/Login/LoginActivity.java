package com.ant.cozum.izle.Login;

import androidx.appcompat.app.AppCompatActivity;

/** Its screen is not part of this project; others open it by name. */
public class LoginActivity extends AppCompatActivity {
}
