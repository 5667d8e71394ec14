/*
 * Places a co2StartAppPanel either inside the browser applet or, when run from main, in a
 * fixed-size centered window. main marks the instance as standalone and stores the command-line
 * key before it calls init. init then reads the sKID parameter and builds the interface for
 * whichever mode is set.
 */
import co2.gui.co2StartAppPanel;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Toolkit;

import javax.swing.JFrame;

public class CO2 extends Applet
{
  private Runtime runtime = Runtime.getRuntime();
  private boolean isStandalone = false;
  private String sKID = new String("0"); 
  private String sKID_Standalone = new String("0"); 
  private String sPath = new String("."); 
  private String sReadMethod = null;
  private String sDirectory = null;
  private String sFilename = null;

  // Get a parameter value
  public String getParameter(String key, String def)
  {
    // A standalone run reads a JVM system property, so a -D setting of sKID wins over the
    // command-line default. An applet run falls back to def when the page gives no value.
    return isStandalone ? System.getProperty(key, def) :
      (getParameter(key) != null ? getParameter(key) : def);
  }

  // Construct the applet
  public CO2()
  {
  }

  // Initialize the applet
  public void init()
  {
    try
    {
        // Provide Access to web Page Parameters
        sKID         = this.getParameter("sKID", sKID_Standalone);
        // A page value of "undefined" is treated like no key at all and becomes "0".
        if (sKID.equals("undefined"))
        {
            sKID  = new String("0");
        }
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }

    // Layout User Interface
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  //Component initialization
  private void jbInit() throws Exception
  {
      // Browser Mode
      if (!isStandalone)
      {
          // In the browser the panel gets no frame and fills the whole applet.
          co2StartAppPanel pnlCO2 = new co2StartAppPanel(null);
          setLayout(new BorderLayout());
          add(pnlCO2,BorderLayout.CENTER);
      }
      else // Standalone Mode
      {
          //Create A Frame
          JFrame frame = new JFrame();
          frame.setTitle("Enter");

          co2StartAppPanel pnlCO2 = new co2StartAppPanel(frame);
          frame.getContentPane().add(pnlCO2, null);

          // Centering: on a 1920x1080 screen the 385x385 frame lands at ((1920-385)/2,
          // (1080-385)/2) = (767, 347), because integer division drops the half.
          frame.setSize(385,385);
          Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
          frame.setLocation((screenSize.width-frame.getSize().width)/2,
                          (screenSize.height-frame.getSize().height)/2);
          frame.setResizable(false);
          frame.setVisible(true);
      }
  }

  private void search()
  {
    Frame f = null;
    f = new Frame();

    FileDialog fdlg = new FileDialog(f,"Select Comma Delimited File from your PC.");
    fdlg.setVisible(true);
    f.setVisible(true);

    // Both parts are needed to record a choice. A cancelled dialog returns null for the file,
    // which leaves the previous values in place.
    if ((fdlg.getDirectory() != null) && (fdlg.getFile() != null))
    {
        sReadMethod = new String("FILE");
        sDirectory  = new String(fdlg.getDirectory());
        sFilename   = new String(fdlg.getFile());
    }

    f.dispose();
    f  = null;
    fdlg.dispose();
    fdlg = null;
  }

  // Start the applet
  public void start()
  {
  }

  // Stop the applet
  public void stop()
  {
  }

  // Destroy the applet
  public void destroy()
  {
  }

  // Get Applet information
  public String getAppletInfo()
  {
    return "LAS IO Applet";
  }

  // Get parameter info
  public String[][] getParameterInfo()
  {
    String[][] pinfo =
    {
      { "sKID", "String", "User Primary Key" },
    };
    return pinfo;
  }

  //Main method
  public static void main(String[] args)
  {
      CO2 applet = new CO2();
      // This must be set before init, so that getParameter and jbInit take their standalone
      // branches.
      applet.isStandalone = true;

      applet.sKID_Standalone = new String("0");

      // User Primary Key from the Command Line
      if (args.length > 0)
      {
          applet.sKID_Standalone = new String(args[0]);
      }

      applet.init();
      applet.start();
  }
}
