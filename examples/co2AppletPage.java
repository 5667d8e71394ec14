import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;

import javax.swing.JFrame;

/**
 * Stands in for the web page that starts CO2 as an applet, since no applet host runs on this
 * Java: it hands the page parameter sKID from the first argument, puts the applet in a window and
 * calls init and start as a browser would.
 */
public class co2AppletPage implements AppletStub
{
  private String sKID = null;

  public co2AppletPage(String sKID)
  {
    this.sKID = sKID;
  }

  public String getParameter(String sName)
  {
    return sName.equals("sKID") ? sKID : null;
  }

  public boolean isActive()
  {
    return true;
  }

  public URL getDocumentBase()
  {
    return null;
  }

  public URL getCodeBase()
  {
    return null;
  }

  public AppletContext getAppletContext()
  {
    return null;
  }

  public void appletResize(int iWidth, int iHeight)
  {
  }

  public static void main(String[] args)
  {
    CO2 applet = new CO2();
    applet.setStub(new co2AppletPage((args.length > 0) ? args[0] : null));

    JFrame frame = new JFrame("CO2");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.getContentPane().add(applet);
    applet.init();
    applet.start();

    frame.setSize(385, 385);
    frame.setVisible(true);
  }
}
