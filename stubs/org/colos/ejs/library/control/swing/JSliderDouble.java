/*
 * Working replacement for the library's slider of doubles: a JSlider over 1000 ticks between a
 * double minimum and maximum. A value set as a double is kept as it is; one the user sets is
 * the tick's. Its titled border shows the value in a DecimalFormat pattern such as "v1=0.0".
 */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

public class JSliderDouble extends JSlider {
  private static final int TICKS = 1000;
  private double minimum = 0, maximum = 1, value;
  private boolean exact;
  private DecimalFormat format;
  private final TitledBorder label = BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder(), "");

  public JSliderDouble() {
    super(0, TICKS, 0);
    setBorder(label);
  }

  public void setDoubleMinimum(double minimum) {
    double current = getDoubleValue();
    this.minimum = minimum;
    setDoubleValue(current);
  }

  public void setDoubleMaximum(double maximum) {
    double current = getDoubleValue();
    this.maximum = maximum;
    setDoubleValue(current);
  }

  public void setDoubleValue(double value) {
    this.value = value;
    exact = true;
    int tick = (int) Math.max(0, Math.min(TICKS, Math.round((value - minimum) / (maximum - minimum) * TICKS)));
    if (tick == getValue()) fireStateChanged();
    else super.setValue(tick);
  }

  public double getDoubleValue() { return exact ? value : minimum + (maximum - minimum) * getValue() / TICKS; }

  /** The user's value, at a tick. */
  @Override
  public void setValue(int tick) {
    exact = false;
    super.setValue(tick);
  }

  public void setFormat(String pattern) {
    format = new DecimalFormat(pattern);
    fireStateChanged();
  }

  @Override
  protected void fireStateChanged() {
    if (format != null) {
      label.setTitle(format.format(getDoubleValue()));
      label.setTitleColor(getForeground());
      repaint();
    }
    super.fireStateChanged();
  }
}
