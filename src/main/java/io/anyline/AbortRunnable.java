/*
 * Wraps a worker and a failure so that, when run, it reports that failure through the onAbortRun
 * callback of the worker's listener.
 */
package io.anyline;

import at.bravalia.anyline.core.RunFailure;

class AbortRunnable implements Runnable {

    final AnylineWorkerRunnable worker;
    final RunFailure failure;

    AbortRunnable(AnylineWorkerRunnable workerRunnable, RunFailure failure) {
        this.worker = workerRunnable;
        this.failure = failure;
    }

    @Override
    public synchronized void run() {
        worker.listener.onAbortRun(failure);
    }
}
