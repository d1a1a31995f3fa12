package com.braletor.allcurrency.Utils;

/** The app's preferences; DefaultActivity holds a field of this type and reads none yet. */
public class AppPrefs {
}
