// Stands in for io.anyline.ImageProvider of the scanning SDK (not in the vendored copy): the first-commit
// code only passes it through to the worker.
package io.anyline;

public interface ImageProvider {
}
