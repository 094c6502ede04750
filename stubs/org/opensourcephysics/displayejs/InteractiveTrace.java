/*
 * Plain stand-in for the 3D renderer's trace: the last maxPoints points it was given, drawn as
 * lines to the points that are connected and as dots for the others.
 */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

public class InteractiveTrace extends InteractiveElement {
  /** x, y, z, and 1 where the point is connected to the one before. */
  public final List<double[]> points = new ArrayList<double[]>();
  public int maxPoints = Integer.MAX_VALUE;
  public boolean noRepeat;

  /** Adds the trace's point; with noRepeat, not again when it is the last one. */
  public void addPoint(boolean connected) {
    double[] last = points.isEmpty() ? null : points.get(points.size() - 1);
    if (noRepeat && last != null && last[0] == x && last[1] == y && last[2] == z) return;
    points.add(new double[] { x, y, z, connected ? 1 : 0 });
    while (points.size() > maxPoints) points.remove(0);
  }

  @Override
  void draw(DrawingPanel3D panel, Graphics2D g) {
    g.setColor(color);
    Point2D before = null;
    for (double[] point : points) {
      Point2D here = panel.project(point[0], point[1], point[2]);
      g.draw(new Line2D.Double(point[3] == 1 && before != null ? before : here, here));
      before = here;
    }
  }
}
