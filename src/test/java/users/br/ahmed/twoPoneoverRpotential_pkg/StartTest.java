/*
 * Checks what the user sees at the start and how the start arguments and window closing act. The
 * window is a 623 by 534 frame with the 3D panel in the center and the controls in a bottom panel,
 * in a fixed order and with Portuguese texts. The model starts paused at distance 50 and speed 50.
 * The closing test catches System.exit with a SecurityManager, so the test JVM keeps running.
 */
package users.br.ahmed.twoPoneoverRpotential_pkg;

import static org.junit.jupiter.api.Assertions.*;
import static users.br.ahmed.twoPoneoverRpotential_pkg.TestSupport.*;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.WindowEvent;
import java.security.Permission;

import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The start opens the paused window; closing it ends the program. */
class StartTest {
  private twoPoneoverRpotential model;
  private twoPoneoverRpotentialView view;

  @BeforeEach
  void start() {
    model = TestSupport.start();
    view = model._view;
  }

  @AfterEach
  void close() { TestSupport.close(model); }

  @Test
  void theWindowOpensPausedWithItsControls() {
    JFrame frame = (JFrame) view.Frame;
    assertTrue(frame.isShowing());
    assertEquals("Frame", frame.getTitle());
    assertEquals(new Dimension(623, 534), frame.getSize());
    assertEquals(8, frame.getX());
    BorderLayout layout = (BorderLayout) frame.getContentPane().getLayout();
    assertSame(view.DrawingPanel3D, layout.getLayoutComponent(BorderLayout.CENTER));
    assertSame(view.Panel, layout.getLayoutComponent(BorderLayout.SOUTH));
    // Panel1 must hold exactly these seven controls in this order.
    assertArrayEquals(new Component[] { view.reset, view.Sliderv, view.Sliderr, view.RadioButton, view.RadioButton2, view.twoStateButton, view.CheckBox },
        view.Panel1.getComponents());
    assertEquals("Reset", view.reset.getText());
    assertEquals("v1=50.0", ((TitledBorder) view.Sliderv.getBorder()).getTitle());
    assertEquals("r1=50.0", ((TitledBorder) view.Sliderr.getBorder()).getTitle());
    assertFalse(view.RadioButton.isSelected());
    assertTrue(view.RadioButton2.isSelected());
    assertEquals("Iniciar", view.twoStateButton.getText());
    assertEquals("Trajet\u00f3ria real", view.CheckBox.getText());
    assertFalse(view.CheckBox.isSelected());
    assertFalse(model._isPlaying());
    // -40 is the surface height at distance 100 with q = -1.
    assertArrayEquals(new double[] { -40, -40, -40, 50, 50 }, new double[] { model.z1, model.z2, model.zs, model.r1, model.v1 }, 1e-9);
  }

  @Test
  void theStartArgumentsSetTheLookAndFeel() throws Exception {
    try {
      // -_lookAndFeel takes a short name such as Nimbus or a full class name.
      // -_doNotDecorateWindows and -_decorateWindows switch JFrame's default decoration.
      twoPoneoverRpotential._common_initialization(new String[] { "-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows" });
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      twoPoneoverRpotential._common_initialization(new String[] { "-_decorateWindows", "-_lookAndFeel", MetalLookAndFeel.class.getName() });
      assertEquals("Metal", UIManager.getLookAndFeel().getName());
      assertTrue(JFrame.isDefaultLookAndFeelDecorated());
    } finally {
      // The look and feel and the decoration are JVM-wide, so they are put back for later tests
      // whatever the outcome.
      JFrame.setDefaultLookAndFeelDecorated(false);
      UIManager.setLookAndFeel(new MetalLookAndFeel());
    }
  }

  /**
   * SecurityManager is marked for removal, and the warning is silenced for this use.
   */
  @SuppressWarnings("removal")
  @Test
  void closingTheWindowRunsTheExitHookAndEndsTheProgram() throws Exception {
    JFrame frame = (JFrame) view.Frame;
    // Play starts first so the test can see the exit hook pause it.
    onEdt(() -> model._play());
    int[] status = { -1 };
    SecurityManager before = System.getSecurityManager();
    // checkExit records the status and throws, so System.exit does not end the test JVM.
    // checkPermission allows everything else, including restoring the old manager.
    System.setSecurityManager(new SecurityManager() {
      @Override
      public void checkExit(int code) {
        status[0] = code;
        throw new SecurityException();
      }

      @Override
      public void checkPermission(Permission permission) { }
    });
    try {
      // Closing must reach System.exit(0), and the SecurityException from checkExit comes back out
      // of dispatchEvent on the event thread.
      onEdt(() -> assertThrows(SecurityException.class, () -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING))));
    } finally {
      System.setSecurityManager(before);
    }
    assertEquals(0, status[0]);
    assertFalse(model._isPlaying());
  }
}
