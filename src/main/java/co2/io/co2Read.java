/*
 * Reads a comma-delimited text file through utilFileIO and splits it into header lines, a
 * column-label row, a units row and a two-dimensional table of string fields. Each pass
 * (countLines, countData, parse10Lines, parseFile) loops on pFILE.Next() until it returns the text
 * EOF. On every line it copies the file's error id and message into iError and sError, and it
 * skips lines that report an error. Callers set the label, unit and data-start line indexes and
 * run countData before parseFile, because parseFile sizes the table from the row count that
 * countData leaves in iRows. Each pass starts only while iError is 0.
 */
package co2.io;

import java.util.StringTokenizer;

import util.utilFileIO;

public class co2Read {

    private utilFileIO pFILE = null;
    private int iLines = 0;
    private int iRows = 0;
    private int iColumns = 0;
    private String sFile = "";
    /**
     * Lines before the data start that are neither the label line nor the unit line, kept in file
     * order.
     */
    private String[] sHeader = null;
    private String[] sLabels = null;
    private String[] sUnits = null;
    private String[][] sData = null;
    /**
     * Zero-based line indexes; the default of -1 for the label and unit lines matches no line, so
     * every line before iStartAt then goes to sHeader.
     */
    private int iColHeader = -1;
    private int iUnitHeader = -1;
    private int iStartAt = 0;
    private int iError = 0;
    private String sError = new String("");

    public co2Read() {

    }

    public void delete() {
        if (pFILE != null) {
            pFILE.delete();
        }
        pFILE = null;

        sFile = null;
        sHeader = null;
        sLabels = null;
        sUnits = null;
        sData = null;

        sError = null;
    }

    /**
     * Open must come first: every pass reads through pFILE and starts only if the error id taken
     * here is 0.
     */
    public void Open(int iSource, String sDirectory, String sFilename) {
        pFILE = new utilFileIO();
        pFILE.Open(iSource, 0, sDirectory, sFilename);

        iError = pFILE.getErrorID();
        sError = pFILE.getError();
    }

    public void Close() {
        pFILE.Close();
    }

    public int countLines() {

        if (iError == 0) {

            // Lines that report an error are read past but not counted, and iLines is never reset,
            // so a second call adds to the earlier total.
            while (!pFILE.Next().equals("EOF")) {

                iError = pFILE.getErrorID();
                sError = pFILE.getError();

                if (iError == 0) {
                    iLines++;
                }
            }
        }

        return iLines;
    }

    public int countData() {

        int iLine = 0;

        // Unlike iLines, the row count restarts at zero on each call; only lines at or after
        // iStartAt count, so 12 good lines with iStartAt 2 give 10 rows.
        iRows = 0;

        if (iError == 0) {

            while (!pFILE.Next().equals("EOF")) {

                iError = pFILE.getErrorID();
                sError = pFILE.getError();

                if (iError == 0) {

                    if (iLine >= iStartAt) {
                        iRows++;
                    }//close if

                    iLine++;
                }
            }
        }

        return iRows;
    }

    /**
     * Returns up to the first 10 error-free lines joined by newlines, each line after the first
     * prefixed by a space, so lines a and b give "a\n b\n"; the rest of the file is still read to
     * its end.
     */
    public String parse10Lines() {
        int iLine = 0;
        String sData = new String();

        if (iError == 0) {

            while (!pFILE.Next().equals("EOF")) {

                iError = pFILE.getErrorID();
                sError = pFILE.getError();

                if (iError == 0) {

                    if (iLine < 10) {
                        String sLine = pFILE.getString();

                        // Append the line to the preview text.
                        if (iLine == 0) {
                            sData = new String(sLine + "\n");
                        } else {
                            sData = new String(sData + " " + sLine + "\n");
                        }
                    }//close if

                    iLine++;
                }//close if
            }//close while
        }//close if

        return sData;
    }

