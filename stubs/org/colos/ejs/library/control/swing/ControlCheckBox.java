/* Working replacement for the library's check box: a JCheckBox bound to a boolean. */
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBox extends ControlElement {
  private final JCheckBox checkBox = new JCheckBox();

  public ControlCheckBox() {
    checkBox.addActionListener(event -> {
      write("variable", checkBox.isSelected());
      act("action");
    });
  }

  @Override
  protected void set(String property, Object value) {
    if ("variable".equals(property)) checkBox.setSelected(toBoolean(value));
    else setWidget(checkBox, property, value);
  }

  @Override
  public Object getObject() { return checkBox; }
}
