/* Working replacement for the library's trace element: on each update while active, it adds its point. */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveTrace;

public class ControlTrace extends ControlInteractiveElement {
  private final InteractiveTrace trace;
  private boolean active = true, connected = true;

  public ControlTrace() {
    super(new InteractiveTrace());
    trace = (InteractiveTrace) element;
  }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "maxpoints" -> trace.maxPoints = toInt(value);
      case "active" -> active = toBoolean(value);
      case "connected" -> connected = toBoolean(value);
      case "norepeat" -> trace.noRepeat = toBoolean(value);
      default -> super.set(property, value);
    }
  }

  @Override
  public void update() {
    super.update();
    if (active) trace.addPoint(connected);
  }

  /** Empties the trace. */
  @Override
  public void reset() { trace.points.clear(); }
}
