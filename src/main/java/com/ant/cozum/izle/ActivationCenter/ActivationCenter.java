/*
 * Shows the activation help screen: two help texts with tappable links, chosen by what is printed
 * on the back of the book, and a button that moves on to the code entry screen. The toolbar's up
 * arrow goes back to the book list instead of simply finishing, and reuses a list screen that is
 * already in the back stack.
 */
package com.ant.cozum.izle.ActivationCenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ant.cozum.izle.BookActivation.BookActivation;
import com.ant.cozum.izle.BookList.BookList;
import com.ant.cozum.izle.R;

public class ActivationCenter extends AppCompatActivity {

    TextView content1, content2;
    Button continueBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activation_center);
        //Burada toolbar oluşturalım ve geri dönme özelliğini aktif hale getirelim.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setTitle("Aktivasyon Merkezi");

        content1 = findViewById(R.id.text_content1);
        content2 = findViewById(R.id.text_content2);

        content1.setText(Html.fromHtml("Eğer kitabınızın arkasında yukarıda gösterildiği gibi üzerinde bir hologram var ise <a href='https://www.youtube.com/watch?v=JIQBz8037Bg&t=7s' target='_blank'>BU VİDEO'YU</a> izleyiniz.</u>"));
        // Without LinkMovementMethod the anchor is drawn as styled text, but tapping it opens
        // nothing.
        content1.setMovementMethod(LinkMovementMethod.getInstance());

        content2.setText(Html.fromHtml("Eğer kitabınızın arkasında aşağıda gösterildiği gibi sadece bandrol var ise <a href='https://www.youtube.com/watch?v=eJvchWXYx88' target='_blank'>BU VİDEO'YU</a> izleyiniz.</u>"));
        content2.setMovementMethod(LinkMovementMethod.getInstance());


        continueBtn = findViewById(R.id.continueBtn);
        continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The up arrow on BookActivation returns here, so this screen is the step before
                // code entry in both directions.
                Intent intent = new Intent(ActivationCenter.this, BookActivation.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }
        });
    }
    //Burada toolbar'ın geri dönme özellliğini aktif hale getirdik
    @Override
    public boolean onSupportNavigateUp() {
        Intent intent = new Intent(this, BookList.class);
        // CLEAR_TOP finishes every activity above an existing BookList in this task, and
        // SINGLE_TOP hands that BookList the intent instead of recreating it; if none is in the
        // stack, a new one starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // Returning true tells the support action bar that the up navigation was handled.
        return true;
    }
}
