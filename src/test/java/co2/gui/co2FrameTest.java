/*
 * Writes a small well file into a temporary folder, opens co2Frame on it and drives the frame by
 * reaching its private fields through reflection. A typed value is simulated by setting a field's
 * text and then firing focusLost on each of its focus listeners, which runs the field's check with
 * no real focus. Compute is clicked last, and the tests read the copy that it leaves beside the
 * input file as out_well.csv.
 */
package co2.gui;

import static org.junit.Assert.*;

import co2.math.mathCO2;

import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The preview window's layout fields and its Compute, on a file as the start panel hands it on.
 */
public class co2FrameTest
{
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  private co2Frame open() throws Exception
  {
    Files.writeString(tmp.newFile("well.csv").toPath(), "Well A\r\nDepth,Pressure,Temp\r\n"
        + "ft,psia,C\r\n1000,2000,100\r\n1500,4000,120\r\n2000,abc,90\r\n2500,0,80\r\n");
    // The directory ends in a separator, as the start panel passes it on.
    return new co2Frame(tmp.getRoot().getPath() + File.separator, "well.csv");
  }

  private static Object get(co2Frame frame, String sName) throws Exception
  {
    // getDeclaredField sees only fields declared on co2Frame itself and throws
    // NoSuchFieldException if one is renamed; setAccessible opens private fields.
    Field f = co2Frame.class.getDeclaredField(sName);
    f.setAccessible(true);
    return f.get(frame);
  }

  // Types sValue into the field and leaves it.
  private static void enter(co2Frame frame, String sName, String sValue) throws Exception
  {
    JTextField txt = (JTextField) get(frame, sName);
    txt.setText(sValue);
    // The listeners run at once on the calling thread, so the check is finished before enter
    // returns.
    for (FocusListener l : txt.getFocusListeners())
    {
      l.focusLost(new FocusEvent(txt, FocusEvent.FOCUS_LOST));
    }
  }

  // Gives the data row and the pressure and temperature columns, computes and reads the copy.
  private List<String> compute(co2Frame frame) throws Exception
  {
    // These are 1-based: row 4 is the first data line, column 2 is Pressure and column 3 is Temp.
    enter(frame, "txtData", "4");
    enter(frame, "txtPressure", "2");
    enter(frame, "txtTemp", "3");
    ((AbstractButton) get(frame, "btnCompute")).doClick();
    // The copy is read straight after doClick, so Compute must have finished writing by the time
    // the click returns.
    return Files.readAllLines(new File(tmp.getRoot(), "out_well.csv").toPath());
  }

  @Test
  public void aFieldTakesOnlyNumbersAndComputeWaitsForDataRowPressureAndTemperature() throws Exception
  {
    co2Frame frame = open();
    AbstractButton btnCompute = (AbstractButton) get(frame, "btnCompute");

    enter(frame, "txtData", "4");
    // The data row alone does not turn Compute on.
    assertFalse(btnCompute.isEnabled());

    // The bad value is entered on the event thread so that the error message, if it blocks until
    // dismissed, does not block this thread, which must find and close it.
    SwingUtilities.invokeLater(() ->
    {
      try
      {
        enter(frame, "txtPressure", "abc");
      }
      catch (Exception e)
      {
        // A Runnable cannot throw checked exceptions, so they are wrapped.
        throw new RuntimeException(e);
      }
    });
    JDialog dialog = co2Windows.waitFor(JDialog.class, "ERROR");
    JOptionPane pane = co2Windows.all(dialog, JOptionPane.class).get(0);
    assertEquals("Pressure Column Value is a Numeric Field", pane.getMessage());
    dialog.dispose();
    // An empty invokeAndWait returns only after the event queue has handled every earlier event,
    // so the button state checked next is final.
    SwingUtilities.invokeAndWait(() -> { });
    assertFalse(btnCompute.isEnabled());

    enter(frame, "txtPressure", "2");
    assertFalse(btnCompute.isEnabled());
    enter(frame, "txtTemp", "3");
    // Compute turns on only after all three numbers are accepted.
    assertTrue(btnCompute.isEnabled());
    frame.close();
  }

  @Test
  public void aNoAnswerDropsTheRowEnteredUnderYes() throws Exception
  {
    co2Frame frame = open();
    ((AbstractButton) get(frame, "rbColumnsYes")).doClick();
    enter(frame, "txtColumns", "2");
    ((AbstractButton) get(frame, "rbColumnsNo")).doClick();
    List<String> lines = compute(frame);
    assertEquals("Depth,Pressure,Temp", lines.get(1));
    assertEquals("ft,psia,C", lines.get(2));
  }

  @Test
  public void computeWritesTheCopyWithDensityAndViscosityAndCloses() throws Exception
  {
    co2Frame frame = open();
    ((AbstractButton) get(frame, "rbColumnsYes")).doClick();
    enter(frame, "txtColumns", "2");
    ((AbstractButton) get(frame, "rbUnitsYes")).doClick();
    enter(frame, "txtUnits", "3");
    List<String> lines = compute(frame);
    // Seven lines: description, labels, units and the four data rows.
    assertEquals(7, lines.size());
    assertEquals("Well A", lines.get(0));
    assertTrue(lines.get(1).startsWith("Depth,Pressure,Temp,density,viscosity"));
    assertEquals("ft,psia,C,kgs/m^3,cp", lines.get(2));
    // The expected values come from mathCO2 itself, with pressure passed before temperature, so
    // this checks the frame's use of the formulas rather than the formulas.
    assertEquals("1000,2000,100," + mathCO2.density(2000, 100) + ","
        + mathCO2.viscosity(2000, 100), lines.get(3));
    assertEquals("1500,4000,120," + mathCO2.density(4000, 120) + ","
        + mathCO2.viscosity(4000, 120), lines.get(4));
    // A pressure that is not a number, or not above 0, keeps 0.0.
    assertEquals("2000,abc,90,0.0,0.0", lines.get(5));
    assertEquals("2500,0,80,0.0,0.0", lines.get(6));
    // Compute also disposes of the frame.
    assertFalse(frame.isDisplayable());
  }
}
