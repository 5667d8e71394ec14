/*
 * Checks that co2Read splits a file into header text, labels, units and data rows, that lines with
 * too few fields leave empty rows, and that a file that cannot be opened reports an error and
 * reads nothing. Each parse takes two passes, counting then parsing, with the file reopened
 * between them.
 */
package co2.io;

import static org.junit.Assert.*;

import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class co2ReadTest
{
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  // Counts the data rows, then parses the file, as co2Frame's compute does; gives the count.
  private int parse(co2Read pRead, String sFilename)
  {
    // Closing and reopening starts the second pass again at the first line.
    pRead.Open(1, tmp.getRoot().getPath(), sFilename);
    int iRows = pRead.countData();
    pRead.Close();
    pRead.Open(1, tmp.getRoot().getPath(), sFilename);
    pRead.parseFile();
    pRead.Close();
    return iRows;
  }

  @Test
  public void parseFileSplitsDescriptionLabelsUnitsAndDataRows() throws Exception
  {
    Files.writeString(tmp.newFile("well.csv").toPath(),
        "Well A\r\nDepth,P,T\r\nft,psia,C\r\nNotes\r\n1000, 2000 ,100\r\n1500,4000,120\r\n");
    co2Read pRead = new co2Read();
    // These row numbers count from 0, unlike the 1-based numbers typed into co2Frame: labels are
    // the second line, units the third and data starts on the fifth.
    pRead.setColumnHeaderAt(1);
    pRead.setUnitHeaderAt(2);
    pRead.setDataStartAt(4);

    assertEquals(2, parse(pRead, "well.csv"));

    assertArrayEquals(new String[] {"Well A", "Notes"}, pRead.getHeader());
    assertArrayEquals(new String[] {"Depth", "P", "T"}, pRead.getColumns());
    assertArrayEquals(new String[] {"ft", "psia", "C"}, pRead.getUnits());
    assertEquals(3, pRead.getColumnCount());
    // Fields are trimmed, so " 2000 " becomes "2000".
    assertArrayEquals(new String[][] {{"1000", "2000", "100"}, {"1500", "4000", "120"}},
        pRead.getData());
  }

  @Test
  public void aDataLineWithFewerThanTwoFieldsIsSkipped() throws Exception
  {
    // No rows are set, so every line is read as data; the empty line and "end" have fewer than two
    // fields.
    Files.writeString(tmp.newFile("gaps.csv").toPath(),
        "\r\n1000,2000,100\r\nend\r\n1500,4000,120\r\n");
    co2Read pRead = new co2Read();

    parse(pRead, "gaps.csv");

    assertEquals(3, pRead.getColumnCount());
    // A skipped line still takes its place as a row of nulls, giving four rows for four lines,
    // with three columns from the widest row.
    assertArrayEquals(new String[][] {{null, null, null}, {"1000", "2000", "100"},
        {null, null, null}, {"1500", "4000", "120"}}, pRead.getData());
  }

  @Test
  public void aMissingFileSetsTheErrorAndReadsNothing()
  {
    co2Read pRead = new co2Read();
    pRead.Open(1, tmp.getRoot().getPath(), "none.csv");

    // Once the open fails, each later read gives 0 or an empty string, and Close and delete still
    // run without throwing.
    assertTrue(pRead.getErrorID() != 0);
    assertTrue(pRead.getError().contains("none.csv"));
    assertEquals(0, pRead.countLines());
    assertEquals("", pRead.parse10Lines());
    pRead.Close();
    pRead.delete();
  }
}
