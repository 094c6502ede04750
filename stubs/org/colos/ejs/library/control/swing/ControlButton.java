/* Working replacement for the library's button element: a JButton that runs its action. */
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() { button.addActionListener(event -> act("action")); }

  @Override
  protected void set(String property, Object value) { setWidget(button, property, value); }

  @Override
  public Object getObject() { return button; }
}
