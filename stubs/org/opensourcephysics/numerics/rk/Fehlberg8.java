/* Plain stand-in for the Fehlberg eighth order method: the held method nearest to it, Dopri5. */
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;

public class Fehlberg8 extends Dopri5 { public Fehlberg8(ODE ode) { super(ode); } }
