package com.mu.mobile.antivirus.at;

import android.widget.TextView;

import com.mu.mobile.antivirus.R;
import com.mu.mobile.antivirus.at.act.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as it runs here (README: "Start"): the Application, then MainActivity through
 * create, start and resume, and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().visible().get();
        System.out.println("Application: " + activity.getApplication().getClass().getName());
        System.out.println("Home title:   " + ((TextView) activity.findViewById(R.id.tv_title)).getText());
        System.out.println("Home message: " + ((TextView) activity.findViewById(R.id.tv_message)).getText());
    }
}
