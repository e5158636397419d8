// Stands in for io.anyline.WorkerRunnableExceptionListener of the scanning SDK (not in the vendored copy):
// the first-commit code only hands it to the worker, which keeps it.
package io.anyline;

public interface WorkerRunnableExceptionListener {
}
