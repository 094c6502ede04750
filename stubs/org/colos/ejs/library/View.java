/* Working replacement for the library's View: what a simulation asks of the view of its model. */
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  ControlElement getElement(String name);

  Component getComponent(String name);

  /** Shows the model's values. */
  void update();

  /** Back to the elements' first state; traces are emptied. */
  void reset();

  /** Copies the view's value of this variable into the model. */
  void read(String variable);
}
