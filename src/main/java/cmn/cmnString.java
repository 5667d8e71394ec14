package cmn;

/**
 * String tests and conversions shared by the program's windows.
 */
public class cmnString
{
  /**
   * True for a decimal number such as "3", "-1", "2500.5" or "1.0E7"; false for null, an empty
   * string or text such as "abc".
   */
  public static boolean isNumeric(String sValue)
  {
    if (sValue == null)
    {
      return false;
    }//close if

    return sValue.trim().matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?");
  }

  /**
   * The value of a string that isNumeric accepts.
   */
  public static double stringToDouble(String sValue)
  {
    return Double.parseDouble(sValue.trim());
  }
}
