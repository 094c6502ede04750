/* Working replacement for the library's panel element: a JPanel with a layout, colours and a border. */
package org.colos.ejs.library.control.swing;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel();
  private String borderType;
  private Color borderColor;

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "layout" -> panel.setLayout(toLayout(value, panel));
      case "borderType" -> borderType = value.toString();
      case "borderColor" -> borderColor = toColor(value);
      default -> setWidget(panel, property, value);
    }
    // LOWERED_ETCHED or RAISED_ETCHED, in the border colour
    if (borderType != null) panel.setBorder(BorderFactory.createEtchedBorder(borderType.startsWith("RAISED") ? EtchedBorder.RAISED : EtchedBorder.LOWERED, borderColor, borderColor));
  }

  @Override
  public Object getObject() { return panel; }
}
