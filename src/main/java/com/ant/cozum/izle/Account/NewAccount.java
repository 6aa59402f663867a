/*
 * Runs a sign-up screen that loads city, branch and course choices from the server, checks the
 * entered fields, and posts the new account to register_user.php through the shared Volley queue.
 * onCreate starts the three list requests and wires the listeners. Each list arrives on its own
 * and becomes its spinner's adapter, with a placeholder row at index 0 followed by the server
 * rows, so a spinner position equals the list index. The role radio group and the gender spinner
 * store their picks in mState and mSex, which RegisterUser reads together with the spinner
 * positions. attemptRegister stops at the first failing check, and on server success a dialog
 * leads to LoginActivity.
 */
package com.ant.cozum.izle.Account;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.ant.cozum.izle.AppController;
import com.ant.cozum.izle.Login.LoginActivity;
import com.ant.cozum.izle.R;
import com.github.pinball83.maskededittext.MaskedEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the item listener for the city, branch, course and gender spinners, but only a gender
 * pick changes any state.
 */
public class NewAccount extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    private EditText nameSurname;
    private EditText mail,password;
    private RadioGroup rGroup;
    private Button btnCreate;
    private Spinner city,branch,course,sex;

    private MaskedEditText phone;

    /**
     * Each list stays null until its request succeeds; its item 0 is a placeholder with id 0, so a
     * spinner position indexes the matching item directly.
     */
    private ArrayList<cityModal> cityList;
    private ArrayList<courseModal> courseList;
    private ArrayList<branchModal> branchList;

    /**
     * Both stay null until the user picks a role and a gender. attemptRegister only reaches
     * RegisterUser after both have been chosen.
     */
    private String mState =null, mSex =null;

    private byte[] encodePassword, decodePassword;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_account);

        nameSurname = findViewById(R.id.nameSurname);
        mail = findViewById(R.id.mail);
        password = findViewById(R.id.password);
        city = findViewById(R.id.city);
        course = findViewById(R.id.course);
        branch = findViewById(R.id.branch);
        sex = findViewById(R.id.sex);
        phone = findViewById(R.id.phone);


        // The three requests run side by side and can finish in any order. Until one completes,
        // its spinner has no adapter and reports position -1.
        getCityList();
        city.setOnItemSelectedListener(this);

        getBranchList();
        branch.setOnItemSelectedListener(this);

        getCourseList();
        course.setOnItemSelectedListener(this);

        // Index 0 is a prompt, and onItemSelected maps positions 1 and 2 to gender words, so the
        // order of this array must match that switch.
        String[] sex_cinsiyet = new String [] {"Cinsiyetiniz","Erkek", "Kadın"};

        ArrayAdapter<String> adapter_sex = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, sex_cinsiyet);
        adapter_sex.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        sex.setAdapter(adapter_sex);
        sex.setOnItemSelectedListener(this);

        // Teacher enables branch selection, student enables course selection
        rGroup = findViewById(R.id.radioGroup);
        rGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Turns the checked button into its position among the group's children, so the
                // layout order picks the role: first child teacher, second student. Any other
                // index leaves the spinners and mState as they were.
                int rID = group.indexOfChild(findViewById(group.getCheckedRadioButtonId()));
                switch(rID){
                    case 0:
                        course.setEnabled(false);
                        branch.setEnabled(true);
                        mState= "Öğretmen";
                        break;
                    case 1:
                        branch.setEnabled(false);
                        course.setEnabled(true);
                        mState ="Öğrenci";
                        break;
                }
            }
        });

        btnCreate = findViewById(R.id.btnCreate);
        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attemptRegister();
            }
        });
    }

    /**
     * Runs the checks in form order and returns at the first failure, so each press shows one
     * toast at most and sends nothing until all pass.
     */
    private void attemptRegister() {

        nameSurname.setError(null);
        mail.setError(null);
        password.setError(null);

        // Only ASCII letters and digits count, so letters such as "Ş" meet neither letter check.
        Pattern pattern1 = Pattern.compile("[A-Z]");
        Pattern pattern2 = Pattern.compile("[a-z]");
        Pattern pattern3 = Pattern.compile("[0-9]");


        String mNameSurname = nameSurname.getText().toString();
        String mEmail = mail.getText().toString();
        String mPassword = password.getText().toString();

        if (TextUtils.isEmpty(mNameSurname)) {
            Toast.makeText(getApplicationContext(),"Lütfen adınızı ve soyadınızı yazınız...", Toast.LENGTH_LONG).show();
            return;
        }
        if (TextUtils.isEmpty(mEmail)) {
            Toast.makeText(getApplicationContext(),"Lütfen geçerli bir e-posta adresi giriniz...", Toast.LENGTH_LONG).show();
            return;
        }
        // Both e-mail checks show the same message: text without "@" fails here, while "a@b"
        // passes here but fails the platform pattern below, which needs a dotted domain.
        if (!isEmailValid(mEmail)) {
            Toast.makeText(getApplicationContext(),"Girdiğiniz e-posta adresi geçersiz. Lütfen geçerli bir e-posta adresi giriniz...", Toast.LENGTH_LONG).show();
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(mEmail).matches()){
            Toast.makeText(getApplicationContext(),"Girdiğiniz e-posta adresi geçersiz. Lütfen geçerli bir e-posta adresi giriniz...", Toast.LENGTH_LONG).show();
            return;

        }
        if (TextUtils.isEmpty(mPassword)) {
            Toast.makeText(getApplicationContext(),"Lütfen bir şifre belirleyiniz...", Toast.LENGTH_LONG).show();
            return;
        }
        // Length is measured on the trimmed text, which is what RegisterUser sends.
        if (!TextUtils.isEmpty(mPassword) && !isPasswordValid(mPassword.trim())) {
            Toast.makeText(getApplicationContext(),"Girilen şifre 8 karakterden daha az olmamalıdır...", Toast.LENGTH_LONG).show();
            return;
        }
        // The character checks use the untrimmed text, unlike the length check. For example
        // "abcdefg1" passes the length check but fails here for want of an uppercase letter.
        if (!pattern1.matcher(mPassword).find()) {
            Toast.makeText(getApplicationContext(),"Şifre büyük harf içermelidir...", Toast.LENGTH_LONG).show();
            return;
        }
        if (!pattern2.matcher(mPassword).find()) {
            Toast.makeText(getApplicationContext(),"Şifre küçük harf içermelidir...", Toast.LENGTH_LONG).show();
            return;
        }
        if (!pattern3.matcher(mPassword).find()) {
            Toast.makeText(getApplicationContext(),"Şifre sayı içermelidir...", Toast.LENGTH_LONG).show();
            return;
        }
        // The role is checked before the spinners because the radio listener is what disables
        // whichever of branch and course does not apply.
        if (rGroup.getCheckedRadioButtonId() == View.NO_ID) {
            Toast.makeText(getApplicationContext(),"Lütfen öğretmen ve öğrenci seçeneklerinden birini seçiniz...", Toast.LENGTH_LONG).show();
            return;
        }
        // Position 0 is the placeholder row. A spinner whose list never loaded reports -1 and is
        // refused the same way.
        if (city.isEnabled() && city.getSelectedItemPosition() <= 0) {
            Toast.makeText(getApplicationContext(),"Lütfen yaşadığınız ili seçiniz...", Toast.LENGTH_LONG).show();
            return;
        }
        if (branch.isEnabled() && branch.getSelectedItemPosition() <= 0) {
            Toast.makeText(getApplicationContext(),"Lütfen branşınızı seçiniz...", Toast.LENGTH_LONG).show();
            return;
        }
        if (course.isEnabled() && course.getSelectedItemPosition() <= 0) {
            Toast.makeText(getApplicationContext(),"Lütfen sınıfınızı seçiniz...", Toast.LENGTH_LONG).show();
            return;
        }
        // The gender adapter is set in onCreate without waiting on the network, so its position is
        // never -1 and only the prompt row is refused.
        if (sex.isEnabled() && sex.getSelectedItemPosition() == 0) {
            Toast.makeText(getApplicationContext(),"Lütfen cinsiyetinizi seçiniz...", Toast.LENGTH_LONG).show();
            return;
        }
        // Validation uses the digits without the mask. Ten digits pass isPhoneValid and nine fail.
        if (TextUtils.isEmpty(phone.getUnmaskedText())) {
            Toast.makeText(getApplicationContext(),"Lütfen telefon numaranızı giriniz...", Toast.LENGTH_LONG).show();
            return;
        }
        if (!TextUtils.isEmpty(phone.getUnmaskedText()) && !isPhoneValid(phone.getUnmaskedText())) {
            Toast.makeText(getApplicationContext(),"Girilen telefon numarası geçersiz. Lütfen geçerli bir telefon numarası giriniz...", Toast.LENGTH_LONG).show();
            return;
        }
        RegisterUser();
    }

    private boolean isEmailValid(String email) {
       return email.contains("@");
    }

    private boolean isPasswordValid(String password) {
     return  password.length() >= 8 ;
    }

    /**
     * Compares the length only, so any ten characters returned by getUnmaskedText are accepted.
     */
    private boolean isPhoneValid(String phone) {
        return phone.length() == 10 ;
    }



    private void RegisterUser() {
        // Values are read again from the views and held in finals, so the anonymous request can
        // still use them when Volley builds the body later.
        final String userNameSurname = nameSurname.getText().toString().trim();
        final String userEmail = mail.getText().toString().trim();
        final String userPass = password.getText().toString().trim();
        // Takes the text with its mask applied, unlike the checks in attemptRegister, which used
        // getUnmaskedText.
        final String userPhone = phone.getText().toString();
        final String userState =  mState;

        String userCity;
        // The spinner position indexes cityList directly, because both hold the same rows in the
        // same order with the placeholder at 0.
        if (city.getSelectedItemPosition() > 0){
            userCity = String.valueOf(cityList.get(city.getSelectedItemPosition()).getId());
        }else {
            userCity = "0";
        }

        String userBranch;
        // A spinner that the role disabled is sent as "0", like an unchosen one, even if a choice
        // was made before switching role.
        if (branch.isEnabled() && branch.getSelectedItemPosition() > 0){
            userBranch = String.valueOf(branchList.get(branch.getSelectedItemPosition()).getId());
        }else {
            userBranch = "0";
        }

        String userCourse;
        if (course.isEnabled() && course.getSelectedItemPosition() > 0){
            userCourse = String.valueOf(courseList.get(course.getSelectedItemPosition()).getId());
        }else {
            userCourse = "0";
        }

        // With DEFAULT flags the Base64 output ends in a newline, so "Abcdefg1" becomes
        // "QWJjZGVmZzE=\n". This local hides the field of the same name, and getParams reads the
        // local.
        final byte[] encodePassword = Base64.encode(userPass.getBytes(),Base64.DEFAULT);

        final String userGender = mSex;

        // The dialog is dismissed on every path of both listeners: success, server refusal,
        // unparsable reply and network error.
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("İşleminiz yapılıyor. Lütfen bekleyiniz...");
        pDialog.show();

        String url = AppController.getUrlBase1() + "register_user.php";


        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    Log.d("RESPONSE", response);
                    JSONObject jObj = new JSONObject(response);
                    // getString turns a JSON boolean true into "true", so both forms of the flag
                    // pass. A missing "result" or "message" key throws JSONException and lands in
                    // the catch below.
                    String result = jObj.getString("result");
                    if (result.equals("true")) {
                        pDialog.dismiss();
                        AlertDialog.Builder builder = new AlertDialog.Builder(NewAccount.this);
                        builder.setMessage(jObj.getString("message"));
                        builder.setPositiveButton("Tamam", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // finish only marks this screen to close, so the startActivity
                                // after it still runs and the login screen takes its place.
                                finish();
                                startActivity(new Intent(getApplicationContext(),LoginActivity.class));
                            }
                        });
                        builder.show();

                    } else {
                        Toast.makeText(
                                getApplicationContext(),
                                jObj.getString("message"), Toast.LENGTH_LONG)
                                .show();
                        pDialog.dismiss();
                    }
                } catch (JSONException e) {
                    // A reply that is not a JSON object, such as an HTML error page, ends here,
                    // and the parser's message is shown to the user.
                    pDialog.dismiss();
                    Log.w("ERR1", e.getMessage());
                    Toast.makeText(getApplicationContext(), e.getMessage(),
                            Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
                VolleyLog.d(ContentValues.TAG, "Error: " + error.getMessage());
                Toast.makeText(getApplicationContext(),
                        error.getMessage(), Toast.LENGTH_LONG)
                        .show();

            }
        }) {

            /**
             * Registration form fields sent as POST parameters
             */
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // userGender and userState are never null here, because attemptRegister requires
                // both a role and a gender before calling RegisterUser.
                Map<String, String> params = new HashMap<String, String>();
                // The constant fields are sent with fixed values. "state" carries the role word
                // that the radio listener stored, and "gender" carries the word from
                // onItemSelected.
                params.put("socialID", "");
                params.put("nameSurname", userNameSurname);
                params.put("email", userEmail);
                // Base64 output is ASCII, so turning the bytes back into a String keeps the
                // encoded text unchanged.
                params.put("password",new String(encodePassword));
                params.put("gender", userGender);
                params.put("openPassword", "");
                params.put("salt", "" );
                params.put("sessionType", "system");
                params.put("avatar", "");
                params.put("ap","0");
                params.put("city", userCity);
                params.put("branch", userBranch);
                params.put("course", userCourse);
                params.put("phone", userPhone);
                params.put("state", userState);

                return params;
            }

        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq);


    }

    /**
     * Fetches the city rows as a JSON array and fills the city spinner. Each call builds a new
     * list and adapter.
     */
    public void getCityList()
    {
        String url= AppController.getUrlBase1() + "city_list.php";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        try {

                            Log.d("RESPONSE", response.toString());

                            // A fresh list replaces any earlier one. If parsing fails midway, the
                            // list keeps the rows read so far but the adapter is never set, so the
                            // spinner stays empty.
                            cityList = new ArrayList<>();

                            // Add a dummy item to used as first item
                            cityList.add(new cityModal(0, "Yaşadığınız İl"));


                            for (int i = 0; i < response.length(); i++) {
                                // Each element is read as an object with a numeric "ID" and a name
                                // under "Ad". A missing key throws JSONException and stops the
                                // loop.
                                JSONObject okunanveri=(JSONObject) response.get(i);


                                cityList.add(new cityModal(okunanveri.getInt("ID"),
                                        okunanveri.getString("Ad")));
                            }
                            ArrayAdapter<cityModal> adapter_city = new ArrayAdapter<>(NewAccount.this, android.R.layout.simple_spinner_item,cityList);
                            adapter_city.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            city.setAdapter(adapter_city);


                        } catch (JSONException e) {
                            Log.w("ERR1", e.getMessage());
                        }
                    }
                },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the spinner is left without items, and the form is refused until a
                // city can be chosen.
                VolleyLog.d(ContentValues.TAG, "Error: " + error.getMessage());
            }
        });

        AppController.getInstance().addToRequestQueue(jsonArrayRequest);
    }

    /**
     * Same flow as getCityList, for the course spinner, with the name read from "Course".
     */
    public void getCourseList()
    {
        String url= AppController.getUrlBase1() + "course_list.php";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        try {

                            Log.d("RESPONSE", response.toString());

                            // Rebuilt on each response with the placeholder first, so course
                            // positions line up with courseList in RegisterUser.
                            courseList = new ArrayList<>();

                            // Add a dummy item to used as first item
                            courseList.add(new courseModal(0, "Sınıfınız"));


                            for (int i = 0; i < response.length(); i++) {
                                JSONObject okunanveri=(JSONObject) response.get(i);

                                courseList.add(new courseModal(okunanveri.getInt("ID"),
                                        okunanveri.getString("Course")) );
                            }
                            ArrayAdapter<courseModal> adapter_course = new ArrayAdapter<>(NewAccount.this, android.R.layout.simple_spinner_item,courseList);
                            adapter_course.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            course.setAdapter(adapter_course);


                        } catch (JSONException e) {
                            Log.w("ERR1", e.getMessage());
                        }
                    }
                },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d(ContentValues.TAG, "Error: " + error.getMessage());
            }
        });

        AppController.getInstance().addToRequestQueue(jsonArrayRequest);
    }

    /**
     * Same flow as getCityList, for the branch spinner, with the name read from "Branch".
     */
    public void getBranchList()
    {
        String url= AppController.getUrlBase1() + "branch_list.php";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        try {

                            Log.d("RESPONSE", response.toString());

                            // Rebuilt on each response with the placeholder first, so branch
                            // positions line up with branchList in RegisterUser.
                            branchList = new ArrayList<>();

                            // Add a dummy item to used as first item
                            branchList.add(new branchModal(0, "Branşınız"));


                            for (int i = 0; i < response.length(); i++) {
                                JSONObject okunanveri=(JSONObject) response.get(i);

                                branchList.add(new branchModal(okunanveri.getInt("ID"),
                                        okunanveri.getString("Branch")) );
                            }
                            ArrayAdapter<branchModal> adapter_branch = new ArrayAdapter<>(NewAccount.this, android.R.layout.simple_spinner_item,branchList);
                            adapter_branch.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            branch.setAdapter(adapter_branch);


                        } catch (JSONException e) {
                            Log.w("ERR1", e.getMessage());
                        }
                    }
                },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d(ContentValues.TAG, "Error: " + error.getMessage());
            }
        });

        AppController.getInstance().addToRequestQueue(jsonArrayRequest);
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

      // City, branch and course picks are read from the spinner positions at submit time, so only
      // the gender spinner is handled here.
      switch (parent.getId()) {

            case  R.id.sex:
                // Position 0 matches no case and leaves mSex at its last value; attemptRegister
                // refuses that position anyway. Position 2 stores "Bayan", not the shown label
                // "Kadın", and that word is what the server receives.
                switch (position) {
                    case 1:
                        mSex= "Erkek";
                        break;
                    case 2:
                        mSex= "Bayan";
                        break;
                }
                break;


        }
    }

    /**
     * Nothing is reset here, so mSex keeps whatever value it last had.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
