/*
 * Declares an empty class; it has no fields, methods or constructors.
 */
package com.lornevik.youtubeplayer.login.forgot_password;

public class ForgotPssInput {
}
