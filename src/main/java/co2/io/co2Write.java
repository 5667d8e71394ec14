/*
 * Writes tables as comma-delimited text through utilFileIO, with CRLF line endings. Both write
 * methods emit, in order, any free-form header lines, a row of the first iColumns column names,
 * and iRows data rows of iColumns values each. The String overload also writes a units row after
 * the names. The caller's counts, not the array lengths, bound the name and data loops, so the
 * arrays must be at least that large.
 */
package co2.io;

import util.utilFileIO;

public class co2Write {

    /**
     * Numbers are rendered by string concatenation, so 2.0 is written as "2.0" and 0.00001 as
     * "1.0E-5".
     */
    public static void write(String sDirectory, String sFilename, String sarray[], int iRows, int iColumns, String sHeaders[], double data[][]) {

        String sData = "";
        utilFileIO pfile = new utilFileIO();
        int i = 0;
        String s = "";

        pfile.Open(1, 1, sDirectory, sFilename);
        int iError = pfile.getErrorID();
        String sError = pfile.getError();

        if (sarray != null) {
            for (i = 0; i < sarray.length; i++) {
                sData = new String(sarray[i] + "\r\n");
                pfile.Write(sData);
            }
        }//close if

        if (sHeaders != null) {
            // Only the first iColumns names are joined, so sHeaders may be longer than iColumns
            // but not shorter.
            for (i = 0; i < iColumns; i++) {
                if (i == 0) {
                    sData = new String(sHeaders[i]);
                } else {
                    sData = new String(sData + "," + sHeaders[i]);
                }//close if
            }//close for
            pfile.Write(new String(sData + "\r\n"));

        }//close if

        for (i = 0; i < iRows; i++) {

            s = new String("");
            for (int j = 0; j < iColumns; j++) {
                if (j == 0) {
                    s = new String("" + data[i][j]);
                } else {
                    s = new String(s + "," + data[i][j]);
                }//close if
            }//close for

            sData = new String(s + "\r\n");
            pfile.Write(sData);
            sData = null;
        }//close for

        //Error checking.
        if (iError == 0) {
            pfile.Close();
        }

    }

    public static void write(String sDirectory, String sFilename, String sarray[], int iRows, int iColumns, String sHeaders[], String units[], String data[][]) {

        String sData = "";
        utilFileIO pfile = new utilFileIO();
        int i = 0;
        String s = "";

        pfile.Open(1, 1, sDirectory, sFilename);
        int iError = pfile.getErrorID();
        String sError = pfile.getError();

        if (sarray != null) {
            for (i = 0; i < sarray.length; i++) {
                sData = new String(sarray[i] + "\r\n");
                pfile.Write(sData);
            }
        }//close if

        if (sHeaders != null) {
            for (i = 0; i < iColumns; i++) {
                if (i == 0) {
                    sData = new String(sHeaders[i]);
                } else {
                    sData = new String(sData + "," + sHeaders[i]);
                }//close if
            }//close for
            sData = new String(sData + "\r\n");
            pfile.Write(sData);

        }//close if

        // Every entry of units is written, bounded by its own length rather than by iColumns.
        if (units != null) {

            for (i = 0; i < units.length; i++) {
                if (i == 0) {
                    sData = new String(units[i]);
                } else {
                    sData = new String(sData + "," + units[i]);
                }//close if
            }//close for

            sData = new String(sData + "\r\n");
            pfile.Write(sData);
            sData = null;

        }//close if


        for (i = 0; i < iRows; i++) {

            s = new String("");
            for (int j = 0; j < iColumns; j++) {
                // The first cell of a row must be non-null, since new String(null) throws
                // NullPointerException; later cells are concatenated, and a null there is written
                // as the text null.
                if (j == 0) {
                    s = new String(data[i][j]);
                } else {
                    s = new String(s + "," + data[i][j]);
                }//close if
            }//close for

            sData = new String(s + "\r\n");
            pfile.Write(sData);
            sData = null;
        }//close for

        //Error checking.
        if (iError == 0) {
            pfile.Close();
        }

    }
}
