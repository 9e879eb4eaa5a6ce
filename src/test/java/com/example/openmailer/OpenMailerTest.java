/*
 * Robolectric tests for the mailer plug-in: a plain game activity stores the mail fields through
 * OpenMailer.InitData and asks OpenMailer to start OpenMailerActivity, and that launch intent is
 * then used to build a real OpenMailerActivity. The tests check the launch extras, the ACTION_SEND
 * wrapped in the chooser the activity starts for a result, how an attachment path becomes a
 * content URI, and that a result finishes the activity. InitData runs before
 * OpenMailer.OpenMailerActivity in every call, since the launch intent is expected to carry the
 * stored fields.
 */
package com.example.openmailer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import jp.alrera.gun.Manifest;
import jp.alrera.gun.resources.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OpenMailerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Has a game activity call the plug-in, and returns the intent that it started. */
    private Intent call(String body, String attach) {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        OpenMailer.InitData("jp.alrera.gun", "a@example.com", "Hi", body, attach);
        OpenMailer.OpenMailerActivity(game);
        // Nothing is really launched under Robolectric; the shadow only records the intent, so it
        // can be inspected or replayed.
        return shadowOf(game).getNextStartedActivity();
    }

    /**
     * Builds the mailer from the exact intent the game sent, so setup runs its create path with
     * those extras; subject and body are fixed here as Hi and Body.
     */
    private OpenMailerActivity start(String attach) {
        return Robolectric.buildActivity(OpenMailerActivity.class, call("Body", attach)).setup().get();
    }

    private Intent send(OpenMailerActivity activity) {
        // Peeks rather than takes, so the started-for-result record stays available for later
        // checks in the same test.
        Intent chooser = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void gameStartsActivityWithGivenFields() {
        Intent intent = call("", null);
        assertEquals("com.example.openmailer.OpenMailerActivity", intent.getComponent().getClassName());
        assertEquals("jp.alrera.gun", intent.getStringExtra(Constant.Lbl_AppliId));
        assertEquals("a@example.com", intent.getStringExtra(Constant.Lbl_Address));
        assertEquals("Hi", intent.getStringExtra(Constant.Lbl_Subject));
        // An empty body and a null attachment are expected to leave no extra at all, rather than
        // empty values.
        assertFalse(intent.hasExtra(Constant.Lbl_Body));
        assertFalse(intent.hasExtra(Constant.Lbl_Attach));
    }

    @Test
    public void chooserGetsMailWithoutStream() {
        Intent send = send(start(null));
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertArrayEquals(new String[] {"a@example.com"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Hi", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Body", send.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(send.hasExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void attachmentIsSharedThroughFileProvider() throws Exception {
        File file = new File(app.getFilesDir(), "log.txt");
        Files.write(file.toPath(), "data".getBytes());
        Uri uri = send(start(file.getPath())).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The authority is the host package name plus .fileprovider, so the file provider has to
        // be declared under that name.
        assertEquals("jp.alrera.gun.fileprovider", uri.getAuthority());
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertEquals("data", new String(in.readAllBytes()));
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void attachmentOutsideSharedPathsThrows() {
        // A path outside the file provider's configured roots is expected to fail while the
        // activity is being set up.
        start("/etc/hosts");
    }

    @Test
    public void resultFinishesActivity() {
        OpenMailerActivity activity = start(null);
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertFalse(activity.isFinishing());
        // Even a cancelled result is expected to finish the activity, not only RESULT_OK.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void manifestDeclaresWhatCodeNames() throws Exception {
        assertNotNull(app.getPackageManager().getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0));
        assertEquals("network_security_config", app.getResources().getResourceEntryName(R.xml.network_security_config));
        assertEquals("google_play_services_version", app.getResources().getResourceEntryName(R.integer.google_play_services_version));
    }
}
