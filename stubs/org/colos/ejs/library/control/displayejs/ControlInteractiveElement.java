/* Working replacement for the library's 3D elements: the properties they share. */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveElement;

public abstract class ControlInteractiveElement extends ControlElement {
  protected final InteractiveElement element;

  protected ControlInteractiveElement(InteractiveElement element) { this.element = element; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "x" -> element.x = toDouble(value);
      case "y" -> element.y = toDouble(value);
      case "z" -> element.z = toDouble(value);
      case "sizex" -> element.sizeX = toDouble(value);
      case "sizey" -> element.sizeY = toDouble(value);
      case "sizez" -> element.sizeZ = toDouble(value);
      case "enabled" -> element.enabled = toBoolean(value);
      case "visible" -> element.visible = toBoolean(value);
      case "color" -> element.color = toColor(value);
      case "secondaryColor" -> element.secondaryColor = toColor(value);
      case "stroke" -> element.stroke = (float) toDouble(value);
      default -> { }
    }
  }

  @Override
  public Object getObject() { return element; }
}
