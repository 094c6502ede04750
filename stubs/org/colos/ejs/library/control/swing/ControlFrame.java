/*
 * Working replacement for the library's window element: a JFrame whose content holds its
 * children. With "waitForReset" it is not shown before the view's first reset; a window that
 * the caller places, or whose content was taken elsewhere, is never shown. With "exit",
 * closing it runs "onExit" and ends the program.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();
  private boolean exit, waitForReset, visible;

  public ControlFrame() {
    frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        act("onExit");
        if (exit) System.exit(0);
        frame.setVisible(false);
      }
    });
  }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "exit" -> exit = toBoolean(value);
      case "waitForReset" -> waitForReset = toBoolean(value);
      case "visible" -> visible = toBoolean(value);
      case "title" -> frame.setTitle(value.toString());
      case "layout" -> frame.getContentPane().setLayout(toLayout(value, frame.getContentPane()));
      case "background" -> frame.getContentPane().setBackground(toColor(value));
      case "size" -> frame.setSize(toDimension(value));
      case "location" -> {
        int[] xy = toInts(value);
        Rectangle screen = EjsControl.getDefaultScreenBounds();
        frame.setLocation(xy[0] < 0 ? frame.getX() : screen.x + xy[0], xy[1] < 0 ? frame.getY() : screen.y + xy[1]);
      }
      default -> { }
    }
    show();
  }

  private void show() {
    boolean shown = visible && !waitForReset && getComponent().getTopLevelAncestor() == frame && !isPlacedByCaller();
    if (frame.isVisible() != shown) frame.setVisible(shown);
  }

  @Override
  public void reset() {
    waitForReset = false;
    show();
  }

  @Override
  public Object getObject() { return frame; }

  /** The window's content. */
  @Override
  public JComponent getComponent() { return (JComponent) frame.getContentPane(); }
}
