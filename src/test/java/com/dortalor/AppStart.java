package com.dortalor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import stubserver.StubServer;

/**
 * The start command (README): `mvn -B test -Dtest=AppStart`. Starts the stand-in servers, lets Robolectric boot the
 * manifest's Application and launcher activity, and goes on as a first-time user: introduction (skip), terms
 * (agree), first tab. Prints each screen's texts and draws it to target/start/NN-Screen.png. Not part of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Set with -Dstart.out; a relative path resolves against the working directory.
     */
    private final File out = new File(System.getProperty("start.out", "target/start"));
    private int shown;

    @Test
    public void start() throws Exception {
        StubServer.start();
        AppUser.newProcess();
        Activity opening = AppUser.launch();
        show(opening);
        // At most three screens after the opening one: introduction, terms, then the first tab,
        // which ends the loop.
        for (int step = 0; step < 3; step++) {
            Intent next = AppUser.awaitStarted(60);
            Activity screen = AppUser.open(next);
            show(screen);
            View button = screen.findViewById(za.co.riggaroo.materialhelptutorial.R.id.mth_skip);
            // The introduction has a skip view and the terms screen an agree button. A screen with
            // neither is taken as the first tab.
            if (button == null) button = screen.findViewById(R.id.agree_button);
            if (button == null) break; // the first tab
            System.out.println("  (taps \"" + (button instanceof TextView ? ((TextView) button).getText() : "skip") + "\")");
            button.performClick();
            // The opening activity started the next screen for a result, and it goes on only once
            // it gets that result.
            AppUser.returnResult(opening, next, screen);
        }
    }

    private void show(Activity screen) throws Exception {
        // Numbered in the order shown, e.g. 01-SomeActivity.png, so the files sort in screen
        // order.
        File png = new File(out, String.format("%02d-%s.png", ++shown, screen.getClass().getSimpleName()));
        AppUser.screenshot(screen, png);
        System.out.println("== " + screen.getClass().getName() + " (" + png + ")");
        for (String text : AppUser.texts(screen)) System.out.println("  " + text.replace("\n", "\n  "));
    }
}
