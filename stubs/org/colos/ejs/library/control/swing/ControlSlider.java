/*
 * Working replacement for the library's slider element: a JSliderDouble between "minimum" and
 * "maximum", bound to its variable; while the user drags it, its dragaction runs.
 */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();

  public ControlSlider() {
    slider.addChangeListener(event -> {
      if (isSetting()) return;
      write("variable", slider.getDoubleValue());
      act("dragaction");
    });
  }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "variable" -> slider.setDoubleValue(toDouble(value));
      case "minimum" -> slider.setDoubleMinimum(toDouble(value));
      case "maximum" -> slider.setDoubleMaximum(toDouble(value));
      case "format" -> slider.setFormat(value.toString());
      default -> setWidget(slider, property, value);
    }
  }

  @Override
  public Object getObject() { return slider; }
}
