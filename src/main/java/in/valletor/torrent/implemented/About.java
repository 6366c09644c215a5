/*
 * Screen that shows the app version, build number, device maker and model and the Android release,
 * with an expandable details section and links to websites taken from Remote_Configs. onCreate
 * binds the views and styles the window, then registers the activity as click listener, so onClick
 * routes each tap by view id. Six quick taps on the version card, counted by handleVersionTap,
 * open a confirmation dialog that leads to Developer_Settings. dispatchTouchEvent hides the
 * keyboard and clears focus when a touch ends outside the focused view.
 */
package in.valletor.torrent.implemented;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import in.valletor.torrent.R;

import app.format.AppHelper;

public class About extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    public Button expandButton;
    public Button collapseButton;
    public RelativeLayout detailsLayout;
    private TextView androidVersionText;
    private TextView buildText;
    private TextView deviceText;
    private TextView titleText;
    private TextView subtitleText;
    private TextView versionText;
    private ImageView logoImage;
    private CardView versionCard;
    private CardView supportCard;
    NestedScrollView scrollView;
    /**
     * tapCount is the number of taps in the current series, and lastTapTime is when that series
     * began in milliseconds, with 0 meaning no tap yet.
     */
    private int tapCount = 0;
    private long lastTapTime = 0;

    private void showAndroidVersion() {
        androidVersionText.setText("Your Device Is Running On Android " + Build.VERSION.RELEASE);
    }
    private void handleVersionTap() {
        long currentTime = System.currentTimeMillis();

        // Reset tapCount if more than 2 seconds have passed since the last tap
        if (lastTapTime == 0 || (currentTime - lastTapTime) > 2000) {
            tapCount = 1; // First tap
            // lastTapTime is set only when a series starts, so the 2000 ms window runs from the
            // first tap. Taps at 0, 300, 600, 900, 1200 and 1500 ms reach six, and a tap at 2100
            // ms starts over at 1. The toast shows only on that first tap.
            lastTapTime = currentTime;
            AppHelper.showToast(this, "You Are On Torrent Pro Version 8 (12.79.56)", Toast.LENGTH_SHORT);
        } else {
            tapCount++; // Consecutive tap
        }

        // Navigate to the settings page on the 6th consecutive tap
        if (tapCount == 6) {
            // The dialog opens only when the count equals exactly six. More taps in the same
            // window push the count past six without reopening it. Only onPositive starts
            // Developer_Settings.
            new ConfirmationDialog(this, "Caution!", "You are opening hidden developer settings, You are sole responsible for making changes in this page without developer guidance, Some setting may make your app unusable,  proceed with your own risk!", "Open", "Cancel", true) {
                @Override
                public void onPositive() {
                    startActivity(new Intent(About.this, Developer_Settings.class));
                }

                @Override
                public void onNegative() {
                }
            }.show();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Focus is captured before super dispatches the event, because dispatching can move it.
        // The type checks below use this earlier view.
        View v = getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(event);

        if (v instanceof EditText) {
            // Adding getLeft and subtracting the on-screen x puts the raw touch point in the
            // parent's coordinates, where left, right, top and bottom are measured. For example, a
            // view at screen x 100 with left 20 maps raw x 150 to 70.
            View w = getCurrentFocus();
            int[] scrcoords = new int[2];
            w.getLocationOnScreen(scrcoords);
            float x = event.getRawX() + w.getLeft() - scrcoords[0];
            float y = event.getRawY() + w.getTop() - scrcoords[1];

            // Only a finger lift outside those bounds hides the keyboard, and a tap inside the
            // field keeps it open.
            if (event.getAction() == MotionEvent.ACTION_UP && (x < w.getLeft() || x >= w.getRight() || y < w.getTop() || y > w.getBottom())) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                //hide keyboard
                imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        //remove focus
        if (v instanceof TextView) {
            // EditText extends TextView, so for a text field both blocks run: the keyboard is
            // hidden and then focus is cleared. The touch itself is never consumed here.
            View w = getCurrentFocus();
            int[] scrcoords = new int[2];
            w.getLocationOnScreen(scrcoords);
            float x = event.getRawX() + w.getLeft() - scrcoords[0];
            float y = event.getRawY() + w.getTop() - scrcoords[1];

            if (event.getAction() == MotionEvent.ACTION_UP && (x < w.getLeft() || x >= w.getRight() || y < w.getTop() || y > w.getBottom())) {
                w.clearFocus();
            }
        }

        return ret;
    }
    
    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.expand_button -> {
                // Hide Button 1
                expandButton.setVisibility(View.GONE);

                // Show Button 2 and scroll to it
                collapseButton.setVisibility(View.VISIBLE);
                detailsLayout.setVisibility(View.VISIBLE);
                // Focus is requested on the layout and then on deviceText, and the second request
                // decides where focus ends.
                detailsLayout.requestFocus();

                deviceText.requestFocus();
            }
            case R.id.collapse_button -> {
                // Hide Button 2 and show Button 1
                expandButton.setVisibility(View.VISIBLE);
                collapseButton.setVisibility(View.GONE);
                detailsLayout.setVisibility(View.GONE);
            }
            case R.id.version_card -> {
                // Increment tap count
                handleVersionTap();
            }
            case R.id.logo_image -> {
                // Both links are read from Remote_Configs on each click, so they follow whatever
                // values it holds at that moment.
                AppUtils.openLink(this, Remote_Configs.getAppOfficialWebsite(), false);
            }
            case R.id.support_card -> AppUtils.openLink(this, Remote_Configs.getMainOfficialWebsite(), false);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme and edge-to-edge setup run before super.onCreate and setContentView, so the
        // inflated views use the chosen theme.
        setTheme(ThemePrefs.getThemeStyle(this));
        AppUtils.enableEdgeToEdge(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_activity);
        scrollView = findViewById(R.id.scrollView);

        versionCard = findViewById(R.id.version_card);

        supportCard = findViewById(R.id.support_card);

        this.titleText = findViewById(R.id.title_text);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        this.subtitleText = findViewById(R.id.subtitle_text);
        this.androidVersionText = findViewById(R.id.android_version_text);

        this.deviceText = findViewById(R.id.device_text);
        this.logoImage = findViewById(R.id.logo_image);

        this.expandButton = findViewById(R.id.expand_button);
        this.collapseButton = findViewById(R.id.collapse_button);
        this.detailsLayout = findViewById(R.id.details_layout);

        this.versionText = findViewById(R.id.version_text);
        this.buildText = findViewById(R.id.build_text);


        // The colour is read from the theme attribute after setTheme, so it matches the theme that
        // was applied.
        getWindow().setStatusBarColor(AppHelper.getAttrColor(this, androidx.appcompat.R.attr.colorPrimaryDark) );
        AppHelper.applyWindowStyle(this);

        final String deviceModel = Build.MODEL;
        final String deviceManufacturer =Build.MANUFACTURER;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            this.androidVersionText.setBackgroundColor(Color.parseColor("#bb15c6"));
        }
        showAndroidVersion();

        this.logoImage.setOnClickListener(this);
        this.expandButton.setOnClickListener(this);
        this.collapseButton.setOnClickListener(this);
        // These labels are fixed strings that match the toast text in handleVersionTap.
        this.buildText.setText("Build 264");
        this.versionText.setText("Ver. 8 (12.79.56)");
        this.deviceText.setText("Your Device:- " + deviceManufacturer + ", " + deviceModel);
        this.deviceText.setTextIsSelectable(true);
        this.androidVersionText.setTextIsSelectable(true);

        this.versionCard.setOnClickListener(this);
        this.supportCard.setOnClickListener(this);

        // getSupportActionBar is non-null here because setSupportActionBar already ran with the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("About");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                 finish();
            }
        });
        final View decor = getWindow().getDecorView().getRootView();
        Supporting2.applyInsetsToAboutView(decor, toolbar, scrollView);
    }

    @Override
    public void onInit(int i) {

    }
}
