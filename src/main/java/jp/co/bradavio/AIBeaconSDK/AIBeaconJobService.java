/*
 * When the system runs this job, it starts the beacon service and, once that start calls back,
 * restarts location collection if needed. onStartJob returns false, so the system treats the job
 * as finished at once; onStopJob returns false, so a stopped job is not rescheduled.
 */
package jp.co.bradavio.AIBeaconSDK;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class AIBeaconJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        AILog.d("invoke");
        AIBeaconManager.startAiBeaconService(true, new AICallbacks.Callable() {
            @Override
            public void call() {
                AILocationManager.sharedInstance().restartCollectingLocationInformationAsNecessary();
            }
        });
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        AILog.d("invoke");
        return false;
    }

}
