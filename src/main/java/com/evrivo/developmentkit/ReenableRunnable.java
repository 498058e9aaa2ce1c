package com.evrivo.developmentkit;

public final class ReenableRunnable implements Runnable {
    @Override
    public final void run() {
        ArcBlue.defaultEnabled = true;
    }
}
