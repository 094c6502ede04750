/* Plain stand-in for the 3D renderer's particle: a dot of its size, dragged by its centre. */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;

public class InteractiveParticle extends InteractiveElement {
  @Override
  void draw(DrawingPanel3D panel, Graphics2D g) {
    Point2D centre = panel.project(x, y, z);
    double size = Math.max(4, sizeX * panel.scale());
    Ellipse2D dot = new Ellipse2D.Double(centre.getX() - size / 2, centre.getY() - size / 2, size, size);
    if (color != null) {
      g.setColor(color);
      g.fill(dot);
    }
    if (secondaryColor != null) {
      g.setColor(secondaryColor);
      g.draw(dot);
    }
  }

  @Override
  double[] dragPoint() { return enabled ? new double[] { x, y, z } : null; }
}
