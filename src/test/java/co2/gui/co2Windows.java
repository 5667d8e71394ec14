/*
 * Gives the tests two ways to reach the user interface: waitFor polls the open windows for one of
 * a type and title, and all collects the matching parts under a container.
 */
package co2.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the program's windows and their parts for the tests.
 */
public class co2Windows
{
  public static <T extends Window> T waitFor(Class<T> cType, String sTitle) throws Exception
  {
    // The search runs 200 times with 50 ms sleeps, about ten seconds, before failing; isShowing
    // skips windows that earlier tests hid or disposed of, and titles must match exactly.
    for (int i = 0; i < 200; i++)
    {
      for (Window w : Window.getWindows())
      {
        String sName = (w instanceof Frame) ? ((Frame) w).getTitle() :
          (w instanceof Dialog) ? ((Dialog) w).getTitle() : null;
        if (cType.isInstance(w) && w.isShowing() && sTitle.equals(sName))
        {
          return cType.cast(w);
        }
      }
      Thread.sleep(50);
    }
    throw new AssertionError("no window " + sTitle);
  }

  public static <T> List<T> all(Container c, Class<T> cType)
  {
    List<T> found = new ArrayList<T>();
    for (Component child : c.getComponents())
    {
      if (cType.isInstance(child))
      {
        found.add(cType.cast(child));
      }
      if (child instanceof Container)
      {
        // The search is depth first, each part before its own children, so the indexes the tests
        // use follow layout order; a match is still searched inside.
        found.addAll(all((Container) child, cType));
      }
    }
    return found;
  }
}
