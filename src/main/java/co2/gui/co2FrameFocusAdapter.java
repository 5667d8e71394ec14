/*
 * Forwards focus-lost events from the frame's fields to co2Frame.focusLost for checking.
 */
package co2.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class co2FrameFocusAdapter extends FocusAdapter
{
  co2Frame adaptee;

  co2FrameFocusAdapter(co2Frame adaptee)
  {
    this.adaptee = adaptee;
  }

  public void focusLost(FocusEvent e)
  {
    adaptee.focusLost(e);
  }
}
