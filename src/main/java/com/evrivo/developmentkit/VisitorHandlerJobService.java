/*
 * Background job with two branches. Job id 380 sets a boolean flag in the shared preferences file;
 * any other id marks the card named by the "confName" extra as used in VcardDatabase. Both
 * branches finish inside onStartJob.
 */
package com.evrivo.developmentkit;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.SharedPreferences;

import app.ble.PrefsStore;
import app.ble.VcardDatabase;

public class VisitorHandlerJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        if (params.getJobId() == 380) {
            SharedPreferences.Editor edit = this.
                    getSharedPreferences(PrefsStore.prefsName,0).edit();
            edit.putBoolean(PrefsStore.keyFlagS, true);
            edit.apply();
        }
        else {
            // A missing extra gives null, which is then passed to markCardUsed.
            String confName = params.getExtras().getString("confName");
            VcardDatabase db = VcardDatabase.getInstance(this);
            if (db != null) {
                db.markCardUsed(confName);
            }
        }
        // Returning false tells JobScheduler that the work is already done, so onStopJob is not
        // expected for this job.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
