/*
 * Covers ForgotPasswordActivity in two tests. One reaches the screen from the login screen's
 * forgot button and requests a reset. The other checks the e-mail validation and the error the
 * backend returns. Results are read from the backend's list of recorded password resets and its
 * request log.
 */
package com.landetec.ui.login.forgotpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.landetec.JobTest;
import com.landetec.lepsnap.R;
import com.landetec.ui.login.LoginActivity;

import org.junit.Test;

import java.util.List;

public class ForgotPasswordJobsTest extends JobTest {

    @Test
    public void resetIsRecordedForTheEmailAndTheScreenCloses() {
        backend.addUser("ann", "pass-1", "token-ann");
        LoginActivity login = launch(LoginActivity.class, LoginActivity.newIntent(app));
        // The forgot button starts the screen, and nextStarted hands its intent to launch so the
        // real activity can be driven.
        login.findViewById(R.id.login_button_forgot).performClick();
        ForgotPasswordActivity forgot = launch(ForgotPasswordActivity.class,
                nextStarted(login, ForgotPasswordActivity.class));

        ((EditText) forgot.findViewById(R.id.forgotpassword_edittext_email)).setText("ann@example.com");
        forgot.findViewById(R.id.forgotpassword_button_reset).performClick();
        idleUntil("reset", forgot::isFinishing);
        // Exactly one reset, for ann's address, must be recorded by the time the screen finishes.
        assertEquals(List.of("ann@example.com"), backend.passwordResets);
    }

    @Test
    public void resetChecksTheEmailAndShowsTheBackendError() {
        ForgotPasswordActivity forgot = launch(ForgotPasswordActivity.class, ForgotPasswordActivity.newIntent(app));
        EditText email = forgot.findViewById(R.id.forgotpassword_edittext_email);

        forgot.findViewById(R.id.forgotpassword_button_reset).performClick();
        // Idling runs the click's work so the field error is set before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(forgot.getString(R.string.signup_err_email_empty), String.valueOf(email.getError()));

        // An address without a top-level domain must fail the format check, and neither invalid
        // try may send any request.
        email.setText("ann@example");
        forgot.findViewById(R.id.forgotpassword_button_reset).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(forgot.getString(R.string.signup_err_email_invalid), String.valueOf(email.getError()));
        assertTrue(backend.requests.isEmpty());

        // This address is well formed but unknown to the backend: the refusal appears as a
        // snackbar, the screen stays open and no reset is recorded.
        email.setText("nobody@example.com");
        forgot.findViewById(R.id.forgotpassword_button_reset).performClick();
        idleUntil("error", () -> snackbarText(forgot) != null);
        assertEquals("No account uses this e-mail address", snackbarText(forgot));
        assertFalse(forgot.isFinishing());
        assertTrue(backend.passwordResets.isEmpty());
    }
}
