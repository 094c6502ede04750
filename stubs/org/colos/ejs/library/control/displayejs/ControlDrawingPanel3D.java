/* Working replacement for the library's 3D panel element: sets the DrawingPanel3D's box and view, holds its children's elements. */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.DrawingPanel3D;
import org.opensourcephysics.displayejs.InteractiveElement;

public class ControlDrawingPanel3D extends ControlElement {
  private final DrawingPanel3D panel = new DrawingPanel3D();

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "minimumX" -> panel.minimumX = toDouble(value);
      case "maximumX" -> panel.maximumX = toDouble(value);
      case "minimumY" -> panel.minimumY = toDouble(value);
      case "maximumY" -> panel.maximumY = toDouble(value);
      case "minimumZ" -> panel.minimumZ = toDouble(value);
      case "maximumZ" -> panel.maximumZ = toDouble(value);
      case "alpha" -> panel.alpha = toDouble(value);
      case "beta" -> panel.beta = toDouble(value);
      default -> setWidget(panel, property, value);
    }
  }

  @Override
  protected void addChild(ControlElement child) { panel.addElement((InteractiveElement) child.getObject()); }

  /** Draws the children again, once they are updated. */
  @Override
  public void update() {
    super.update();
    panel.repaint();
  }

  @Override
  public Object getObject() { return panel; }
}
