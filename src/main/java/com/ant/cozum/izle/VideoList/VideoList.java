/*
 * Plays the solution video for one test question in a WebView and lists related videos for the
 * same subject below it. onCreate copies the selected book, subject, test and question from static
 * fields on AppController, sets up the toolbar, drawer, breadcrumb buttons and WebView, and then
 * sends two Volley POST requests. The first returns the video key for the current test and
 * question, which loadVideoToWebview turns into a page URL. The second fills a RecyclerView with
 * related videos. The prev and next buttons move questionNo within the test and request the video
 * again, and orientation changes switch between a full-screen landscape video and the portrait
 * layout.
 */
package com.ant.cozum.izle.VideoList;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ant.cozum.izle.AppController;
import com.ant.cozum.izle.BookList.BookList;
import com.ant.cozum.izle.Functions;
import com.ant.cozum.izle.QuestionList.QuestionList;
import com.ant.cozum.izle.R;
import com.ant.cozum.izle.RelatedVideo.RecyclerViewAdapterForRelatedVideo;
import com.ant.cozum.izle.RelatedVideo.RelatedVideo;
import com.ant.cozum.izle.SubjectList.SubjectList;
import com.ant.cozum.izle.TestList.TestList;
import com.ant.cozum.izle.ana_sayfa;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own drawer item listener and as the click listener for all five breadcrumb
 * buttons; onClick tells the buttons apart by view id.
 */
public class VideoList extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener {

    WebView webView;
    /**
     * Starts at 0, which is Configuration.ORIENTATION_UNDEFINED, so the first reported portrait or
     * landscape change always differs and applies a layout.
     */
    private int lastOrientation = 0;
    Functions f = new Functions();
    private String vimeoKey;
    /**
     * Held as text but must be a decimal integer, because RequestGetNextVimeoKey parses it; it is
     * also sent as the "soru" parameter and shown in the breadcrumb.
     */
    private String questionNo;
    private String testID;
    private String subjectID;
    private RecyclerView myrv;
    String relatedVideoVimeoKey;
    /**
     * Created empty in initialize; the related-video response appends one entry per returned
     * element.
     */
    private List<RelatedVideo> lstRelatedVideo;
    private RecyclerViewAdapterForRelatedVideo myAdapter;
    private Button next;
    private Button prev;
    Button btnMain;
    Button btnBook;
    Button btnSubject;
    Button btnTest;
    Button btnQuestion;
    HorizontalScrollView horizontalScrollView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Session and book activation are checked through the session manager before any view is
        // built.
        AppController.getInstance().getSessionManager().checkSession();
        AppController.getInstance().getSessionManager().checkBookActivationState(AppController.selectedBookActivationState);

        // Copies the selection into fields. Only questionNo changes later; the request parameters
        // read the test and subject ids straight from AppController.
        vimeoKey = AppController.selectedVimeoKey;
        questionNo = AppController.selectedQuestionNo;
        testID = AppController.selectedTestID;
        subjectID = AppController.selectedSubjectID;

