package com.sydalio.android;

public interface ScreenshotCallback<T> {

    void execute(T result);
}
