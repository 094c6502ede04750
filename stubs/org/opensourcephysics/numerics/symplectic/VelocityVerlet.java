/* Plain stand-in for the velocity Verlet method: the held second order method nearest to it, EulerRichardson. */
package org.opensourcephysics.numerics.symplectic;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.rk.EulerRichardson;

public class VelocityVerlet extends EulerRichardson { public VelocityVerlet(ODE ode) { super(ode); } }
