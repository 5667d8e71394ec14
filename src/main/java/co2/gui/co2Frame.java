/*
 * Shows a preview of the file's first lines next to the labels Row 1 to Row 10, and asks where the
 * label row, the units row and the data start, and which columns hold pressure and temperature.
 * focusLost checks each entry and turns the 1-based number into a 0-based index field. setWidgets
 * then re-derives the editable fields and the Compute button from those indices after every focus
 * loss or action. compute hands the indices to a co2Read and reads the file. It fills density and
 * viscosity columns from mathCO2 for rows with a positive pressure, writes the table with co2Write
 * and closes the window.
 */
package co2.gui;

import cmn.cmnString;

import co2.io.co2Read;
import co2.io.co2Write;
import co2.math.mathCO2;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class co2Frame extends JFrame implements ActionListener
{
    /**
     * Directory and name of the input file; the output is written into the same directory.
     */
    private String          sPath     = new String("");
    private String          sFilename = new String("");
    /**
     * Shared reader: each pass below opens it, reads and closes it again, and close calls its
     * delete.
     */
    private co2Read         pRead     = new co2Read();
    /**
     * Line count of the whole file, taken in jbInit; compute builds its result table only when
     * this is above zero.
     */
    private int             iTotal    = 0;
    /**
     * These five hold 0-based positions, with -1 meaning not yet given. focusLost sets them by
     * subtracting 1 from the typed number, so typing 3 stores 2.
     */
    private int             iColumns  = -1;
    private int             iUnits    = -1;
    private int             iData     = -1;
    private int             iPressure = -1;
    private int             iTemp     = -1;

    /**
     * One label per previewed line, shown to the left of the preview so the user can read off
     * 1-based row numbers.
     */
    private final static String sRow = "Row 1\nRow 2\nRow 3\nRow 4\nRow 5\nRow 6\nRow 7\nRow 8\nRow 9\nRow 10";
    /**
     * Each question is padded to 36 characters, so in the monospaced font the radio buttons after
     * them line up.
     */
    private final static String [] sQuestions = { "Is there a File Description Section?",
                                                  "Is there a Row of Column Labels?    ",
                                                  "Is there a Row of Column Units?     " };

    /**
     * Widgets read by the event handlers. close sets them to null, and setWidgets checks for that
     * before it touches them.
     */
    private JTextArea  txtRef         = new JTextArea();
    private JTextArea  txtRow         = new JTextArea();
    private JRadioButton rbHeaderNo   = new JRadioButton();
    private JRadioButton rbHeaderYes  = new JRadioButton();
    private JTextField txtColumns     = new JTextField();
    private JRadioButton rbColumnsNo  = new JRadioButton();
    private JRadioButton rbColumnsYes = new JRadioButton();
    private JTextField txtUnits       = new JTextField();
    private JRadioButton rbUnitsNo    = new JRadioButton();
    private JRadioButton rbUnitsYes   = new JRadioButton();
    private JTextField txtData        = new JTextField();
    private JTextField txtPressure    = new JTextField();
    private JTextField txtTemp        = new JTextField();
    private JTextField txtDirectory   = new JTextField();
    private JTextField txtFilename    = new JTextField();
    private JButton    btnCompute     = new JButton();

    /**
     * Builds and shows the window at once, since jbInit ends with setVisible. An exception during
     * setup is only printed, leaving the window as far as it got.
     */
    public co2Frame (String sPath, String sFilename)
    {
      try
      {
        this.sPath = sPath;
        this.sFilename = sFilename;
        jbInit();
        // The closing listener routes the window close through close, so the reader's delete is
        // called.
        this.addWindowListener(new co2Frame_WindowListener());
      }
      catch(Exception e)
      {
        e.printStackTrace();
      }
    }

    private void jbInit() throws Exception
    {
        String sBuffer  = new String("");
        JPanel panel1        = new JPanel();
        JPanel panel2        = new JPanel();
        JPanel rowPanel      = new JPanel();
        JPanel panel3        = new JPanel();
        JPanel panel4        = new JPanel();
        JPanel panel5        = new JPanel();
        JLabel label1        = new JLabel();
        JLabel label2        = new JLabel();
        JPanel panel11       = new JPanel();
        JLabel label8        = new JLabel();
        JPanel panel13       = new JPanel();
        JPanel panel14       = new JPanel();
        JPanel panel7        = new JPanel();
        JLabel label5        = new JLabel();
        JPanel panel15       = new JPanel();
        JPanel panel16       = new JPanel();
        JPanel panel9        = new JPanel();
        JLabel label7        = new JLabel();
        JPanel panel17       = new JPanel();
        JPanel panel18       = new JPanel();
        JPanel panel10       = new JPanel();
        JPanel panel6        = new JPanel();
        JLabel label3        = new JLabel();
        JLabel label4        = new JLabel();
        JPanel panel12       = new JPanel();
        JLabel label9        = new JLabel();
        JPanel panel8        = new JPanel();
        JPanel panel19       = new JPanel();
        JLabel label10       = new JLabel();
        JLabel label11       = new JLabel();
        JPanel panel20       = new JPanel();
        JLabel label12       = new JLabel();
        JPanel panel21       = new JPanel();
        JLabel label13       = new JLabel();
        JPanel panel22       = new JPanel();
        JPanel panel30       = new JPanel();
        JPanel panel29       = new JPanel();
        JPanel panel25       = new JPanel();
        JPanel panel26       = new JPanel();
        JScrollPane scrollPane1 = new JScrollPane();
        ButtonGroup bg1      = new ButtonGroup();
        ButtonGroup bg2      = new ButtonGroup();
        ButtonGroup bg3      = new ButtonGroup();

        TitledBorder tb1 = new TitledBorder(BorderFactory.createEtchedBorder(
           Color.white,new Color(165, 163, 151)),"1st 10 Lines of File:");
        tb1.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));

        TitledBorder tb2 = new TitledBorder(BorderFactory.createEtchedBorder(
        Color.white,new Color(165, 163, 151)),"Directory:");
        tb2.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));

        TitledBorder tb3 = new TitledBorder(BorderFactory.createEtchedBorder(
        Color.white,new Color(165, 163, 151)),"Output Filename:");
        tb3.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));

        // Count the Lines in the File
        pRead = new co2Read();
        pRead.Open(1,sPath,sFilename);
        iTotal = pRead.countLines();
        pRead.Close();

        // Obtain the 1st 10 Lines of the File
        pRead.Open(1,sPath,sFilename);
        sBuffer = pRead.parse10Lines();
        pRead.Close();

        // Display User Interface
        this.setTitle("Predicting Density and Viscosity or Supercritical CO2");

        // User Interface Setup
        this.getContentPane().setLayout(new BorderLayout());
        panel1.setLayout(new BorderLayout());
        panel1.setBorder(tb1);
        panel2.setLayout(new BorderLayout());
        panel2.setBorder(BorderFactory.createEtchedBorder());
        // The preview is read-only, and its caret is put at 0 so it opens scrolled to the first
        // line.
        txtRef.setText(sBuffer);
        txtRef.setCaretPosition(0);
        txtRef.setEditable(false);
        txtRef.setRows(10);
        txtRef.setLineWrap(false);
        txtRef.setWrapStyleWord(false);
        // When focus leaves the preview, focusLost matches none of its fields and only reruns
        // setWidgets.
        txtRef.addFocusListener(new co2FrameFocusAdapter(this));
        rowPanel.setLayout(new BorderLayout());
        rowPanel.setBorder(BorderFactory.createEtchedBorder());
        txtRow.setText(sRow);
        txtRow.setCaretPosition(0);
        txtRow.setEditable(false);
        txtRow.setBackground(new Color(240, 240, 240));
        txtRow.setColumns(6);
        txtRow.setRows(10);
        txtRow.setLineWrap(false);
        txtRow.setWrapStyleWord(false);
        txtRow.addFocusListener(new co2FrameFocusAdapter(this));
        panel3.setLayout(new BorderLayout());
        // Eleven grid rows for the eleven panels added below; panel10 and panel8 are left empty as
        // spacers.
        panel4.setLayout(new GridLayout(11, 1));
        panel5.setLayout(new BorderLayout());
        label1.setText(".         File Header Section");
        label2.setText("Row Number (1,2,3...)");
        panel11.setLayout(new BorderLayout());
        label8.setText(sQuestions[0]);
        label8.setFont(new java.awt.Font("Monospaced", Font.BOLD, 12));
        panel13.setLayout(new BorderLayout());
        rbHeaderNo.setFont(new java.awt.Font("Monospaced", Font.BOLD, 12));
        rbHeaderNo.setText("No");
        // No starts selected in each group, so the label and units fields open locked and show -1.
        rbHeaderNo.setSelected(true);
        rbHeaderNo.addActionListener(this);
        bg1.add(rbHeaderNo);
        panel14.setLayout(new BorderLayout());
        rbHeaderYes.setFont(new java.awt.Font("Monospaced", Font.BOLD, 12));
        rbHeaderYes.setText("Yes");
        rbHeaderYes.addActionListener(this);
        bg1.add(rbHeaderYes);
        panel7.setLayout(new BorderLayout());
        label5.setText(sQuestions[1]);
        label5.setFont(new java.awt.Font("Monospaced", Font.BOLD, 12));
        panel15.setLayout(new BorderLayout());
        rbColumnsNo.setFont(new java.awt.Font("Monospaced", Font.BOLD, 12));
        rbColumnsNo.setText("No");
        rbColumnsNo.setSelected(true);
        rbColumnsNo.addActionListener(this);
        bg2.add(rbColumnsNo);
        panel16.setLayout(new BorderLayout());
        rbColumnsYes.setFont(new java.awt.Font("Monospaced", Font.BOLD, 12));
        rbColumnsYes.setText("Yes");
        rbColumnsYes.addActionListener(this);
        bg2.add(rbColumnsYes);
        // A typed row is read only when focus leaves the field, and setWidgets rewrites this text
        // from iColumns on each refresh.
        txtColumns.setText("-1");
        txtColumns.setColumns(6);
        txtColumns.setHorizontalAlignment(JTextField.TRAILING);
        txtColumns.addFocusListener(new co2FrameFocusAdapter(this));
        panel9.setLayout(new BorderLayout());
        label7.setText(sQuestions[2]);
        label7.setFont(new java.awt.Font("Monospaced", Font.BOLD, 12));
        panel17.setLayout(new BorderLayout());
        rbUnitsNo.setFont(new java.awt.Font("Monospaced", Font.BOLD, 12));
        rbUnitsNo.setText("No");
        rbUnitsNo.setSelected(true);
        rbUnitsNo.addActionListener(this);
        bg3.add(rbUnitsNo);
        panel18.setLayout(new BorderLayout());
        rbUnitsYes.setFont(new java.awt.Font("Monospaced", Font.BOLD, 12));
        rbUnitsYes.setText("Yes");
        rbUnitsYes.addActionListener(this);
        bg3.add(rbUnitsYes);
        txtUnits.setText("-1");
        txtUnits.setColumns(6);
        txtUnits.setHorizontalAlignment(JTextField.TRAILING);
        txtUnits.addFocusListener(new co2FrameFocusAdapter(this));
        panel6.setLayout(new BorderLayout());
        label3.setText(".         Data Section");
        label4.setText("Row Number (1,2,3...)");
        panel12.setLayout(new BorderLayout());
        label9.setText("Start Reading Data at Row (1,2,3...)");
        // setWidgets never rewrites the data, pressure and temperature fields, so what the user
        // typed stays visible.
        txtData.setText("-1");
        txtData.setColumns(6);
        txtData.setHorizontalAlignment(JTextField.TRAILING);
        txtData.addFocusListener(new co2FrameFocusAdapter(this));
        panel19.setLayout(new BorderLayout());
        label10.setText(".         Pressure & Temperature Column Numbers");
        label11.setText("Column (1,2,3...)");
        panel20.setLayout(new BorderLayout());
        label12.setText("Pressure Column Number is?");
        label12.setFont(new java.awt.Font("Monospaced", Font.BOLD, 12));
        txtPressure.setText("-1");
        txtPressure.setColumns(6);
        txtPressure.setHorizontalAlignment(JTextField.TRAILING);
        txtPressure.addFocusListener(new co2FrameFocusAdapter(this));
        panel21.setLayout(new BorderLayout());
        label13.setText("Temperature Column Number is?");
        label13.setFont(new java.awt.Font("Monospaced", Font.BOLD, 12));
        txtTemp.setText("-1");
        txtTemp.setColumns(6);
        txtTemp.setHorizontalAlignment(JTextField.TRAILING);
        txtTemp.addFocusListener(new co2FrameFocusAdapter(this));
        panel22.setLayout(new BorderLayout());
        panel30.setLayout(new GridLayout(2, 1));
        panel29.setLayout(new BorderLayout());
        panel29.setBorder(tb2);
        // The directory is shown but locked; the output always goes to sPath.
        txtDirectory.setText(sPath);
        txtDirectory.setEditable(false);
        panel25.setLayout(new BorderLayout());
        panel25.setBorder(tb3);
        // The output name is suggested by prefixing the input name, so wells.csv becomes
        // out_wells.csv. The field stays editable and is read when compute writes.
        txtFilename.setText("out_" + sFilename);
        panel26.setLayout(new BorderLayout());
        btnCompute.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
        btnCompute.setText("Compute Density & Viscosity");
        btnCompute.addActionListener(this);

        // Lock in all Radio Buttons, Check Boxes, & Option Lists
        setWidgets();

        // Build User Interface
        this.getContentPane().add(panel1, BorderLayout.NORTH);
        panel1.add(panel2, BorderLayout.CENTER);
        panel2.add(txtRef,  BorderLayout.CENTER);
        panel1.add(rowPanel, BorderLayout.WEST);
        rowPanel.add(txtRow, BorderLayout.CENTER);
        this.getContentPane().add(panel3, BorderLayout.CENTER);
        panel3.add(panel4, BorderLayout.NORTH);
        panel4.add(panel5, null);
        panel5.add(label1, BorderLayout.CENTER);
        panel5.add(label2, BorderLayout.EAST);
        panel4.add(panel11, null);
        panel11.add(label8, BorderLayout.WEST);
        panel11.add(panel13, BorderLayout.CENTER);
        panel13.add(rbHeaderNo, BorderLayout.WEST);
        panel13.add(panel14, BorderLayout.CENTER);
        panel14.add(rbHeaderYes, BorderLayout.WEST);
        panel4.add(panel7, null);
        panel7.add(label5, BorderLayout.WEST);
        panel7.add(panel15, BorderLayout.CENTER);
        panel15.add(rbColumnsNo, BorderLayout.WEST);
        panel15.add(txtColumns, BorderLayout.EAST);
        panel15.add(panel16, BorderLayout.CENTER);
        panel16.add(rbColumnsYes, BorderLayout.WEST);
        panel4.add(panel9, null);
        panel9.add(label7, BorderLayout.WEST);
        panel9.add(panel17, BorderLayout.CENTER);
        panel17.add(rbUnitsNo, BorderLayout.WEST);
        panel17.add(txtUnits, BorderLayout.EAST);
        panel17.add(panel18, BorderLayout.CENTER);
        panel18.add(rbUnitsYes, BorderLayout.WEST);
        panel4.add(panel10, null);
        panel4.add(panel6, null);
        panel6.add(label3, BorderLayout.CENTER);
        panel4.add(panel12, null);
        panel12.add(label9, BorderLayout.WEST);
        panel12.add(txtData, BorderLayout.EAST);
        panel4.add(panel8, null);
        panel4.add(panel19, null);
        panel19.add(label10, BorderLayout.CENTER);
        panel19.add(label11, BorderLayout.EAST);
        panel4.add(panel20, null);
        panel20.add(label12, BorderLayout.WEST);
        panel20.add(txtPressure, BorderLayout.EAST);
        panel4.add(panel21, null);
        panel21.add(label13, BorderLayout.WEST);
        panel21.add(txtTemp, BorderLayout.EAST);
        this.getContentPane().add(panel22, BorderLayout.SOUTH);
        panel22.add(panel30, BorderLayout.CENTER);
        panel30.add(panel29, null);
        panel29.add(txtDirectory, BorderLayout.CENTER);
        panel30.add(panel25, null);
        panel25.add(txtFilename, BorderLayout.CENTER);
        panel22.add(panel26, BorderLayout.SOUTH);
        panel26.add(btnCompute, BorderLayout.SOUTH);

        // Set Form Size and Visibility
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        this.setSize(new Dimension(550, 650));
        // Centering: a 550x650 window on a 1920x1080 screen is placed at ((1920-550)/2,
        // (1080-650)/2) = (685, 215).
        this.setLocation((screenSize.width-getSize().width)/2, (screenSize.height-getSize().height)/2);
        this.setVisible(true);
    }

    /**
     * Inner listener, so that the window's close box runs close rather than only hiding the frame.
     */
    public class co2Frame_WindowListener extends WindowAdapter
    {
        public void windowClosing(WindowEvent e)
        {
          close();
        }
    }

    /**
     * Calls the reader's delete, drops every widget reference and disposes the window. Because
     * txtColumns becomes null, later setWidgets calls do nothing, such as the one actionPerformed
     * makes right after compute.
     */
    public void close()
    {
        // The null check lets a second call skip the reader, since the first call sets pRead to
        // null.
        if (pRead != null)
        {
            pRead.delete();
        }
        pRead = null;
        txtRef = null; txtRow = null;
        rbHeaderNo = null;
        rbHeaderYes = null;
        txtColumns = null;
        rbColumnsNo = null;
        rbColumnsYes = null;
        txtUnits = null;
        rbUnitsNo = null;
        rbUnitsYes = null;
        txtData = null;
        txtPressure = null;
        txtTemp     = null;
        txtDirectory   = null;
        txtFilename    = null;
        btnCompute     = null;
        dispose();
    }

    /**
     * Recomputes editability, the shown row numbers and the Compute button from the radio buttons
     * and the stored indices. It runs after every action and every focus loss.
     */
    private void setWidgets()
    {
        // The last 1-based row number shown, or 0 when neither Yes is selected.
        int iRow = 0;

        // Unlock Objects
        if (txtColumns != null)
        {
            // Everything is locked first and re-enabled below only when its condition holds, so a
            // switch back to No relocks the field.
            txtColumns.setEditable(false);
            txtUnits.setEditable(false);
            btnCompute.setEnabled(false);

            txtColumns.setText("-1");
            if (rbColumnsYes.isSelected() == true)
            {
                txtColumns.setEditable(true);
                // Shows the stored 0-based row as 1-based: iColumns 2 gives "3". With Yes chosen
                // but no row entered yet, -1 gives "0".
                iRow = iColumns + 1;
                txtColumns.setText("" + (iRow));
            }

            txtUnits.setText("-1");
            if (rbUnitsYes.isSelected() == true)
            {
                txtUnits.setEditable(true);
                // If both Yes buttons are on, the units row overwrites iRow, so the Compute check
                // sees the units row.
                iRow = iUnits + 1;
                txtUnits.setText("" + (iRow));
            }
            // Compute stays disabled until at least a data start row, a pressure column and a
            // temperature column have been entered.
            if ((iData > -1) && (iPressure > -1) && (iTemp > -1) && (iRow > -1))
            {
                // Example: data starting at typed row 5 (iData 4), pressure in column 1 (iPressure
                // 0) and temperature in column 2 (iTemp 1) enable the button.
                btnCompute.setEnabled(true);
            }
        }
    }

    /**
     * Runs the whole conversion. It passes the layout to the reader, counts and parses the data,
     * and copies it into a table two columns wider. It then fills those two columns per row,
     * writes the table and closes the window.
     */
    public void compute()
    {
        String [][] sResult = null;
        String [] sHeader = null;
        String [] sColumn = null;
        String [] sUnit = null;

        // A "No" answer leaves the row entered under "Yes" stored, so it is dropped here.
        if (rbColumnsNo.isSelected() == true)
        {
            iColumns = -1;
        }
        if (rbUnitsNo.isSelected() == true)
        {
            iUnits = -1;
        }

        // Set the File Structure Positions
        pRead.setColumnHeaderAt(iColumns);  // 0-based
        pRead.setUnitHeaderAt(iUnits);      // 0-based
        pRead.setDataStartAt(iData);        // 0-based

        // Count the Data Lines
        pRead.Open(1,sPath,sFilename);
        pRead.countData(); // # Lines of Data in File
        pRead.Close();

        // Read Contents of File
        pRead.Open(1,sPath,sFilename);
        pRead.parseFile();

        // Determine Data Structure Row & Column Size
        int iRow = pRead.getRowCount();
        int iCol = pRead.getColumnCount();
        int iDensity   = iCol;         // Density
        int iViscosity = iDensity + 1; // Viscosity

        String [][] sAll = pRead.getData();
        sHeader = pRead.getHeader();

        // Fill Up An Index Based Array for the Output Header Element
        int iCounter = 0;
        // Output labels are the reader's labels followed by two new names. When the reader returns
        // none, sColumn stays null and is passed on that way.
        String [] sCol = pRead.getColumns();
        if (sCol != null)
        {
            sColumn = new String[sCol.length + 2];
            for (int i=0; i<sCol.length; i++)
            {
                sColumn[iCounter] = new String(sCol[i]);
                iCounter++;
            }
            // Name New Columns
            if (iUnits > -1)
            {
                // With a units row the unit text goes there, so the new names carry none; without
                // one, the names carry the units themselves.
                sColumn[iCounter] = new String("density"); iCounter++;
                sColumn[iCounter] = new String("viscosity "); iCounter++;
            }
            else
            {
                sColumn[iCounter] = new String("density (kgs/m^3)"); iCounter++;
                sColumn[iCounter] = new String("viscosity (cp)"); iCounter++;
            }
        }

        // Fill Up An Index Based Array for the Output Units Element
        iCounter = 0;
        // The units row is handled the same way: the reader's units plus kgs/m^3 and cp, or null
        // when the reader returns none.
        String [] sUnits = pRead.getUnits();
        if (sUnits != null)
        {
            sUnit = new String[sUnits.length + 2];
            for (int i=0; i<sUnits.length; i++)
            {
                sUnit[iCounter] = new String(sUnits[i]);
                iCounter++;
            }
            // Name New Columns
            sUnit[iCounter] = new String("kgs/m^3"); iCounter++;
            sUnit[iCounter]   = new String("cp"); iCounter++;
        }

        // Create Data Structure Suitable for File Write
        if ((sAll != null) && (iTotal > 0))
        {
            // Each input cell is copied as text, and concatenating with "" turns a null cell into
            // the text "null". The two added cells start as "0.0".
            sResult = new String[iRow][iCol+2];

            // Add Cloned Values Forward
            for (int i=0; i<iRow; i++)
            {
                for (int j=0; j<(iCol+2); j++)
                {
                    if (j < iCol)
                    {
                        sResult[i][j] = new String("" + sAll[i][j]);
                    }
                    else
                    {
                        sResult[i][j] = "0.0";
                    }
                }
            }
        }
        // The reader is closed only after getData, getHeader, getColumns and getUnits have been
        // read.
        pRead.Close();

        // Generate Density & Viscosity at Pressure & Temperature for Each Data Row
        for (int i=0; i<iRow; i++)
        {
            // set Pressure Value
            double dPressure = 0.0;

            // A pressure or temperature that is not a number, or whose column is past the file's
            // columns, counts as 0.0. Rows whose pressure is not above zero keep "0.0" for both
            // results, while a zero temperature is still passed to the math.
            if ((iPressure < iCol) && (cmnString.isNumeric(sAll[i][iPressure]) == true))
            {
                dPressure = cmnString.stringToDouble(sAll[i][iPressure]);
            }

            // set Temperature Value
            double dTemperature = 0.0;
            if ((iTemp < iCol) && (cmnString.isNumeric(sAll[i][iTemp]) == true))
            {
                dTemperature = cmnString.stringToDouble(sAll[i][iTemp]);
            }

            // Example: with iPressure 0 and iTemp 1, a row starting 1500,120 gives 1500.0 and
            // 120.0, and both results are computed from that pair.
            if (dPressure > 0.0)
            {
                // Density
                sResult[i][iDensity] = new String("" + mathCO2.density(dPressure, dTemperature));

                // Viscosity
                sResult[i][iViscosity] = new String("" + mathCO2.viscosity(dPressure, dTemperature));
            }
        }

        // Write Resulting Array to File
        co2Write.write(sPath,txtFilename.getText(),sHeader,iRow,iCol + 2,sColumn, sUnit, sResult);
        // Closing here means the window ends after one run. actionPerformed's following setWidgets
        // then finds the widgets null and does nothing.
        close();
    }

    //Handle Action Events
    public void actionPerformed(ActionEvent e)
    {
        // All six radio buttons and the Compute button send their events here.
        if (e.getSource() == btnCompute)
        {
            compute();
        }
        // Runs after any action, so the locks and the button follow the latest radio choice.
        setWidgets();
    }

    /**
     * Called by co2FrameFocusAdapter for each watched field. The source picks the message and the
     * index to set. A non-numeric entry shows an error dialog and leaves the stored index as it
     * was.
     */
    protected void focusLost(FocusEvent e)
    {
        int iProceed = 0;
        String sMessage = new String("");
        String sData = new String("");

        if (e.getSource() == txtColumns)
        {
            iProceed = 1;
            sData = txtColumns.getText();
            sMessage = new String("Data Column Row Value is a Numeric Field");
        }
        if (e.getSource() == txtUnits)
        {
            iProceed = 1;
            sData = txtUnits.getText();
            sMessage = new String("Data Unit Row Value is a Numeric Field");
        }
        if (e.getSource() == txtData)
        {
            iProceed = 1;
            sData = txtData.getText();
            sMessage = new String("Data Starting Row Value is a Numeric Field");
        }
        if (e.getSource() == txtPressure)
        {
            iProceed = 1;
            sData = txtPressure.getText();
            sMessage = new String("Pressure Column Value is a Numeric Field");
        }
        if (e.getSource() == txtTemp)
        {
            iProceed = 1;
            sData = txtTemp.getText();
            sMessage = new String("Temperature Column Value is a Numeric Field");
        }
        if (iProceed == 1)
        {
            if (cmnString.isNumeric(sData) == false)
            {
                javax.swing.JOptionPane.showMessageDialog(null,
                        sMessage,"ERROR", JOptionPane.ERROR_MESSAGE);
            }
            else
            {
                if (e.getSource() == txtColumns)
                {
                   // The double is cast to int, dropping any fraction, and 1 is subtracted, so "3"
                   // stores 2.
                   iColumns = (int) cmnString.stringToDouble(sData) - 1;
                }
                if (e.getSource() == txtUnits)
                {
                   iUnits = (int) cmnString.stringToDouble(sData) - 1;
                }
                if (e.getSource() == txtData)
                {
                   iData = (int) cmnString.stringToDouble(sData) - 1;
                }
                if (e.getSource() == txtPressure)
                {
                   iPressure = (int) cmnString.stringToDouble(sData) - 1;
                }
                if (e.getSource() == txtTemp)
                {
                   iTemp = (int) cmnString.stringToDouble(sData) - 1;
                }
            }
        }
        // Runs for every focus loss, valid or not, so the row fields are rewritten from the stored
        // indices. A bad entry in txtColumns is replaced by the last valid row.
        setWidgets();
    }
}
