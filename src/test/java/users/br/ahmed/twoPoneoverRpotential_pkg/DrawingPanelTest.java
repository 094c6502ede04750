/*
 * Checks mouse work on the 3D panel and the surface it draws. A drag is built from world points:
 * project turns each into screen pixels, which are then rounded. That is why positions are
 * compared within 1.5 in x and 3 in y. All three mouse events go in one invokeAndWait call, so a
 * drag is complete before the test reads the model.
 */
package users.br.ahmed.twoPoneoverRpotential_pkg;

import static org.junit.jupiter.api.Assertions.*;
import static users.br.ahmed.twoPoneoverRpotential_pkg.TestSupport.*;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.displayejs.DrawingPanel3D;

/** The 3D panel draws the scene and the mouse drags bodies and arrows. */
class DrawingPanelTest {
  private twoPoneoverRpotential model;
  private DrawingPanel3D panel;

  @BeforeEach
  void start() {
    model = TestSupport.start();
    panel = model._view.DrawingPanel3D;
  }

  @AfterEach
  void close() { TestSupport.close(model); }

  /** Presses the mouse on the point, drags it to the other, both in the plane z, and lets go. */
  private void drag(double fromX, double fromY, double toX, double toY, double z) throws Exception {
    // Both ends are projected at the same z, the height of the element being grabbed.
    Point2D from = panel.project(fromX, fromY, z), to = panel.project(toX, toY, z);
    onEdt(() -> {
      mouse(MouseEvent.MOUSE_PRESSED, from);
      mouse(MouseEvent.MOUSE_DRAGGED, to);
      mouse(MouseEvent.MOUSE_RELEASED, to);
    });
  }

  private void mouse(int id, Point2D at) {
    // Button 1 is held with a click count of 1, and the coordinates are rounded to the nearest
    // pixel.
    panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
        (int) Math.round(at.getX()), (int) Math.round(at.getY()), 1, false, MouseEvent.BUTTON1));
  }

  @Test
  void draggingAnArrowHeadSetsThatVelocityAndTheOtherOpposite() throws Exception {
    // Body 1 sits at (-50, 0) with velocity (0, 50), so its arrow head is at (-50, 50). Dropping
    // it at (-40, 30) gives a velocity of (10, 30).
    drag(-50, 50, -40, 30, model.zs);
    assertEquals(10, model.vx1, 1.5);
    assertEquals(30, model.vy1, 3);
    assertEquals(-model.vx1, model.vx2);
    assertEquals(-model.vy1, model.vy2);
    // Body 2's head is at (50 + vx2, vy2) = (40, -30), and dragging it to (70, -50) gives a
    // velocity of (20, -50).
    drag(50 + model.vx2, model.vy2, 70, -50, model.zs);
    assertEquals(20, model.vx2, 1.5);
    assertEquals(-50, model.vy2, 3);
    assertEquals(-model.vx2, model.vx1);
    assertEquals(-model.vy2, model.vy1);
  }

  @Test
  void draggingABodyMovesItOnTheSurfaceAndPlayGoesOnFromThere() throws Exception {
    // With body 2 still at (50, 0), the new distance is hypot(110, 10) ≈ 110.45, so the height is
    // -40 * 100 / 110.45 ≈ -36.21.
    drag(-50, 0, -60, 10, model.z1);
    assertEquals(-60, model.x1, 1.5);
    assertEquals(10, model.y1, 3);
    assertEquals(-36.21, model.z1, 0.5);
    assertEquals(model.K0 * model.Q * model.q * 2 / distance(model), model.z1, 1e-9);
    assertEquals(model.z1, model.z2);
    assertEquals(Math.hypot(model.x1, model.y1), model.r1, 1e-9);
    double x1 = model.x1, y1 = model.y1;
    onEdt(() -> model._view.twoStateButton.doClick());
    // Waits up to 100 × 20 ms for the first step. The checks then bound how far body 1 has moved
    // from where it was dropped.
    for (int wait = 0; wait < 100 && model.t == 0; wait++) Thread.sleep(20);
    onEdt(() -> model._pause());
    assertTrue(model.t > 0);
    // no body goes faster than 200
    assertEquals(x1, model.x1, 200 * model.t);
    assertEquals(y1, model.y1, 200 * model.t);
  }

  @Test
  void disabledElementsDoNotMove() throws Exception {
    // With real trajectory on, a drag in its plane leaves x1 and y1 exactly at their start values.
    onEdt(() -> model._view.CheckBox.doClick());
    drag(-50, 0, -60, 10, model.zs);
    assertEquals(-50, model.x1);
    assertEquals(0, model.y1);
  }

  @Test
  void theSurfaceIsThePotentialOnTheGridUnderBody2() throws Exception {
    // np = 5 gives 5 rows. Node [3][2] lies at body 2's point (50, 0) with height z2, and node
    // [2][2] holds negative infinity.
    model.np = 5;
    onEdt(() -> model._view.update());
    double[][][] grid = model._view.AnalyticSurface.data;
    assertEquals(5, grid.length);
    assertArrayEquals(new double[] { 50, 0, -40 }, grid[3][2]);
    assertEquals(Double.NEGATIVE_INFINITY, grid[2][2][2]);
    assertEquals(model.z2, grid[3][2][2]);
  }
}