        // The full-screen flag is set before setContentView so the first layout already has no
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_video_list);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // onConfigurationChanged reports only later changes, so an activity that starts in
        // landscape gets its landscape layout here; setSupportActionBar just ran, so the action
        // bar exists.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getSupportActionBar().hide();
            landspaceMode();
        }

        final ProgressBar Pbar;
        Pbar = findViewById(R.id.pB4);

        webView = findViewById(R.id.webView);

        // The page comes from a remote URL built in loadVideoToWebview; these settings let it run
        // scripts, use DOM storage and scale to the view width.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView,true);
        final Activity activity = this;

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Activity.setProgress works on a 0 to 10000 scale while the WebView reports 0 to
                // 100, so for example 45 becomes 4500.
                activity.setProgress(progress * 100);

                // Show the bar while loading and hide it once the page is complete
                if (progress < 100 && Pbar.getVisibility() == View.GONE) {
                    Pbar.setVisibility(View.VISIBLE);
                }
                // The progress bar itself takes the raw 0 to 100 value and is hidden again once
                // the page reports 100.
                Pbar.setProgress(progress);
                if (progress == 100) {
                    Pbar.setVisibility(View.GONE);
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Each navigation is loaded again in this same WebView, so links open inside the
                // activity and not in another app.
                view.loadUrl(request.getUrl().toString());
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Handle the error
                Toast.makeText(activity, "Oh no! " + description, Toast.LENGTH_LONG).show();
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling the handler stops any page whose certificate fails validation from
                // loading.
                handler.cancel();
            }
        });

        horizontalScrollView = findViewById(R.id.horizontalScrollView);

        btnMain = findViewById(R.id.mainTitle);
        btnBook = findViewById(R.id.btnBook);
        btnSubject = findViewById(R.id.btnSubject);
        btnTest = findViewById(R.id.btnTest);
        btnQuestion = findViewById(R.id.btnQuestion);

        // The breadcrumb shows book, subject, test and question, in that order from left to right.
        btnBook.setText(getSelectedBookTitle());
        btnSubject.setText(getSelectedSubjectTitle());
        btnTest.setText(getSelectedTestTitle());
        btnQuestion.setText(getSelectedQuestionNo());

        btnBook.setOnClickListener(this);
        btnSubject.setOnClickListener(this);
        btnTest.setOnClickListener(this);
        btnQuestion.setOnClickListener(this);
        btnMain.setOnClickListener(this);

        // Scrolls the breadcrumb to its right end so the question crumb is visible; the 100 ms
        // delay gives the layout time to measure the buttons first.
        horizontalScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollView.fullScroll(View.FOCUS_RIGHT);
            }
        }, 100);

        // The toggle ties the toolbar's drawer icon to the drawer, and syncState draws the icon in
        // the drawer's current state.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // initialize must run before RequestForRelatedVideo, because the response appends to the
        // list that initialize creates.
        initialize();
        RequestForVideo();
        RequestForRelatedVideo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The activation state is checked again each time the activity returns to the foreground,
        // not only on creation.
        AppController.getInstance().getSessionManager().checkBookActivationState(AppController.selectedBookActivationState);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy so the page and its playback stop
        // together with the activity.
        if(webView != null){
            webView.destroy();
        }
        super.onDestroy();
    }

    public String getSelectedBookTitle(){
        return AppController.selectedBookTitle;
    }

    public String getSelectedSubjectTitle(){
        return AppController.selectedSubjectTitle;
    }

    public String getSelectedTestTitle(){
        return AppController.selectedTestTitle;
    }

    public String getSelectedQuestionNo(){
        // For example, questionNo "7" gives "7. SORU VİDEOSU".
        return questionNo+". SORU VİDEOSU";
    }


    /**
     * Hides the app bar, the prev/next buttons, the breadcrumb and both list areas, then sets the
     * video wrapper to match its parent in both directions so the video fills the screen.
     */
    public void landspaceMode(){
        AppBarLayout appBarLayout = findViewById(R.id.appBarLayout);
        appBarLayout.setVisibility(View.GONE);

        LinearLayout buttonWrapper = findViewById(R.id.btnWrapper);
        buttonWrapper.setVisibility(View.GONE);

        LinearLayout breadcrumbWrapper = findViewById(R.id.breadcrumbWrapper);
        breadcrumbWrapper.setVisibility(View.GONE);

        LinearLayout relatedVideoWrapper = findViewById(R.id.relatedVideoWrapper);
        relatedVideoWrapper.setVisibility(View.GONE);

        LinearLayout listWrapper = findViewById(R.id.listWrapper);
        listWrapper.setVisibility(View.GONE);


        FrameLayout videoViewWrapper = findViewById(R.id.videoViewWrapper);

        videoViewWrapper.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Reverses landspaceMode: every section becomes visible again and the video wrapper gets a
     * fixed height of 240dp.
     */
    public void portraitMode(){
        AppBarLayout appBarLayout = findViewById(R.id.appBarLayout);
        appBarLayout.setVisibility(View.VISIBLE);

        LinearLayout buttonWrapper = findViewById(R.id.btnWrapper);
        buttonWrapper.setVisibility(View.VISIBLE);

        LinearLayout breadcrumbWrapper = findViewById(R.id.breadcrumbWrapper);
        breadcrumbWrapper.setVisibility(View.VISIBLE);

        LinearLayout relatedVideoWrapper = findViewById(R.id.relatedVideoWrapper);
        relatedVideoWrapper.setVisibility(View.VISIBLE);

        LinearLayout listWrapper = findViewById(R.id.listWrapper);
        listWrapper.setVisibility(View.VISIBLE);

        FrameLayout videoViewWrapper = findViewById(R.id.videoViewWrapper);

        // 240dp converted to pixels
        int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240, getResources().getDisplayMetrics());
        // The dp value becomes pixels for the device density; at density 2.0, 240dp gives 480
        // pixels.
        videoViewWrapper.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pixels));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Other configuration changes, such as keyboard changes, leave the orientation the same
        // and are ignored here.
        if (lastOrientation != newConfig.orientation) {
            lastOrientation = newConfig.orientation;

            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                getSupportActionBar().hide();
                landspaceMode();
            } else {
                getSupportActionBar().show();
                portraitMode();
            }
        }
    }


    /**
     * Returning true lets the inflated menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.book_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // The item id and base context are handed to f.sideMenu; afterwards the drawer is closed,
        // and returning true marks the item as selected.
        f.sideMenu(id, getBaseContext());

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    public void loadVideoToWebview(String vimeoRandomKey){

       // The key is appended unencoded as the only query parameter of the player page URL.
       String url =  "https://video-service.example/cozumizle/vimeo-iframe.php?key="+vimeoRandomKey;

        webView.loadUrl(url);
    }

    public void initialize(){
        prev = findViewById(R.id.prev);
        next = findViewById(R.id.next);

        // Both buttons send the request first and then run the session check.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                        RequestGetNextVimeoKey("next");
                        AppController.getInstance().getSessionManager().checkSession();
            }
        });

        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                        RequestGetNextVimeoKey("prev");
                        AppController.getInstance().getSessionManager().checkSession();
            }
        });

        lstRelatedVideo = new ArrayList<>();
    }

    /**
     * Computes the next question number from questionNo. If questionNo is "1", prev gives 0 and
     * the first-video message is shown without any change. If questionNo is "20" and
     * totalTestQuestion is 20, next gives 21 and the last-video message is shown. Any state other
     * than the two gives 0 and also ends in the first-video message.
     */
    public void RequestGetNextVimeoKey(final String state){
        int sorunu = 0;
       Log.d("QUESTION NOMUZ", questionNo);

        if(state=="prev"){
            sorunu = Integer.parseInt(questionNo) - 1;

        }
        if(state=="next"){
            sorunu = Integer.parseInt(questionNo) + 1;

        }

        Log.d("QUESTION NOMUZQ", String.valueOf(sorunu));

        if(sorunu == 0){
            Toast.makeText(getApplicationContext(), "Şu an testin birinci videosundasınız öncesinde başka video yok.", Toast.LENGTH_LONG).show();
            return;
        }
        else if(sorunu > AppController.totalTestQuestion){
            Toast.makeText(getApplicationContext(), "Şu an testin son videosundasınız sonrasında başka video yok.", Toast.LENGTH_LONG).show();
            return;
        }


        // questionNo must be updated before RequestForVideo, because that request's getParams
        // reads the field when Volley builds the body.
        questionNo = String.valueOf(sorunu);

        RequestForVideo();
        // The breadcrumb text changes right away, before the new video has arrived.
        btnQuestion.setText(getSelectedQuestionNo());
    }

    public void RequestForVideo() {
        // The dialog stays up until a response or an error arrives, and every branch below
        // dismisses it.
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Video getiriliyor...");
        pDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://video-service.example/cozumizle/get_video.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // An empty body is turned into a JSONException so it reaches the same
                            // toast path as a parse error.
                            if (response.length() > 0) {
                                JSONArray jsonarray = new JSONArray(response);


                                // Only the first element is read. A "result" key marks a
                                // server-side failure, and its "message" becomes the toast text.
                                JSONObject jsonOb = (JSONObject) jsonarray.get(0);
                                if (jsonOb.has("result")) {

                                    throw new JSONException(jsonOb.getString("message"));
                                } else {
                                    String newVimeoKey = jsonOb.getString("vimeoKey");

                                    // A successful response loads the new key into the same
                                    // WebView, replacing the video that was playing.
                                    loadVideoToWebview(newVimeoKey);
                                    pDialog.dismiss();
                                }

                            }
                            else{
                                throw new JSONException("Cevap alınamadı. Bağlantınızı kontrol edip tekrar deneyiniz...");
                            }


                        } catch (JSONException e) {
                            pDialog.dismiss();
                            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pDialog.dismiss();
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }) {
            // The form body sends the test id and the current question number as "test" and
            // "soru".
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("test", AppController.selectedTestID);
                map.put("soru", questionNo);

                return map;
            }
        };

        // Adding request to volley request queue
        AppController.getInstance().clearRequestCache();
        // The request cache is cleared first so the response reflects the current question and is
        // not an earlier cached answer.
        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    //GET RELATED VIDEO FOR SPECIFIC SUBJECT
    public void RequestForRelatedVideo() {

        // This dialog has the same message as the video request's, and both can be on screen
        // together during onCreate.
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Video getiriliyor...");
        pDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://video-service.example/cozumizle/get_related_video.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            // An empty body is not an error here: the dialog closes and the
                            // related-video heading is hidden.
                            if (response.length() > 0) {

                                JSONArray jsonarray = new JSONArray(response);

                                JSONObject jsonOb = (JSONObject) jsonarray.get(0);
                                // A "result" element is thrown as a plain Exception so that the
                                // general catch below handles it, not the JSONException catch.
                                if (jsonOb.has("result")) {

                                    throw new Exception(jsonOb.getString("message"));
                                } else {
                                    // Every element becomes one list entry, and
                                    // relatedVideoVimeoKey ends up holding the key of the last
                                    // element.
                                    for (int i = 0; i < jsonarray.length(); i++) {

                                        JSONObject jsonOb2 = (JSONObject) jsonarray.get(i);
                                        relatedVideoVimeoKey = jsonOb2.getString("vimeoKey");

                                        // Each entry takes the video name, its key and the play
                                        // icon drawable.
                                        lstRelatedVideo.add(new RelatedVideo(
                                                jsonOb2.getString("videoName"),
                                                jsonOb2.getString("vimeoKey"),
                                                R.drawable.play));

                                    }
                                    myrv = findViewById(R.id.recyclerview_konu_anlatimlari);

                                    myAdapter = new RecyclerViewAdapterForRelatedVideo(getApplicationContext(), lstRelatedVideo);
                                    // A grid with one span lays the related videos out as a single
                                    // column.
                                    myrv.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
                                    myrv.setAdapter(myAdapter);
                                    pDialog.dismiss();
                                }

                            } else {
                                pDialog.dismiss();
                                TextView textViewRelated = findViewById(R.id.konuAnlatimBaslik);
                                textViewRelated.setVisibility(View.INVISIBLE);
                            }

                        } catch (JSONException e) {
                            // Parse failures are always shown to the user as a short toast.
                            pDialog.dismiss();
                            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            pDialog.dismiss();
                            // The server message "no_video" closes the dialog without a toast; any
                            // other message is shown.
                            if (!e.getMessage().equals("no_video")) {
                                Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pDialog.dismiss();
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                // Related videos are selected only by the subject id; no test or question is sent.
                map.put("subject", AppController.selectedSubjectID);
                return map;
            }
        };
        // Adding request to volley request queue
        AppController.getInstance().clearRequestCache();
        // As with the video request, the cache is cleared before the request is queued.
        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    @Override
    public void onClick(View v) {

        // Each button opens its list activity; this activity is not finished, so it stays below
        // the new one.
        if (btnBook.getId() == v.getId()) {
            Intent intent = new Intent(this, BookList.class);
            startActivity(intent);
        }

        if (btnSubject.getId() == v.getId()) {
            Intent intent = new Intent(this, SubjectList.class);
            startActivity(intent);
        }

        if (btnTest.getId() == v.getId()) {
            Intent intent = new Intent(this, TestList.class);
            startActivity(intent);
        }

        if (btnQuestion.getId() == v.getId()) {
            Intent intent = new Intent(this, QuestionList.class);
            startActivity(intent);
        }

        if (btnMain.getId() == v.getId()) {
            Intent intent = new Intent(this, ana_sayfa.class);
            startActivity(intent);
        }

    }
}
