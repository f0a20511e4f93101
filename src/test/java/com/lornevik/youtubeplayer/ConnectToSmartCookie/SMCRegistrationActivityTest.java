/*
 * Robolectric tests of the screen that the login screen's quick-registration link opens, run
 * against the ApiServer that ServerTestBase starts for each test. open() goes through that link,
 * so a test also fails if the link starts another activity. Flows that need the server poll with
 * waitFor, while local checks read the toast straight after the click.
 */
package com.lornevik.youtubeplayer.ConnectToSmartCookie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;

import com.lornevik.youtubeplayer.ServerTestBase;
import com.lornevik.youtubeplayer.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SMCRegistrationActivityTest extends ServerTestBase {

    private SMCRegistrationActivity screen;

    private SMCRegistrationActivity open() {
        return screen = start(fromLoginLink(R.id.tvQuickRegistration), SMCRegistrationActivity.class);
    }

    private EditText field(int id) {
        return screen.findViewById(id);
    }

    /**
     * Returns the latest toast so far; if the click shows none, an older toast's text comes back,
     * so this suits only checks answered without the server.
     */
    private String submit() {
        screen.findViewById(R.id.btnSubmit).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    private void fill(String school, String first, String last, String mail, String phone, String password) {
        field(R.id.schoolID).setText(school);
        field(R.id.fristName).setText(first);
        field(R.id.lastName).setText(last);
        field(R.id.mailId).setText(mail);
        field(R.id.phone).setText(phone);
        field(R.id.password).setText(password);
    }

    @Test
    public void validatesTheSchoolIdAndRegistersANewStudent() throws Exception {
        open();
        field(R.id.schoolID).setText("SCH202");
        screen.findViewById(R.id.btnValidate).performClick();
        // The toast arrives with the server's reply, so the main looper is polled until it shows;
        // the disabled field then marks the id as accepted.
        waitFor(() -> "Validation Successful".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(field(R.id.schoolID).isEnabled());
        fill("SCH202", "Erik", "Sund", "erik.sund@campus.example", "9876543210", "erik2024");
        screen.findViewById(R.id.btnSubmit).performClick();
        waitFor(screen::isFinishing);
        assertEquals("Registration Successful.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelClosesTheScreen() {
        open().findViewById(R.id.btnCancel).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anUnknownSchoolIdIsRefused() throws Exception {
        open();
        field(R.id.schoolID).setText("SCH999");
        screen.findViewById(R.id.btnValidate).performClick();
        waitFor(() -> "Invalid Organization ID".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(field(R.id.schoolID).isEnabled());
    }

    @Test
    public void submitChecksTheFieldsInOrder() {
        open();
        // Trace: school and last name are empty, the password has 6 characters, the phone 9 digits
        // and the email no domain. Each step repairs one field and expects the next message,
        // giving the order all fields, password, phone, organization validation, email; school ID
        // is still empty when the password message appears.
        fill("", "Erik", "", "erik.sund@", "587654321", "erik20");
        assertEquals("Please Enter All The Fields.", submit());
        field(R.id.lastName).setText("Sund");
        assertEquals("Password length must be greater than 7", submit());
        field(R.id.password).setText("erik202");
        assertEquals("Enter Valid Phone Number.", submit());
        // Ten digits still fail under the default country code and pass once spinner entry 1 is
        // selected, while ten digits starting with 1 fail there.
        field(R.id.phone).setText("5876543210");
        assertEquals("Enter Valid Phone Number.", submit());
        ((Spinner) screen.findViewById(R.id.countryCode)).setSelection(1);
        assertEquals("Please Validate Organization ID", submit());
        field(R.id.phone).setText("1876543210");
        assertEquals("Enter Valid Phone Number.", submit());
        field(R.id.phone).setText("5876543210");
        // With the text set but Validate not pressed, the expected message moves on to the email;
        // nothing is sent, so the screen stays open.
        field(R.id.schoolID).setText("SCH202");
        assertEquals("Please Enter Valid Email ID", submit());
        assertFalse(screen.isFinishing());
    }
}