    /**
     * Needs countData to have set iRows first: rows past iRows are read but not stored, and with
     * iRows 0 the table has no rows.
     */
    public void parseFile() {

        int iLine = 0;
        int iRow = 0;
        String sLine = "";

        int i = 0;
        String values[] = null;

        if (iError == 0) {

            while (!pFILE.Next().equals("EOF")) {

                iError = pFILE.getErrorID();
                sError = pFILE.getError();

                if (iError == 0) {

                    if (iLine < iStartAt) {
                        // Lines before the data are column labels, units or header text.
                        sLine = pFILE.getString();

                        if (iLine == iColHeader) {
                            sLabels = parseRow(sLine);
                        } else if (iLine == iUnitHeader) {
                            sUnits = parseRow(sLine);
                        } else {
                            sHeader = co2Read.addString(sLine, sHeader);
                        }
                    }//close if

                    if (iLine >= iStartAt) {
                        sLine = pFILE.getString();
                        values = parseRow(sLine);

                        // The first data row fixes iColumns, or while sData is still null the
                        // next row with two or more fields does. A line with fewer fields gives
                        // null and is skipped, leaving its row null.
                        if ((iLine == iStartAt) || (sData == null)) {
                            if ((values != null) && (values.length > 1)) {
                                iColumns = values.length;

                                sData = new String[iRows][iColumns];

                            }//close if
                        }//close if

                        // A row whose field count differs from iColumns, or that parsed to null,
                        // is left as nulls in sData, yet iRow still advances so later rows keep
                        // their positions.
                        for (i = 0; i < iColumns; i++) {
                            if ((values != null) && (values.length == iColumns)) {
                                if (iRow < iRows) {
                                    sData[iRow][i] = new String(values[i]);
                                }
                            }//close if
                        }//close for

                        iRow++;
                    }//close if

                    iLine++;
                }//close if
            }//close while
        }//close if
    }

    /**
     * Turns tabs into spaces, splits on commas and trims each field; StringTokenizer drops empty
     * fields, so "1,,2" gives two fields, and a line with fewer than two fields returns null, as
     * does a null line.
     */
    private String[] parseRow(String sRow) {

        int i = 0;
        int j = 0;
        String s = "";
        String sFields[] = null;
        StringTokenizer tokens = null;

        if (sRow != null) {
            s = new String(sRow.replace('\t', ' '));
            tokens = new StringTokenizer(s, ",");

            i = tokens.countTokens();

            if (i > 1) {

                sFields = new String[i];

                for (j = 0; j < i; j++) {
                    String sToken = tokens.nextToken();
                    String sValue = new String(sToken.trim());

                    sFields[j] = new String(sValue);

                }//close for
            }//close if
            return sFields;
        } else {
            return null;
        }//close if
    }

    public int getTotalLines() {
        return iLines;
    }

    public int getRowCount() {
        return iRows;
    }

    public int getColumnCount() {
        return iColumns;
    }

    public String[] getHeader() {
        return sHeader;
    }

    public String[] getColumns() {
        return sLabels;
    }

    public String[] getUnits() {
        return sUnits;
    }

    public String[][] getData() {
        return sData;
    }

    public void setColumnHeaderAt(int iColHeader) {
        this.iColHeader = iColHeader;
    }

    public void setUnitHeaderAt(int iUnitHeader) {
        this.iUnitHeader = iUnitHeader;
    }

    public void setDataStartAt(int iStartAt) {
        this.iStartAt = iStartAt;
    }

    /**
     * Returns a new array one longer than sarray with s at the end, so {"a"} and "b" give
     * {"a","b"}; a null sarray gives {s}.
     */
    public static String[] addString(String s, String sarray[]) {

        int i = 0;
        int j = 0;
        int iCount = 0;
        String sHeader[] = null;


        if (sarray != null) {
            j = sarray.length + 1;
        } else {
            j = 1;
        }

        sHeader = new String[j];

        if (sarray != null) {

            for (i = 0; i < sarray.length; i++) {
                if (iCount < j) {
                    sHeader[iCount] = new String(sarray[i]);
                    iCount++;
                }
            }
            sarray = null;
        }//close if

        sHeader[iCount] = new String(s);
        iCount++;

        String adarray[] = new String[iCount];
        for (i = 0; i < iCount; i++) {
            adarray[i] = new String(sHeader[i]);
        }
        sHeader = null;
        return adarray;
    }

    public int getErrorID() {
        return iError;
    }

    public String getError() {
        return sError;
    }
}
