/*
 * Checks the about screens against the stub server. Each of the four rows on the about screen
 * starts a detail screen whose title and web page follow from that row's key. The Feedback key
 * instead loads a fixed store page even with no server running.
 */
package com.lornevik.youtubeplayer.about;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.lornevik.youtubeplayer.ServerTestBase;
import com.lornevik.youtubeplayer.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AboutActivityTest extends ServerTestBase {

    @Test
    public void eachRowOpensThePageTheServerGivesForItsKey() throws Exception {
        AboutActivity about = start(fromHomeMenu("student1", "pass123", R.id.action_about), AboutActivity.class);
        // The three arrays are parallel: index i pairs a row id with the key expected in its page
        // URL and with the exact title, including the leading space of the privacy title.
        int[] rows = {R.id.about, R.id.contactUs, R.id.privacyPolicy, R.id.termsAndCondition};
        String[] keys = {"about_us", "contact_us", "privacy_policy", "terms_condition"};
        String[] titles = {"About Us", "Contact Us", " Privacy Policy", "Terms & Conditions"};
        for (int i = 0; i < rows.length; i++) {
            about.findViewById(rows[i]).performClick();
            AboutDetailActivity detail = start(shadowOf(about).getNextStartedActivity(), AboutDetailActivity.class);
            final WebView webView = detail.findViewById(R.id.webView);
            // Title and URL are compared only after the WebView has loaded some URL.
            waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null);
            assertEquals(titles[i], detail.getTitle().toString());
            // Expected URL is the app's api_base_url string plus pages/<key>.html, so the first
            // row must load that base followed by pages/about_us.html.
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.api_base_url) + "pages/" + keys[i] + ".html",
                    shadowOf(webView).getLastLoadedUrl());
        }
    }

    @Test
    public void feedbackLoadsTheStorePageWithoutAskingTheServer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutDetailActivity.class)
                .putExtra("key", "Feedback").putExtra("title", "Feedback");
        // The shared stub server is stopped first, which proves the store URL is loaded without
        // any server reply.
        server.stop();
        AboutDetailActivity detail = Robolectric.buildActivity(AboutDetailActivity.class, intent).setup().get();
        assertEquals("https://play.google.com/store/apps/details?id=com.lornevik.youtubeplayer&hl=en",
                shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
