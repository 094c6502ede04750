/*
 * Working replacement for the numerics library's ODEInterpolatorEventSolver: advances an ODE by
 * whole steps of a fixed size through the internal steps of its solver. Nothing here adds
 * events, so there are none to find.
 */
package org.opensourcephysics.numerics;

public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private double stepSize, initialInternalStepSize;
  private int maximumInternalSteps = 10000;
  private boolean estimateFirstStep, enableExceptions;
  private int errorCode;
  private String errorMessage = "";

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) {
    this.solver = solver;
  }

  public ODESolverInterpolator getSolver() { return solver; }

  public void initialize(double stepSize) {
    this.stepSize = initialInternalStepSize = stepSize;
    solver.setInternalStepSize(stepSize);
    errorCode = 0;
  }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  public void setInternalStepSize(double stepSize) { solver.setInternalStepSize(stepSize); }

  public void setTolerances(double absoluteTolerance, double relativeTolerance) {
    solver.setTolerances(absoluteTolerance, relativeTolerance);
  }

  public void setMaximumInternalSteps(int steps) { maximumInternalSteps = steps; }

  public void setEstimateFirstStep(boolean estimate) { estimateFirstStep = estimate; }

  public void setEnableExceptions(boolean enable) { enableExceptions = enable; }

  /** Interpolation only serves to locate events, and there are none. */
  public void setBestInterpolation(boolean best) { }

  /** No event is ever added, so there is nothing to remove. */
  public void removeAllEvents() { }

  /**
   * Restarts from the ODE's current state, keeping the internal step size. With the first step
   * estimated, it becomes a hundredth of the state's size over its rate's size.
   */
  public void reinitialize() {
    errorCode = 0;
    errorMessage = "";
    if (!estimateFirstStep) return;
    double[] state = solver.getODE().getState(), rate = new double[state.length];
    solver.getODE().getRate(state, rate);
    double y = 0, f = 0;
    for (int i = 0; i < state.length - 1; i++) {
      y += state[i] * state[i];
      f += rate[i] * rate[i];
    }
    if (y > 0 && f > 0) solver.setInternalStepSize(Math.min(stepSize, 0.01 * Math.sqrt(y / f)));
  }

  /** As reinitialize, from the internal step size given to initialize. */
  public void userReinitialize() {
    solver.setInternalStepSize(initialInternalStepSize);
    reinitialize();
  }

  /** Advances the state, t included, by exactly one step size. */
  public double step() {
    errorCode = 0;
    double[] state = solver.getODE().getState();
    int last = state.length - 1;
    double start = state[last], end = start + stepSize;
    for (int count = 0; end - state[last] > 1e-9 * stepSize; count++) {
      if (count >= maximumInternalSteps) return fail(1, "More than " + maximumInternalSteps + " internal steps were needed", state[last] - start);
      if (solver.internalStep(end - state[last]) == 0) return fail(2, "The step size became too small at t = " + state[last], state[last] - start);
    }
    state[last] = end;
    return stepSize;
  }

  /** Advances the state by one internal step of the solver. */
  public double maxStep() {
    errorCode = 0;
    double length = solver.internalStep(solver.getInternalStepSize());
    return length == 0 ? fail(2, "The step size became too small", 0) : length;
  }

  private double fail(int code, String message, double advanced) {
    errorCode = code;
    errorMessage = message;
    if (enableExceptions) throw new IllegalStateException(message);
    return advanced;
  }

  public double getIndependentVariableValue() {
    double[] state = solver.getODE().getState();
    return state[state.length - 1];
  }

  /** 0 when the last step went well. */
  public int getErrorCode() { return errorCode; }

  public String getErrorMessage() { return errorMessage; }
}
