package app.ble;

import android.content.Context;
import android.os.Handler;

import com.google.gson.internal.TamperListeners;
import com.evrivo.developmentkit.ArcBlue;
import com.evrivo.developmentkit.TaptapService;

import java.security.SecureRandom;
import java.util.Random;

public final class TamperWatchdog {
    public volatile CheckTask checkTask;
    public final Context context;
    public volatile Handler handler;
    public volatile ResetTask resetTask;
    public volatile Handler resetHandler;
    public volatile boolean running = false;

    public final ArcBlue arcBlue;
    
    /**
     * Both Handlers bind to the constructing thread's Looper, so the watchdog must be created on a
     * thread that has one.
     */
    public TamperWatchdog(TaptapService service, ArcBlue arcBlue) {
        this.handler = new Handler();
        this.checkTask = new CheckTask();
        this.resetHandler = new Handler();
        this.resetTask = new ResetTask();

        this.arcBlue = arcBlue;
        this.context = service;
    }

    public final void scheduleNextCheck() {
        // The next check runs 180000 + [0, 240000) ms later, that is 3 to 7 minutes. Any pending
        // check is removed first, so at most one is queued.
        Random random = new SecureRandom();
        
        if (handler != null && checkTask != null) {
            try {
                handler.removeCallbacks(checkTask);
            } catch (Exception ignored) {}
            
            handler.postDelayed(checkTask, random.nextInt(240000) + 180000);
        }
    }

    private void runCheck() {
        // The running flag keeps two checks from overlapping. ResetTask clears it after 10 s, so a
        // stuck check cannot block later ones forever.
        if (running) return;
        
        if (resetHandler != null && resetTask != null) {
            try {
                resetHandler.removeCallbacks(resetTask);
            } catch (Exception ignored) {}
            
            resetHandler.postDelayed(resetTask, 10000L);
        }
        
        (new Thread(new Runnable() {
        @Override
        public final void run() {
                try {
                    final VcardDatabase db = arcBlue != null ? arcBlue.getCardStore() : null;

                    // The check is skipped while a card is authenticated, the SDK is active, or a
                    // transfer is authenticating. Nothing is then reported mid-operation.
                    if (arcBlue == null || arcBlue.isAuthenticated() || arcBlue.isActive() || db == null || TransferSession.authenticating) return;

                    running = true;

                    final byte[] salt = AppIntegrity.buildSignatureBytes(context);
                    // The tamper condition is that byte 15 equals the average of bytes 0..14. It
                    // must hold on 5 more fresh reads before acting, which filters out a one-off
                    // match.
                    if (DeviceUtils.averageByte(DeviceUtils.copyRange(0, 15, salt)) == salt[15]) {
                        boolean consistent = true;
                        for (int i = 0; i < 5; i++) {
                            byte[] bytes = AppIntegrity.buildSignatureBytes(context);
                            if (DeviceUtils.averageByte(DeviceUtils.copyRange(0, 15, bytes)) != bytes[15]) {
                                consistent = false;
                                break;
                            }
                        }
                        // running is rechecked because ResetTask may have cleared it during the
                        // repeated reads. In that case the process is left alone.
                        if (consistent && running) {
                            TamperListeners.notifyTamper(51, TamperWatchdog.this.context);
                            ArcBlue.persistKeys(TamperWatchdog.this.context);
                            TaptapService.stopInstance();
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                        return;
                    }
                    if (db.needsRefresh() && running) {
                        TamperListeners.notifyTamper(55, TamperWatchdog.this.context);
                        TaptapService.stopInstance();
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                } catch (Exception ignored) {
                } finally {
                    // A check is always rescheduled, even after an exception or an early return.
                    scheduleNextCheck();
                    running = false;
                }
                }
            })).start();
    }

    private final class CheckTask implements Runnable {
        @Override
        public final void run() {
            runCheck();
        }
    }

    private final class ResetTask implements Runnable {
        @Override
        public final void run() {
            running = false;
        }
    }
}
