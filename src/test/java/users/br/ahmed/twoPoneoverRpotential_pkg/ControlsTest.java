/*
 * Drives each control of the window on the Swing event thread and checks the model variables and
 * view elements it changes. Each test gets a fresh model and window from TestSupport.start and
 * closes them afterward. So every test begins from the start state: bodies at x = -50 and 50,
 * speed 50, and the second radio button chosen (q = -1).
 */
package users.br.ahmed.twoPoneoverRpotential_pkg;

import static org.junit.jupiter.api.Assertions.*;
import static users.br.ahmed.twoPoneoverRpotential_pkg.TestSupport.*;

import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The sliders, the radio buttons and the check box move the model. */
class ControlsTest {
  private twoPoneoverRpotential model;
  private twoPoneoverRpotentialView view;

  @BeforeEach
  void start() {
    model = TestSupport.start();
    view = model._view;
  }

  @AfterEach
  void close() { TestSupport.close(model); }

  @Test
  void theSpeedSliderScalesBothVelocities() throws Exception {
    // Speed 20 gives body 1 the velocity (0, 20) and body 2 the opposite (0, -20), and the
    // slider's title shows the new v1.
    onEdt(() -> view.Sliderv.setDoubleValue(20));
    assertArrayEquals(new double[] { 0, 20, 0, -20, 20 }, new double[] { model.vx1, model.vy1, model.vx2, model.vy2, model.v1 }, 1e-9);
    assertEquals("v1=20.0", ((TitledBorder) view.Sliderv.getBorder()).getTitle());
    // a drag by the ticks: the value is the tick's
    onEdt(() -> view.Sliderv.setValue(500));
    // Tick 500 maps linearly to 5 + 95 * 0.5 = 52.5 for vy1.
    assertEquals(5 + 95 * 0.5, model.vy1, 1e-9);
  }

  @Test
  void theDistanceSliderMovesBothBodies() throws Exception {
    onEdt(() -> view.Sliderr.setDoubleValue(30));
    assertArrayEquals(new double[] { -30, 0, 30, 0, 30 }, new double[] { model.x1, model.y1, model.x2, model.y2, model.r1 }, 1e-9);
    // The height goes as 1/distance (z1 = -40 at distance 100), so distance 60 gives -40 * 100 /
    // 60 ≈ -66.67.
    assertEquals(-66.67, model.z1, 0.005);
    assertEquals(model.z1, model.z2);
    assertEquals("r1=30.0", ((TitledBorder) view.Sliderr.getBorder()).getTitle());
  }

  @Test
  void theRadioButtonsChooseTheSignOfQq() throws Exception {
    // The first button sets q = 1 and clears QN, so both heights turn to +40 and the surface
    // corner becomes positive.
    onEdt(() -> view.RadioButton.doClick());
    assertEquals(1, model.q);
    assertFalse(model.QN);
    assertFalse(view.RadioButton2.isSelected());
    assertEquals(40, model.z1, 1e-9);
    assertEquals(40, model.z2, 1e-9);
    assertTrue(view.AnalyticSurface.data[0][0][2] > 0);
    // The second button undoes this: q = -1, QP is cleared, and the heights and surface turn
    // negative.
    onEdt(() -> view.RadioButton2.doClick());
    assertEquals(-1, model.q);
    assertFalse(model.QP);
    assertFalse(view.RadioButton.isSelected());
    assertTrue(view.RadioButton2.isSelected());
    assertEquals(-40, model.z1, 1e-9);
    assertTrue(view.AnalyticSurface.data[0][0][2] < 0);
    // clicking the chosen one keeps it chosen
    onEdt(() -> view.RadioButton2.doClick());
    assertTrue(view.RadioButton2.isSelected() && model.QN && !model.QP);
  }

  @Test
  void theRealTrajectoryLiesInThePlane() throws Exception {
    // Running a while gives Trace3 points, so the check box has something to clear.
    onEdt(() -> model._play());
    Thread.sleep(300);
    onEdt(() -> model._pause());
    assertFalse(view.Trace3.points.isEmpty());
    assertFalse(view.Particle3.visible);
    // Checking real trajectory moves the view to the plane z = 0. zs, the arrow and Particle4 drop
    // to 0, Particle3 and Particle4 show, and Trace3 and Trace32 are emptied while Trace keeps its
    // points.
    onEdt(() -> view.CheckBox.doClick());
    assertTrue(model.real);
    assertEquals(0, model.zs);
    assertEquals(0, view.Arrow.z);
    assertTrue(view.Particle3.visible && view.Particle4.visible);
    assertEquals(0, view.Particle4.z);
    assertTrue(view.Trace3.points.isEmpty() && view.Trace32.points.isEmpty());
    assertFalse(view.Trace.points.isEmpty());
    // Unchecking puts zs back to the surface height z1 and hides Particle3.
    onEdt(() -> view.CheckBox.doClick());
    assertEquals(model.z1, model.zs);
    assertFalse(view.Particle3.visible);
  }
}
