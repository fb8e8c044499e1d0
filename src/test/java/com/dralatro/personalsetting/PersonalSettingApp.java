/*
 * Sets up the personal-setting app for tests on Robolectric's application. install registers the
 * package at a given version code, mounts PersonalProvider under its authority and nulls
 * UserInfoReader's static instance. signIn writes a user and a school row through that provider.
 * runAuthService picks the login intent from the services the code under test started and runs
 * AuthService on it. waitFor polls a condition while idling the main looper, so answers that
 * arrive from server threads get handled.
 */
package com.dralatro.personalsetting;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import app.userinfo.UserInfoReader;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Installs the personal-setting app stand-in (package, provider, service) on the test pad. */
public class PersonalSettingApp {
    public static final String PACKAGE = "com.dralatro.personalsetting";

    public static void install(int versionCode) throws Exception {
        installPackage(PACKAGE, versionCode);
        Robolectric.setupContentProvider(PersonalProvider.class, PersonalProvider.AUTHORITY);
        // Setting the static field instance to null keeps a value set in an earlier test from
        // carrying into this one.
        Field instance = UserInfoReader.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    public static void installPackage(String name, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.versionCode = versionCode;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    public static void signIn(int uid, String username, String token, int grade) {
        ContentValues user = new ContentValues();
        user.put("uid", uid);
        user.put("username", username);
        user.put("realname", username);
        user.put("accessToken", token);
        ContentValues school = new ContentValues();
        school.put("grade", grade);
        // The grade number is followed by the character for grade, so grade 3 gives "3年级".
        school.put("gradeStr", grade + "年级");
        school.put("schoolName", "实验小学");
        PersonalProvider.saveUser(RuntimeEnvironment.getApplication(), user, school);
    }

    /** Runs the auth service for the last login the app handed it; false when none came. */
    public static boolean runAuthService() {
        Intent last = null;
        // Each getNextStartedService call takes one intent off the queue, so this loop empties it
        // and keeps only the last intent that is for this package and has login_from_app set.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (PACKAGE.equals(intent.getPackage()) && intent.getBooleanExtra("login_from_app", false)) {
                last = intent;
            }
        }
        if (last == null) {
            return false;
        }
        // Creates the service and delivers the intent once with flags 0 and start id 1. The idle
        // then runs the work it posted to the main thread.
        Robolectric.buildService(AuthService.class, last).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /** Idles the main looper until the condition holds, while servers answer on their threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // There are at most 500 rounds of 10 ms sleeps, about five seconds. After that the method
        // returns without failing, so the caller's next assertion reports the miss.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle runs callbacks posted after the condition first held.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
