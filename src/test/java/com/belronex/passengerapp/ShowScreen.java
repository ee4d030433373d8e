package com.belronex.passengerapp;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the program under Robolectric, as Android would, outside Maven's test phase, and prints
 * each activity it reaches and the text its screen shows (StartWalk).
 * Run: mvn -B -q test-compile exec:exec@show
 */
public class ShowScreen {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(StartWalk.class);
        for (Failure f : result.getFailures()) System.out.println(f.getTrace());
        System.out.println(result.wasSuccessful() ? "OK" : "FAILED");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
