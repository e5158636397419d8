// Stands in for at.bravalia.anyline.core.Square of the scanning SDK's native-core wrapper (not in the
// vendored copy): the four corners of a detected document.
package at.bravalia.anyline.core;

import io.anyline.opencv.core.Point;

public class Square {
  private final Point upLeft, upRight, downRight, downLeft;

  public Square(Point upLeft, Point upRight, Point downRight, Point downLeft) {
    this.upLeft = upLeft;
    this.upRight = upRight;
    this.downRight = downRight;
    this.downLeft = downLeft;
  }

  public Point upLeft() {
    return upLeft;
  }

  public Point upRight() {
    return upRight;
  }

  public Point downRight() {
    return downRight;
  }

  public Point downLeft() {
    return downLeft;
  }
}
