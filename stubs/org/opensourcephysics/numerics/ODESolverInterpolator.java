/*
 * Working replacement for the numerics library's ODESolverInterpolator: a solver that advances
 * its ODE's state in place, one internal step at a time. Implementations have a public
 * constructor that takes the ODE.
 */
package org.opensourcephysics.numerics;

public interface ODESolverInterpolator {
  ODE getODE();

  void setInternalStepSize(double stepSize);

  double getInternalStepSize();

  void setTolerances(double absoluteTolerance, double relativeTolerance);

  /**
   * Takes one internal step of at most maxLength.
   * @return the length taken, or 0 when no step could be taken
   */
  double internalStep(double maxLength);
}
