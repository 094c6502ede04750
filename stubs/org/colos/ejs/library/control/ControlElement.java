/*
 * Working replacement for the library's view elements: the base of each. A property's value is
 * text: "..." in quotes is a string constant; the name of a variable of the view binds the
 * property to it; %call()% is a method call on a target, made again on each update; anything
 * else is a constant of the property's type. An action names a target method; the element runs
 * its "_ejs_SecondAction_" after each of its actions. "parent" names the element it goes in.
 */
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.JComponent;

public abstract class ControlElement {
  private static final Set<String> ACTIONS = Set.of("action", "dragaction", "actionOn", "actionOff", "onExit", "_ejs_SecondAction_");
  EjsControl control;
  String name;
  private final Map<String, String> values = new HashMap<String, String>();
  private final Map<String, String> bindings = new LinkedHashMap<String, String>();
  private boolean setting;

  /** Takes a property's value: a String for a constant, else the value of its variable or call. */
  protected abstract void set(String property, Object value);

  public abstract Object getObject();

  public Component getComponent() {
    return getObject() instanceof Component ? (Component) getObject() : null;
  }

  public ControlElement setProperty(String property, String value) {
    values.put(property, value);
    bindings.remove(property);
    if (ACTIONS.contains(property)) return this;
    if ("parent".equals(property)) {
      control.getElement(value).addChild(this);
      return this;
    }
    boolean quoted = value.length() > 1 && value.startsWith("\"") && value.endsWith("\"");
    if (value.length() > 1 && value.startsWith("%") && value.endsWith("%") || control.getVariable(value) != null) {
      bindings.put(property, value);
      take(property, valueOf(value));
    } else {
      take(property, quoted ? value.substring(1, value.length() - 1) : value);
    }
    return this;
  }

  /** Back to the first state. */
  public void reset() { }

  /** Takes the values of the bound properties. */
  public void update() {
    for (Map.Entry<String, String> binding : bindings.entrySet()) take(binding.getKey(), valueOf(binding.getValue()));
  }

  private Object valueOf(String binding) {
    return binding.startsWith("%") ? control.invoke(binding.substring(1, binding.length() - 1)) : control.getVariable(binding);
  }

  private void take(String property, Object value) {
    setting = true;
    try {
      set(property, value);
    } finally {
      setting = false;
    }
  }

  /** Whether the widget is being set from the model, so that its events are not the user's. */
  protected boolean isSetting() { return setting; }

  /** The user changed the property: its variable takes the value. */
  protected void write(String property, Object value) {
    String variable = bindings.get(property);
    if (variable != null && !variable.startsWith("%")) control.variableChanged(variable, value);
  }

  /** The user acted: the action, if the element has it, then the second action. */
  protected void act(String action) {
    if (values.get(action) != null) control.invoke(values.get(action));
    if (values.get("_ejs_SecondAction_") != null) control.invoke(values.get("_ejs_SecondAction_"));
  }

  /** The value of a variable of the view, null for none. */
  protected Object getVariable(String variable) { return control.getVariable(variable); }

  /** Whether this window is one of the view's that the caller places. */
  protected boolean isPlacedByCaller() { return name.equals(control.windowName); }

  /** Adds a child's widget, at its "position" where the layout has positions. */
  protected void addChild(ControlElement child) {
    Container container = (Container) getComponent();
    String position = child.values.get("position");
    boolean border = container.getLayout() instanceof BorderLayout && position != null;
    container.add(child.getComponent(), border ? Character.toUpperCase(position.charAt(0)) + position.substring(1) : null);
    container.revalidate();
  }

  /** Background, foreground, size and text of a Swing widget. */
  protected static void setWidget(JComponent widget, String property, Object value) {
    switch (property) {
      case "background" -> widget.setBackground(toColor(value));
      case "foreground" -> widget.setForeground(toColor(value));
      case "size" -> {
        if (widget instanceof AbstractButton) ((AbstractButton) widget).setMargin(new Insets(0, 0, 0, 0));
        widget.setPreferredSize(toDimension(value));
        widget.setMaximumSize(toDimension(value));
      }
      case "text" -> ((AbstractButton) widget).setText(value.toString());
      default -> { }
    }
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  protected static int toInt(Object value) { return (int) Math.round(toDouble(value)); }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString().trim());
  }

  protected static int[] toInts(Object value) {
    String[] parts = value.toString().split(",");
    int[] ints = new int[parts.length];
    for (int i = 0; i < parts.length; i++) ints[i] = Integer.parseInt(parts[i].trim());
    return ints;
  }

  protected static Dimension toDimension(Object value) {
    int[] size = toInts(value);
    return new Dimension(size[0], size[1]);
  }

  /** "r,g,b", a colour of java.awt.Color by name (DARKGRAY, green), or "null" for none. */
  protected static Color toColor(Object value) {
    String text = value.toString().trim();
    if (text.contains(",")) {
      int[] rgb = toInts(text);
      return new Color(rgb[0], rgb[1], rgb[2]);
    }
    try {
      for (Field field : Color.class.getFields()) {
        if (field.getType() == Color.class && field.getName().replace("_", "").equalsIgnoreCase(text)) return (Color) field.get(null);
      }
    } catch (IllegalAccessException exc) {
      throw new IllegalStateException(exc);
    }
    return null;
  }

  /** "border", "vbox" or "hbox". */
  protected static LayoutManager toLayout(Object value, Container container) {
    return switch (value.toString()) {
      case "border" -> new BorderLayout();
      case "vbox" -> new BoxLayout(container, BoxLayout.Y_AXIS);
      case "hbox" -> new BoxLayout(container, BoxLayout.X_AXIS);
      default -> new FlowLayout();
    };
  }
}
