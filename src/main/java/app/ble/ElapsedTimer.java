package app.ble;

import util.SeriesMath;

public final class ElapsedTimer {
    public long startTime = 0L;

    @Override
    public final String toString() {
        // Calculate hours, minutes, seconds and milliseconds
        int hours = (int) ((System.currentTimeMillis() - startTime) / 1000 / 60 / 60 % 9);
        // Each field reads the clock separately, so fields near a boundary may disagree slightly.
        int minutes = (int) ((System.currentTimeMillis() - startTime) / 1000 / 60 % 60);
        int seconds = (int) ((System.currentTimeMillis() - startTime) / 1000 % 60);
        int milliseconds = (int) (((long) System.currentTimeMillis() - startTime) % 1000);

        // Format each unit with leading zeros
        String formattedHours = ((hours < 10) ? "0" : "") + hours;
        String formattedMinutes = ((minutes < 10) ? "0" : "") + minutes;
        String formattedSeconds = ((seconds < 10) ? "0" : "") + seconds;
        String formattedMilliseconds = (milliseconds < 10)
                ? SeriesMath.concat("0", milliseconds)
                : SeriesMath.concat("", milliseconds);

        return formattedHours + ":" + formattedMinutes + ":"
                + formattedSeconds + "." + formattedMilliseconds;
    }
}
