/*
 * Working replacement for the library's radio button: a JRadioButton bound to a boolean. A
 * click selects it, as in a group; the model's action clears the others.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JRadioButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlRadioButton extends ControlElement {
  private final JRadioButton button = new JRadioButton();

  public ControlRadioButton() {
    button.addActionListener(event -> {
      button.setSelected(true);
      write("variable", true);
      act("action");
    });
  }

  @Override
  protected void set(String property, Object value) {
    if ("variable".equals(property)) button.setSelected(toBoolean(value));
    else setWidget(button, property, value);
  }

  @Override
  public Object getObject() { return button; }
}
