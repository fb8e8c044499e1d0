/*
 * Sends an app-wide "profile changed" notice by posting an Intent with ACTION_UPDATE_PROFILE on
 * the EventBus it is given.
 */
package com.caltavan.school.helper;

import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

/**
 * App-wide notices, posted as Intents on EventBus.
 */
public class IntentHelper {
    public static final String ACTION_UPDATE_PROFILE = "com.caltavan.school.action.UPDATE_PROFILE";

    public static void sendUpdateProfile(EventBus eventBus) {
        eventBus.post(new Intent(ACTION_UPDATE_PROFILE));
    }
}
