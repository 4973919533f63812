/*
 * Enqueues one unconstrained run of the registration worker through WorkManager under a fixed
 * unique name, so repeated calls don't stack requests.
 */
package com.lv.imanara.core.base.manager

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.dortalor.MAFCMRegistrationWorker

class WorkerManager {
    companion object {
        @JvmStatic
        fun enqueueMAFCMRegistrationWorker(context: Context) {
            val constraints = Constraints.Builder().build()
            val workRequest = OneTimeWorkRequest.Builder(MAFCMRegistrationWorker::class.java)
                .setConstraints(constraints)
                .build()
            // KEEP leaves any pending or running work with this name in place and drops the new
            // request.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "MAFCMRegistrationWorker",
                ExistingWorkPolicy.KEEP,
                workRequest
            )
        }
    }
}
