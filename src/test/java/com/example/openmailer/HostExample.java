package com.example.openmailer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Stand-in for the game (jp.alrera.gun) that loads this plug-in: a plain Activity calls it with
 * the values given as -Daddress, -Dsubject, -Dbody and -Dattach (a text written to a file), then
 * Robolectric plays Android and this prints what reached the mail chooser.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void run() throws Exception {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        String attach = System.getProperty("attach", "");
        if (!attach.isEmpty()) {
            File file = new File(game.getFilesDir(), "attach.txt");
            Files.write(file.toPath(), attach.getBytes());
            attach = file.getPath();
        }
        OpenMailer.InitData("jp.alrera.gun", System.getProperty("address"), System.getProperty("subject"),
                System.getProperty("body"), attach);
        OpenMailer.OpenMailerActivity(game);

        OpenMailerActivity mailer = Robolectric.buildActivity(OpenMailerActivity.class,
                shadowOf(game).getNextStartedActivity()).setup().get();
        Intent chooser = shadowOf(mailer).getNextStartedActivityForResult().intent;
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        System.out.println("action: " + send.getAction() + "\ntype: " + send.getType()
                + "\nto: " + Arrays.toString(send.getStringArrayExtra(Intent.EXTRA_EMAIL))
                + "\nsubject: " + send.getStringExtra(Intent.EXTRA_SUBJECT)
                + "\nbody: " + send.getStringExtra(Intent.EXTRA_TEXT)
                + "\nstream: " + send.getParcelableExtra(Intent.EXTRA_STREAM));
        shadowOf(mailer).receiveResult(chooser, Activity.RESULT_OK, null);
        System.out.println("finished: " + mailer.isFinishing());
    }
}
