/*
 * Working replacement for the library's two-state button: a JButton that shows textOn and runs
 * actionOn while its variable is true, else textOff and actionOff.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlTwoStateButton extends ControlElement {
  private final JButton button = new JButton();
  private boolean on;
  private String textOn = "", textOff = "";

  public ControlTwoStateButton() { button.addActionListener(event -> act(on ? "actionOn" : "actionOff")); }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "variable" -> on = toBoolean(value);
      case "textOn" -> textOn = value.toString();
      case "textOff" -> textOff = value.toString();
      default -> setWidget(button, property, value);
    }
    button.setText(on ? textOn : textOff);
  }

  @Override
  public Object getObject() { return button; }
}
