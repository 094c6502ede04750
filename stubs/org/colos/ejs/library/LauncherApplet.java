/*
 * Plain stand-in for the browser that hosts a simulation as an applet: a panel that holds the
 * page's parameters and takes in the simulation's window. Its main plays the web page's part.
 */
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class LauncherApplet extends JPanel {
  private final Map<String, String> parameters;

  public LauncherApplet(Map<String, String> parameters) {
    super(new BorderLayout());
    this.parameters = parameters;
  }

  public String getParameter(String name) { return parameters.get(name); }

  /** Moves the content of the model's named window into this applet; the window stays hidden. */
  public void captureWindow(Model model, String windowName) {
    add(model._getSimulation().getView().getComponent(windowName), BorderLayout.CENTER);
  }

  /**
   * The web page: "LauncherApplet modelClass name=value ..." builds the model with an applet
   * that has those parameters, opens the applet's eMersion link and shows the applet at the
   * model's applet size.
   */
  public static void main(String[] args) throws Exception {
    Map<String, String> parameters = new HashMap<String, String>();
    for (int i = 1; i < args.length; i++) {
      String[] pair = args[i].split("=", 2);
      parameters.put(pair[0], pair.length > 1 ? pair[1] : "");
    }
    LauncherApplet applet = new LauncherApplet(parameters);
    Class<?> modelClass = Class.forName(args[0]);
    Model model = (Model) modelClass.getConstructor(String.class, Frame.class, URL.class, LauncherApplet.class,
        String[].class, boolean.class).newInstance(null, null, null, applet, null, true);
    model._getSimulation().initEmersion();
    JFrame page = new JFrame(args[0]);
    page.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    applet.setPreferredSize((Dimension) modelClass.getMethod("_getEjsAppletDimension").invoke(null));
    page.add(applet);
    page.pack();
    page.setVisible(true);
  }
}
