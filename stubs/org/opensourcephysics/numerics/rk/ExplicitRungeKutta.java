/*
 * Working replacement: the explicit Runge-Kutta methods of the numerics library, each a Butcher
 * tableau on this one base. A tableau with an embedded lower order row adapts its internal step
 * to the tolerances; one without takes steps of the internal step size. The ODE's rate does not
 * take t apart: t is the last entry of the state, with rate 1.
 */
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

public abstract class ExplicitRungeKutta implements ODESolverInterpolator {
  private final ODE ode;
  private final double[][] a;
  private final double[] b, error;
  private final double exponent;
  private double stepSize = 0.1, absoluteTolerance = 1e-6, relativeTolerance = 1e-6;
  private double[][] k;
  private double[] start, next;

  /**
   * @param a the tableau's rows below the diagonal, one a stage
   * @param b the weights of the result
   * @param bLower the weights of the embedded result, or null for a fixed step
   * @param lowerOrder the order of the embedded result
   */
  protected ExplicitRungeKutta(ODE ode, double[][] a, double[] b, double[] bLower, int lowerOrder) {
    this.ode = ode;
    this.a = a;
    this.b = b;
    error = bLower == null ? null : new double[b.length];
    for (int s = 0; error != null && s < b.length; s++) error[s] = b[s] - bLower[s];
    exponent = 1.0 / (lowerOrder + 1);
  }

  public ODE getODE() { return ode; }

  public void setInternalStepSize(double stepSize) { this.stepSize = stepSize; }

  public double getInternalStepSize() { return stepSize; }

  public void setTolerances(double absoluteTolerance, double relativeTolerance) {
    this.absoluteTolerance = absoluteTolerance;
    this.relativeTolerance = relativeTolerance;
  }

  /**
   * A step whose result is not finite, or whose error estimate is past the tolerances, is
   * taken again shorter; no step is taken once the step size is negligible next to t.
   */
  public double internalStep(double maxLength) {
    double[] state = ode.getState();
    int n = state.length;
    if (start == null || start.length != n) {
      k = new double[b.length][n];
      start = new double[n];
      next = new double[n];
    }
    System.arraycopy(state, 0, start, 0, n);
    while (true) {
      double h = Math.min(stepSize, maxLength);
      for (int s = 0; s < b.length; s++) {
        for (int i = 0; i < n; i++) {
          double sum = 0;
          for (int j = 0; j < s; j++) sum += a[s][j] * k[j][i];
          next[i] = start[i] + h * sum;
        }
        ode.getRate(next, k[s]);
      }
      double worst = 0;
      boolean finite = true;
      for (int i = 0; i < n; i++) {
        double sum = 0, estimate = 0;
        for (int s = 0; s < b.length; s++) {
          sum += b[s] * k[s][i];
          if (error != null) estimate += error[s] * k[s][i];
        }
        next[i] = start[i] + h * sum;
        finite &= Double.isFinite(next[i]);
        double scale = absoluteTolerance + relativeTolerance * Math.max(Math.abs(start[i]), Math.abs(next[i]));
        worst = Math.max(worst, Math.abs(h * estimate) / scale);
      }
      if (finite && worst <= 1) {
        System.arraycopy(next, 0, state, 0, n);
        if (error != null && h == stepSize) stepSize = h * Math.min(5, 0.9 * Math.pow(worst, -exponent));
        return h;
      }
      if (error == null) return 0;
      stepSize = finite ? h * Math.max(0.1, 0.9 * Math.pow(worst, -exponent)) : h / 10;
      if (stepSize <= 1e-12 * Math.max(1, Math.abs(start[n - 1]))) return 0;
    }
  }
}
