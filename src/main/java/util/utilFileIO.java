package util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Line by line reading or writing of a file on this computer. A failure sets the error ID and
 * message instead of throwing, and every later read or write then does nothing.
 */
public class utilFileIO
{
  private BufferedReader pReader = null;
  private BufferedWriter pWriter = null;
  private String sLine = null;
  private int iError = 0;
  private String sError = new String("");

  public utilFileIO()
  {
  }

  /**
   * iSource 1 is a file on this computer, the only source the program reads; iReadOrWrite is 0
   * to read and 1 to create or replace the file. sDirectory may end in a separator.
   */
  public void Open(int iSource, int iReadOrWrite, String sDirectory, String sFilename)
  {
    File pFile = new File(sDirectory, sFilename);

    try
    {
      if (iReadOrWrite == 1)
      {
        pWriter = new BufferedWriter(new FileWriter(pFile));
      }
      else
      {
        pReader = new BufferedReader(new FileReader(pFile));
      }//close if
    }
    catch (IOException e)
    {
      iError = -1;
      sError = new String("Unable to open " + pFile.getPath() + ": " + e.getMessage());
    }
  }

  /**
   * Reads the next line for getString; returns "EOF" when no line is left or a read failed.
   */
  public String Next()
  {
    sLine = null;

    if ((iError == 0) && (pReader != null))
    {
      try
      {
        sLine = pReader.readLine();
      }
      catch (IOException e)
      {
        iError = -1;
        sError = new String("Unable to read: " + e.getMessage());
      }
    }//close if

    if (sLine == null)
    {
      return "EOF";
    }//close if

    return "LINE";
  }

  public String getString()
  {
    return sLine;
  }

  /**
   * Writes sData as given; the caller adds the line ends.
   */
  public void Write(String sData)
  {
    if ((iError == 0) && (pWriter != null))
    {
      try
      {
        pWriter.write(sData);
      }
      catch (IOException e)
      {
        iError = -1;
        sError = new String("Unable to write: " + e.getMessage());
      }
    }//close if
  }

  public void Close()
  {
    try
    {
      if (pReader != null)
      {
        pReader.close();
      }
      if (pWriter != null)
      {
        pWriter.close();
      }
    }
    catch (IOException e)
    {
      iError = -1;
      sError = new String("Unable to close: " + e.getMessage());
    }

    pReader = null;
    pWriter = null;
  }

  public void delete()
  {
    Close();
    sLine = null;
    sError = null;
  }

  public int getErrorID()
  {
    return iError;
  }

  public String getError()
  {
    return sError;
  }
}
