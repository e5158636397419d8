// Stands in for io.anyline.opencv.core.Rect of the scanning SDK's OpenCV binding (libopencv_java3_al, not
// available): an integer rectangle in image coordinates.
package io.anyline.opencv.core;

public class Rect {
    public int x;
    public int y;
    public int width;
    public int height;
}
