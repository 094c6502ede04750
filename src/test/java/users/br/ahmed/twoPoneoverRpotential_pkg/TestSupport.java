/*
 * Shared helpers for the tests: building the model and its window as main does, and closing them.
 * They also run code on the Swing event thread and wait for it, compute the physics sums the
 * checks use, and find and answer buttons and dialogs as a user would.
 */
package users.br.ahmed.twoPoneoverRpotential_pkg;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/** Builds the model as main does and drives its window as a user would. */
class TestSupport {
  static twoPoneoverRpotential start() {
    String[] args = {};
    // The start arguments are handled before the model is built, in the same order as main.
    twoPoneoverRpotential._common_initialization(args);
    return new twoPoneoverRpotential(args);
  }

  static void close(twoPoneoverRpotential model) {
    // Pausing first stops the timer before the model's window is disposed.
    model._pause();
    ((Window) model._view.getElement("Frame").getObject()).dispose();
  }

  static void onEdt(Runnable action) throws Exception { SwingUtilities.invokeAndWait(action); }

  /**
   * Runs the question on the event thread and hands back its answer. A checked exception is
   * wrapped so it can leave the Runnable, and invokeAndWait then reports it to the caller.
   */
  static <T> T onEdt(Callable<T> question) throws Exception {
    AtomicReference<T> answer = new AtomicReference<T>();
    SwingUtilities.invokeAndWait(() -> {
      try {
        answer.set(question.call());
      } catch (Exception exc) {
        throw new RuntimeException(exc);
      }
    });
    return answer.get();
  }

  static double distance(twoPoneoverRpotential m) { return Math.hypot(m.x2 - m.x1, m.y2 - m.y1); }

  static double energy(twoPoneoverRpotential m) {
    // Kinetic energy of both bodies plus K·Q·q/distance; at zero distance the last term is
    // infinite.
    return 0.5 * (m.m1 * (m.vx1 * m.vx1 + m.vy1 * m.vy1) + m.m2 * (m.vx2 * m.vx2 + m.vy2 * m.vy2)) + m.K * m.Q * m.q / distance(m);
  }

  /** The first button in the container with this text. */
  static AbstractButton button(Container container, String text) {
    // Searches the component tree depth first and returns null when no button has the text.
    for (Component component : container.getComponents()) {
      if (component instanceof AbstractButton && text.equals(((AbstractButton) component).getText())) return (AbstractButton) component;
      if (component instanceof Container) {
        AbstractButton found = button((Container) component, text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /**
   * Waits up to 5 s for the dialog with this title, clicks its button with this text, and lets
   * the code that asked go on.
   */
  static void answerDialog(String title, String buttonText) throws Exception {
    // 100 tries 50 ms apart give the 5 s limit.
    for (int wait = 0; wait < 100; wait++) {
      for (Window window : Window.getWindows()) {
        if (window instanceof JDialog && window.isShowing() && title.equals(((JDialog) window).getTitle())) {
          onEdt(() -> button((JDialog) window, buttonText).doClick());
          // The empty task waits until the events queued by the click have run.
          onEdt(() -> { });
          return;
        }
      }
      Thread.sleep(50);
    }
    throw new AssertionError("No dialog " + title);
  }

  static boolean dialogShowing(String title) {
    for (Window window : Window.getWindows()) {
      if (window instanceof JDialog && window.isShowing() && title.equals(((JDialog) window).getTitle())) return true;
    }
    return false;
  }
}
