/*
 * Checks both write forms of co2Write by reading back the whole file, each line ending in CRLF:
 * the fourth argument is the row count and the fifth the column count.
 */
package co2.io;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class co2WriteTest
{
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  private String read(String sFilename) throws Exception
  {
    return Files.readString(new File(tmp.getRoot(), sFilename).toPath());
  }

  @Test
  public void writeNumbersPutsTextThenLabelsThenRows() throws Exception
  {
    co2Write.write(tmp.getRoot().getPath(), "n.csv", new String[] {"Well A"}, 2, 2,
        new String[] {"P", "T", "unused"}, new double[][] {{1.5, 2}, {1e7, 0}});

    // Numbers are written as Java prints doubles, so 2 becomes "2.0" and 1e7 "1.0E7"; the third
    // label is dropped because only two columns are written.
    assertEquals("Well A\r\nP,T\r\n1.5,2.0\r\n1.0E7,0.0\r\n", read("n.csv"));
  }

  @Test
  public void writeTextAddsTheUnitsRowAndReplacesTheFile() throws Exception
  {
    Files.writeString(tmp.newFile("t.csv").toPath(), "old line\r\nold line\r\nold line\r\n");

    co2Write.write(tmp.getRoot().getPath(), "t.csv", null, 1, 2,
        new String[] {"P", "T"}, new String[] {"psia", "C"}, new String[][] {{"2000", "100"}});

    // A null header writes no text lines, and the three old lines are gone.
    assertEquals("P,T\r\npsia,C\r\n2000,100\r\n", read("t.csv"));
  }
}
