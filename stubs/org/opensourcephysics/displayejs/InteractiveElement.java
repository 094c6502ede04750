/*
 * Plain stand-in for the 3D renderer's elements: a point, a size and colours, drawn by the
 * panel, and what a drag of the element tells.
 */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.function.BiConsumer;

public abstract class InteractiveElement {
  public double x, y, z, sizeX, sizeY, sizeZ;
  public boolean enabled = true, visible = true;
  public Color color = Color.BLUE, secondaryColor = Color.BLACK;
  public float stroke = 1;
  /** Told the new x and y of the drag point as the mouse drags it. */
  public BiConsumer<Double, Double> dragListener;

  abstract void draw(DrawingPanel3D panel, Graphics2D g);

  /** The point that the mouse drags, or null when it can't be dragged. */
  double[] dragPoint() { return null; }
}
