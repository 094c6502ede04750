/*
 * Working replacement for the library's EjsControl: a view's table of variables, its targets and
 * its elements. update() has the view publish the model's values, then every element takes the
 * values of its bound properties. An element that the user changes writes its variable back
 * here, which runs that variable's listeners.
 */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.colos.ejs.library.Simulation;

public abstract class EjsControl {
  private static int defaultScreen;
  final String windowName;
  private final Map<String, Object> targets = new LinkedHashMap<String, Object>();
  private final Map<String, Object> variables = new HashMap<String, Object>();
  private final Map<String, List<String>> listeners = new HashMap<String, List<String>>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private final Map<String, Object[]> calls = new HashMap<String, Object[]>();
  private boolean updateSimulation = true;
  private URL userCodebase;

  /**
   * @param windowName a window of the view that is not shown by itself: its content is for the
   *        caller to place; null for none
   */
  public EjsControl(Simulation simulation, String windowName, Frame parent) {
    this.windowName = windowName;
  }

  /** Publishes the model's values with setValue. */
  public abstract void propagateValues();

  /** Lets actions and %calls% name this object's methods. */
  public void addTarget(String name, Object target) { targets.put(name, target); }

  /** Every element back to its first state. */
  public void initialize() {
    for (ControlElement element : elements.values()) element.reset();
  }

  /** Whether a variable the user changes runs its listeners. */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void setUserCodebase(URL codebase) { userCodebase = codebase; }

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  /** The elements here have no menus of their own. */
  public void addElementsMenuEntries() { }

  /** Runs the method each time the user changes the variable. */
  public void addListener(String variable, String method) {
    listeners.computeIfAbsent(variable, name -> new ArrayList<String>()).add(method);
  }

  public double getDouble(String name) { return ((Number) variables.get(name)).doubleValue(); }

  public int getInt(String name) { return ((Number) variables.get(name)).intValue(); }

  public String getString(String name) { return (String) variables.get(name); }

  public boolean getBoolean(String name) { return (Boolean) variables.get(name); }

  public void setValue(String name, double value) { variables.put(name, value); }

  public void setValue(String name, int value) { variables.put(name, value); }

  public void setValue(String name, boolean value) { variables.put(name, value); }

  public void setValue(String name, String value) { variables.put(name, value); }

  public ControlElement addElement(ControlElement element, String name) {
    elements.put(name, element);
    element.control = this;
    element.name = name;
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public Component getComponent(String name) {
    ControlElement element = elements.get(name);
    return element == null ? null : element.getComponent();
  }

  /** Every element back to its first state: traces are emptied. */
  public void reset() { initialize(); }

  /** The screen that windows open on, as -Dscreen=N gives it. */
  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  public static Rectangle getDefaultScreenBounds() {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    return screens[defaultScreen >= 0 && defaultScreen < screens.length ? defaultScreen : 0].getDefaultConfiguration().getBounds();
  }

  Object getVariable(String name) { return variables.get(name); }

  /** The user changed the variable in an element. */
  void variableChanged(String name, Object value) {
    variables.put(name, value);
    if (!updateSimulation || !listeners.containsKey(name)) return;
    for (String method : listeners.get(name)) invoke(method);
  }

  /**
   * Runs "target.method(...)", or "method(...)" on the first target that has it. The arguments
   * are strings, in quotes.
   */
  Object invoke(String call) {
    Object[] parsed = calls.get(call);
    if (parsed == null) calls.put(call, parsed = parse(call));
    try {
      return ((Method) parsed[1]).invoke(parsed[0], (Object[]) parsed[2]);
    } catch (InvocationTargetException exc) {
      throw new RuntimeException(exc.getCause());
    } catch (IllegalAccessException exc) {
      throw new RuntimeException(exc);
    }
  }

  private Object[] parse(String call) {
    int open = call.indexOf('('), dot = call.lastIndexOf('.', open);
    String name = call.substring(dot + 1, open).trim(), inside = call.substring(open + 1, call.lastIndexOf(')')).trim();
    String[] args = inside.isEmpty() ? new String[0] : inside.split(",");
    for (int i = 0; i < args.length; i++) args[i] = args[i].trim().replaceAll("^\"|\"$", "");
    Collection<Object> candidates = dot < 0 ? targets.values() : List.of(targets.get(call.substring(0, dot).trim()));
    for (Object target : candidates) {
      for (Method method : target.getClass().getMethods()) {
        if (method.getName().equals(name) && method.getParameterCount() == args.length) {
          method.setAccessible(true);
          return new Object[] { target, method, args };
        }
      }
    }
    throw new IllegalArgumentException("No target has the method of " + call);
  }
}
