import static org.junit.Assert.*;

import co2.gui.co2StartAppPanel;
import co2.gui.co2Windows;

import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Frame;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.security.Permission;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The program's starts, its file choice and its Exit, run as a user runs them (under Xvfb).
 */
public class co2Test
{
  /**
   * The preview window's title, matched character for character as it stands.
   */
  private static final String FRAME = "Predicting Density and Viscosity or Supercritical CO2";

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void mainShowsTheStartWindow() throws Exception
  {
    // "42" is handed on as the page parameter sKID.
    CO2.main(new String[] {"42"});

    JFrame start = co2Windows.waitFor(JFrame.class, "Enter");
    List<JButton> buttons = co2Windows.all(start, JButton.class);
    assertEquals(new Dimension(385, 385), start.getSize());
    // The first button carries the image and the second is Exit.
    assertNotNull(buttons.get(0).getIcon());
    assertEquals("Exit", buttons.get(1).getText());
    start.dispose();
  }

  @Test
  public void appletHoldsTheStartPanelWithoutExitAndTakesUndefinedAsZero() throws Exception
  {
    CO2 applet = new CO2();
    // The page's part: it hands the parameter sKID.
    applet.setStub((AppletStub) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {AppletStub.class},
        (proxy, method, args) -> "sKID".equals(args[0]) ? "undefined" : null));
    applet.init();
    applet.start();

    List<JButton> buttons = co2Windows.all(applet, JButton.class);
    assertTrue(applet.getComponent(0) instanceof co2StartAppPanel);
    // Only the image button: the applet has no Exit.
    assertEquals(1, buttons.size());
    assertNotNull(buttons.get(0).getIcon());

    Field fKID = CO2.class.getDeclaredField("sKID");
    fKID.setAccessible(true);
    // "undefined" is kept as "0".
    assertEquals("0", fKID.get(applet));
  }

  @Test
  public void imageButtonPreviewsTheChosenFileAndCancelKeepsTheChoice() throws Exception
  {
    File pFile = tmp.newFile("well.csv");
    // Twelve lines: "Well A" and rows "1000,100" to "11000,1100".
    StringBuilder sText = new StringBuilder("Well A\r\n");
    for (int i = 1; i <= 11; i++)
    {
      sText.append(i + "000," + i + "00\r\n");
    }
    Files.writeString(pFile.toPath(), sText);

    CO2.main(new String[0]);
    JFrame start = co2Windows.waitFor(JFrame.class, "Enter");
    JButton btn = co2Windows.all(start, JButton.class).get(0);

    choose(btn, pFile);
    Frame first = co2Windows.waitFor(Frame.class, FRAME);
    List<JTextComponent> text = co2Windows.all(first, JTextComponent.class);
    // The preview shows the first ten lines with a space before each data line: 7 + 10 + 10
    // characters make the 27 taken here.
    assertEquals("Well A\n 1000,100\n 2000,200\n", text.get(0).getText().substring(0, 27));
    assertTrue(text.get(0).getText().endsWith(" 9000,900\n"));
    assertTrue(text.get(1).getText().endsWith("Row 10"));
    // Text parts 7 and 8 hold the output directory, ending in a separator, and the output name.
    assertEquals(tmp.getRoot().getPath() + File.separator, text.get(7).getText());
    assertEquals("out_well.csv", text.get(8).getText());

    // Cancelling disposes of the first preview and opens a new one that keeps the earlier choice.
    choose(btn, null);
    assertFalse(first.isDisplayable());
    Frame second = co2Windows.waitFor(Frame.class, FRAME);
    assertEquals("out_well.csv", co2Windows.all(second, JTextComponent.class).get(8).getText());
    second.dispose();
    start.dispose();
  }

  @Test
  public void exitClosesTheStartWindowAndEndsTheProgram() throws Exception
  {
    CO2.main(new String[0]);
    JFrame start = co2Windows.waitFor(JFrame.class, "Enter");

    // Every permission is allowed except exit, which throws with the status, so System.exit cannot
    // end the test run.
    System.setSecurityManager(new SecurityManager()
    {
      public void checkPermission(Permission p)
      {
      }

      public void checkExit(int iStatus)
      {
        throw new SecurityException("exit " + iStatus);
      }
    });
    try
    {
      co2Windows.all(start, JButton.class).get(1).doClick();
      // Reaching this line means exit was never called.
      fail("Exit did not end the program");
    }
    catch (SecurityException e)
    {
      assertEquals("exit 0", e.getMessage());
    }
    finally
    {
      // Cleared in finally so that later tests and JUnit can exit normally.
      System.setSecurityManager(null);
    }
    // The start window is disposed of before exit is called.
    assertFalse(start.isDisplayable());
  }

  // Clicks the image button and answers its file dialog with pFile, or cancels it for null.
  private static void choose(JButton btn, File pFile) throws Exception
  {
    // The click is queued on the event thread because the file dialog blocks the thread that shows
    // it until the dialog is hidden.
    SwingUtilities.invokeLater(btn::doClick);
    FileDialog fdlg = co2Windows.waitFor(FileDialog.class, "Select Comma Delimited File from your PC.");
    if (pFile != null)
    {
      fdlg.setDirectory(pFile.getParent() + File.separator);
      fdlg.setFile(pFile.getName());
    }
    // Hiding the dialog returns control to the button with whatever directory and file are set,
    // none for a cancel.
    fdlg.setVisible(false);
    // This waits until the event thread has finished handling the button after the dialog
    // returned.
    SwingUtilities.invokeAndWait(() -> { });
  }
}
