/*
 * Plain stand-in for the 3D renderer's drawing panel: a JPanel that draws its elements, in the
 * order they were added, in a parallel projection of the box minimumX..maximumZ turned by alpha
 * about the z axis and tilted down by beta. The mouse drags the drag point of an enabled,
 * visible element within the plane z where the drag started.
 */
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class DrawingPanel3D extends JPanel {
  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1, minimumZ = -1, maximumZ = 1, alpha, beta;
  private final List<InteractiveElement> elements = new ArrayList<InteractiveElement>();
  private InteractiveElement dragged;
  private double dragZ;

  public DrawingPanel3D() {
    MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent event) {
        dragged = null;
        for (InteractiveElement element : elements) {
          double[] point = element.dragPoint();
          if (point != null && project(point[0], point[1], point[2]).distance(event.getPoint()) <= 8) {
            dragged = element;
            dragZ = point[2];
          }
        }
      }

      @Override
      public void mouseDragged(MouseEvent event) {
        if (dragged == null) return;
        double[] xy = unproject(event.getX(), event.getY(), dragZ);
        dragged.dragListener.accept(xy[0], xy[1]);
      }

      @Override
      public void mouseReleased(MouseEvent event) { dragged = null; }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void addElement(InteractiveElement element) { elements.add(element); }

  /** The screen point of a point in space. */
  public Point2D project(double x, double y, double z) {
    double dx = x - (minimumX + maximumX) / 2, dy = y - (minimumY + maximumY) / 2, dz = z - (minimumZ + maximumZ) / 2;
    double across = -dx * Math.sin(alpha) + dy * Math.cos(alpha), toward = dx * Math.cos(alpha) + dy * Math.sin(alpha);
    double up = dz * Math.cos(beta) - toward * Math.sin(beta);
    return new Point2D.Double(getWidth() / 2.0 + scale() * across, getHeight() / 2.0 - scale() * up);
  }

  /** The x and y of the point in the plane z that shows at this screen point. */
  double[] unproject(double screenX, double screenY, double z) {
    double across = (screenX - getWidth() / 2.0) / scale(), up = (getHeight() / 2.0 - screenY) / scale();
    double toward = ((z - (minimumZ + maximumZ) / 2) * Math.cos(beta) - up) / Math.sin(beta);
    return new double[] { (minimumX + maximumX) / 2 + toward * Math.cos(alpha) - across * Math.sin(alpha),
        (minimumY + maximumY) / 2 + toward * Math.sin(alpha) + across * Math.cos(alpha) };
  }

  /** Pixels a unit: the box fills the panel. */
  double scale() {
    double hx = (maximumX - minimumX) / 2, hy = (maximumY - minimumY) / 2, hz = (maximumZ - minimumZ) / 2;
    double across = Math.abs(hx * Math.sin(alpha)) + Math.abs(hy * Math.cos(alpha));
    double up = Math.abs(hz * Math.cos(beta)) + (Math.abs(hx * Math.cos(alpha)) + Math.abs(hy * Math.sin(alpha))) * Math.abs(Math.sin(beta));
    return Math.min(getWidth() / (2 * across), getHeight() / (2 * up));
  }

  boolean inside(double z) { return z >= minimumZ && z <= maximumZ; }

  @Override
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics;
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (InteractiveElement element : elements) {
      if (!element.visible) continue;
      g.setStroke(new BasicStroke(element.stroke));
      element.draw(this, g);
    }
  }
}
