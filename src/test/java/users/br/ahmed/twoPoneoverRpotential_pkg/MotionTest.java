/*
 * Checks motion over time: the play button and its timer, orbits stepped by hand, reset, the error
 * dialog of a failing solver, and how the solver lands on each step. Tests that play sleep so the
 * timer can fire frames on the Swing event thread, then pause before reading the model. Tests that
 * step call _stepModel directly from the test thread.
 */
package users.br.ahmed.twoPoneoverRpotential_pkg;

import static org.junit.jupiter.api.Assertions.*;
import static users.br.ahmed.twoPoneoverRpotential_pkg.TestSupport.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;

/** Play, pause, reset, and the solver's errors. */
class MotionTest {
  private twoPoneoverRpotential model;

  @BeforeEach
  void start() { model = TestSupport.start(); }

  @AfterEach
  void close() { TestSupport.close(model); }

  @Test
  void theButtonPlaysAndPausesAndTheTracesGather() throws Exception {
    twoPoneoverRpotentialView view = model._view;
    onEdt(() -> view.twoStateButton.doClick());
    assertTrue(model._isPlaying());
    assertEquals("Pausa", view.twoStateButton.getText());
    // After half a second of play, t must be a whole number of dt, because each frame takes
    // complete steps.
    Thread.sleep(500);
    onEdt(() -> view.twoStateButton.doClick());
    assertFalse(model._isPlaying());
    assertEquals("Iniciar", view.twoStateButton.getText());
    double t = model.t;
    assertTrue(t > 0);
    assertEquals(0, Math.IEEEremainder(t, model.dt), 1e-9);
    // An unchanged t after 200 ms shows that the timer stopped.
    Thread.sleep(200);
    assertEquals(t, model.t);
    // Trace keeps at most npt points, Trace2 has as many as Trace, and Trace's last point is body
    // 1's current position.
    assertTrue(view.Trace.points.size() > 1 && view.Trace.points.size() <= model.npt);
    assertEquals(view.Trace.points.size(), view.Trace2.points.size());
    double[] last = view.Trace.points.get(view.Trace.points.size() - 1);
    assertArrayEquals(new double[] { model.x1, model.y1, model.z1 }, new double[] { last[0], last[1], last[2] });

    onEdt(() -> model.playpause());
    assertTrue(model._isPlaying());
    onEdt(() -> model.playpause());
    assertFalse(model._isPlaying());
  }

  @Test
  void oneOrbitKeepsEnergyAndMomentum() {
    double least = Double.MAX_VALUE, most = 0;
    // 48 steps of 0.05 cover one orbit. At each step the energy stays within 7.5 of -7500 and the
    // two velocities stay exactly opposite.
    for (int step = 0; step < 48; step++) {
      model._stepModel();
      model._updateModel();
      assertEquals(-7500, energy(model), 7.5);
      assertEquals(0, model.vx1 + model.vx2, 1e-9);
      assertEquals(0, model.vy1 + model.vy2, 1e-9);
      least = Math.min(least, distance(model));
      // most counts only once the distance has dropped below 34, that is, after the closest
      // approach near 100/3. It must then climb back to the starting 100.
      if (least < 34) most = Math.max(most, distance(model));
    }
    assertEquals(0.05 * 48, model.t, 1e-9);
    assertEquals(100.0 / 3, least, 0.1);
    assertEquals(100, most, 0.1);
  }

  @Test
  void resetRestoresTheResetState() throws Exception {
    onEdt(() -> model._play());
    Thread.sleep(300);
    // Reset while playing pauses the timer, sets t to 0, restores the start positions, velocities
    // and heights, and clears the traces.
    onEdt(() -> model._view.reset.doClick());
    assertFalse(model._isPlaying());
    assertEquals(0, model.t);
    assertArrayEquals(new double[] { -50, 0, 50, 0, 0, 50, 0, -50, -40, -40 },
        new double[] { model.x1, model.y1, model.x2, model.y2, model.vx1, model.vy1, model.vx2, model.vy2, model.z1, model.z2 });
    assertTrue(model._view.Trace.points.isEmpty());
    assertTrue(model._view.Trace32.points.isEmpty());
  }

  @Test
  void aFailedStepAsksWhetherToGoOn() throws Exception {
    // Setting all four coordinates to 0 puts the bodies on one point, at zero distance, so the
    // solver fails on the first step.
    model.x1 = model.x2 = model.y1 = model.y2 = 0;
    onEdt(() -> model._play());
    // No goes on, and the next failure asks again; Cancel pauses.
    answerDialog("Error", "No");
    answerDialog("Error", "Cancel");
    assertFalse(model._isPlaying());
    onEdt(() -> model._play());
    // Yes goes on and hides later errors, so play continues with no dialog; t stays 0 because no
    // step succeeds.
    answerDialog("Error", "Yes");
    Thread.sleep(300);
    assertTrue(model._isPlaying());
    assertFalse(dialogShowing("Error"));
    assertEquals(0, model.t);
  }

  @Test
  void theSolverLandsOnEachStepAndCountsItsInternalSteps() {
    ODEInterpolatorEventSolver solver = model._getEventSolver(model._privateOdesList.keys().nextElement());
    // With tight tolerances and at most 3 internal steps, the solver cannot reach the full 0.05:
    // step returns less and sets an error code.
    solver.initialize(0.05);
    solver.setTolerances(1e-12, 1e-12);
    solver.setMaximumInternalSteps(3);
    assertTrue(solver.step() < 0.05);
    assertNotEquals(0, solver.getErrorCode());
    // With room for 10000 internal steps and a reinitialized state, one step lands exactly 0.05
    // past the start with no error.
    solver.setMaximumInternalSteps(10000);
    solver.reinitialize();
    double start = solver.getIndependentVariableValue();
    assertEquals(0.05, solver.step());
    assertEquals(0, solver.getErrorCode());
    assertEquals(start + 0.05, solver.getIndependentVariableValue());
  }
}
