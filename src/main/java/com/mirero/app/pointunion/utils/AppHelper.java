package com.mirero.app.pointunion.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.mirero.app.pointunion.widget.LockPatternView;
import com.mirero.sdk.util.HashUtils;

import java.util.List;

/**
 * Keeps the gesture-lock pattern. Only the hash of the pattern is stored, in private
 * preferences of its own; the pattern itself is never written.
 */
public class AppHelper {

    private static final String PREFS_NAME = "gesture_lock";
    private static final String KEY_PATTERN = "pattern_hash";

    private final SharedPreferences prefs;

    public AppHelper(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean hasSavedPattern() {
        return prefs.contains(KEY_PATTERN);
    }

    /**
     * CenterSettings asks this to pick how its gesture switch behaves: true while no pattern is
     * saved, so switching on first opens pattern creation; once a pattern exists the switch only
     * turns the lock flag on and off. There is one pattern for the app, so the argument (passed
     * as null) selects nothing.
     */
    public boolean isGestureEnabled(String uid) {
        return !hasSavedPattern();
    }

    /**
     * False when no pattern is saved.
     */
    public boolean checkPattern(List<LockPatternView.Cell> pattern) {
        String saved = prefs.getString(KEY_PATTERN, null);
        return saved != null && saved.equals(hash(pattern));
    }

    public void saveLockPattern(List<LockPatternView.Cell> pattern) {
        prefs.edit().putString(KEY_PATTERN, hash(pattern)).commit();
    }

    public void clearLock() {
        prefs.edit().remove(KEY_PATTERN).commit();
    }

    /**
     * Each cell becomes one digit, row * 3 + column, in drawing order: the top row drawn left to
     * right is "012".
     */
    private static String patternToString(List<LockPatternView.Cell> pattern) {
        StringBuilder sb = new StringBuilder(pattern.size());
        for (LockPatternView.Cell cell : pattern) {
            sb.append(cell.getRow() * 3 + cell.getColumn());
        }
        return sb.toString();
    }

    private static String hash(List<LockPatternView.Cell> pattern) {
        return HashUtils.hash(patternToString(pattern));
    }
}
