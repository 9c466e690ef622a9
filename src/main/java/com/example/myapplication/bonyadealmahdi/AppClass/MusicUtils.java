package com.example.myapplication.bonyadealmahdi.AppClass;

/**
 * Time and seek-bar arithmetic of the sound player, whose seek bar runs from 0 to 10000.
 */
public class MusicUtils {

    public MusicUtils() {
    }

    /** "m:ss", or "h:mm:ss" from one hour on. */
    public String milliSecondsToTimer(long milliseconds) {
        long totalSeconds = Math.max(milliseconds, 0) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(java.util.Locale.ENGLISH, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(java.util.Locale.ENGLISH, "%d:%02d", minutes, seconds);
    }

    /** The position in milliseconds of a seek-bar value. */
    public int progressToTimer(int progress, int totalDuration) {
        return (int) ((long) progress * totalDuration / 10000);
    }

    /** The seek-bar value of a position; 0 while the duration is unknown (0 or -1). */
    public int getProgressSeekBar(long currentDuration, long totalDuration) {
        if (totalDuration <= 0) {
            return 0;
        }
        return (int) (currentDuration * 10000 / totalDuration);
    }
}
