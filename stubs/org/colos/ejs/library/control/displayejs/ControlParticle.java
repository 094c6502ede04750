/* Working replacement for the library's particle element: a drag writes its x and y, then runs its dragaction. */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveParticle;

public class ControlParticle extends ControlInteractiveElement {
  public ControlParticle() {
    super(new InteractiveParticle());
    element.dragListener = (x, y) -> {
      write("x", x);
      write("y", y);
      act("dragaction");
    };
  }
}
