/* Plain stand-in for the 3D renderer's arrow: from its point along its size, dragged by its head. */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

public class InteractiveArrow extends InteractiveElement {
  @Override
  void draw(DrawingPanel3D panel, Graphics2D g) {
    Point2D tail = panel.project(x, y, z), head = panel.project(x + sizeX, y + sizeY, z + sizeZ);
    g.setColor(color);
    g.draw(new Line2D.Double(tail, head));
    double angle = Math.atan2(head.getY() - tail.getY(), head.getX() - tail.getX());
    for (double side : new double[] { -0.4, 0.4 }) {
      g.draw(new Line2D.Double(head.getX(), head.getY(), head.getX() - 8 * Math.cos(angle + side), head.getY() - 8 * Math.sin(angle + side)));
    }
  }

  @Override
  double[] dragPoint() { return enabled ? new double[] { x + sizeX, y + sizeY, z + sizeZ } : null; }
}
