package com.sydalio.android;

/**
 * Probes the class path; the test-environment checks use it to find test frameworks.
 */
public class ClassProbe {

    public boolean isClassPresent(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
