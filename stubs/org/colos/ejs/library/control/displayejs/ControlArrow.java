/* Working replacement for the library's arrow element: a drag of its head writes its sizex and sizey, then runs its dragaction. */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveArrow;

public class ControlArrow extends ControlInteractiveElement {
  public ControlArrow() {
    super(new InteractiveArrow());
    element.dragListener = (x, y) -> {
      write("sizex", x - element.x);
      write("sizey", y - element.y);
      act("dragaction");
    };
  }
}
