/* Working replacement: the runtime settings of the display library that this program uses. */
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  /**
   * Sets the installed Swing look and feel whose name or class name is the given one, and
   * whether its windows decorate themselves. An unknown name leaves the look and feel.
   */
  public static void setLookAndFeel(boolean decorateWindows, String name) {
    JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(name) || info.getClassName().equals(name)) {
        try {
          UIManager.setLookAndFeel(info.getClassName());
        } catch (Exception exc) {
          exc.printStackTrace();
        }
      }
    }
  }

  /** This program always runs by itself, never inside a launcher. */
  public static boolean isLauncherMode() { return false; }
}
