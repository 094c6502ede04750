/*
 * Plain stand-in for the 3D renderer's surface: a grid of points drawn as a wire grid in its
 * secondary colour, leaving out the lines to points that are not finite or outside the panel's
 * z bounds.
 */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

public class InteractiveSurface extends InteractiveElement {
  /** data[i][j] is the point (x, y, z) of row i and column j. */
  public double[][][] data = new double[0][0][3];

  @Override
  void draw(DrawingPanel3D panel, Graphics2D g) {
    g.setColor(secondaryColor);
    for (int i = 0; i < data.length; i++) {
      for (int j = 0; j < data[i].length; j++) {
        if (i + 1 < data.length) line(panel, g, data[i][j], data[i + 1][j]);
        if (j + 1 < data[i].length) line(panel, g, data[i][j], data[i][j + 1]);
      }
    }
  }

  private static void line(DrawingPanel3D panel, Graphics2D g, double[] from, double[] to) {
    if (!panel.inside(from[2]) || !panel.inside(to[2])) return;
    g.draw(new Line2D.Double(panel.project(from[0], from[1], from[2]), panel.project(to[0], to[1], to[2])));
  }
}
