/* Plain stand-in for the implicit Radau IIA fifth order method: the held method nearest to it, Dopri5. */
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;

public class Radau5 extends Dopri5 { public Radau5(ODE ode) { super(ode); } }
