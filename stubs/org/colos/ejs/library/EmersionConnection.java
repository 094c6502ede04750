/*
 * Plain stand-in for the link of an applet to an eMersion server: it keeps the server's
 * address, from the applet's "eMersionURL" parameter, and opens no connection.
 */
package org.colos.ejs.library;

public class EmersionConnection {
  private final String url;

  public EmersionConnection(LauncherApplet applet, Simulation simulation) {
    url = applet.getParameter("eMersionURL");
  }
}
