/*
 * Shows an About screen whose four tappable rows each open AboutDetailActivity with a key and a
 * title in the intent. onCreate inflates the layout, finds the rows in init and then registers
 * this activity as the one click listener for all of them, so init must run before
 * registerListeners. onClick maps the tapped row's view id to a key and title and passes them to
 * startAboutActivity.
 */
package com.lornevik.youtubeplayer.about;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.lornevik.youtubeplayer.R;

public class AboutActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout termsAndCondition, privacyPolicy, about, contactUs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // The up arrow enabled here is handled in onOptionsItemSelected as a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("About");
        init();
        registerListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the id of the up arrow; the item is still passed on to super
        // afterwards.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void registerListeners() {
        termsAndCondition.setOnClickListener(this);
        privacyPolicy.setOnClickListener(this);
        about.setOnClickListener(this);
        contactUs.setOnClickListener(this);
    }


    private void init() {
        termsAndCondition = (LinearLayout) findViewById(R.id.termsAndCondition);
        privacyPolicy = (LinearLayout) findViewById(R.id.privacyPolicy);
        about = (LinearLayout) findViewById(R.id.about);
        contactUs = (LinearLayout) findViewById(R.id.contactUs);
    }

    @Override
    public void onClick(View v) {
        // A view id other than the four rows matches no case and does nothing.
        switch (v.getId()) {
            case R.id.about:
                startAboutActivity("about_us", "About Us");
                break;

            case R.id.contactUs:
                startAboutActivity("contact_us", "Contact Us");
                break;

            case R.id.privacyPolicy:
                startAboutActivity("privacy_policy", " Privacy Policy");
                break;

            case R.id.termsAndCondition:
                startAboutActivity("terms_condition", "Terms & Conditions");
                break;
        }
    }

    /**
     * AboutDetailActivity reads the extras "key" and "title". The key chooses which page it loads,
     * and the title becomes its action bar title.
     */
    public void startAboutActivity(String key, String title) {
        Intent intent = new Intent(AboutActivity.this, AboutDetailActivity.class);
        intent.putExtra("key", key);
        intent.putExtra("title", title);
        startActivity(intent);
    }
}
