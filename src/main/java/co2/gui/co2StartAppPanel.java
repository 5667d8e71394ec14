/*
 * Builds a white start panel whose image button lets the user pick a comma-delimited file and then
 * opens a co2Frame on the chosen directory and file name. Clicks on either button arrive at
 * actionPerformed. It routes the image button through callCO2Frame and search, and the exit button
 * through close. The directory and file name chosen in search stay in fields that callCO2Frame
 * reads afterwards, and only one co2Frame is held at a time, because an earlier one is closed
 * before a new one is made. Whether a parent window was given decides if the exit button appears
 * and if close ends the process.
 */
package co2.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class co2StartAppPanel extends JPanel implements ActionListener {

    /**
     * Window that holds this panel; when null, the panel has no exit button and close neither
     * disposes a window nor exits.
     */
    private JFrame parent = null;
    /**
     * The co2Frame opened for the latest selection, closed and replaced on each new one.
     */
    private co2Frame frame = null;

    private String sReadMethod = null;
    private String sDirectory = null;
    private String sFilename = null;

    private JButton btn = null;
    private JButton btnExit = new JButton();

    public co2StartAppPanel(JFrame parent) {
        try {
            this.parent = parent;
            jbInit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lays out the image button with an "Enter" caption in the centre and, only when a parent
     * window exists, the exit button along the bottom.
     */
    private void jbInit() throws Exception {

        final JPanel panel = new JPanel();
        final JPanel panel1 = new JPanel();

        final JLabel label = new JLabel();

        setLayout(new BorderLayout());
        setBackground(Color.white);

        panel.setLayout(new BorderLayout());
        panel.setBackground(Color.white);

        btn = new JButton(createImageIcon("/images/co2.png"));
        btn.setBackground(Color.white);
        btn.addActionListener(this);

        label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label.setFont(new Font("Dialog", Font.BOLD, 20));
        label.setBackground(Color.white);
        label.setText("Enter");

        panel1.setLayout(new GridLayout());
        panel1.setBackground(Color.white);
        btnExit.setFont(new Font("Dialog", Font.BOLD, 11));
        btnExit.setText("Exit");
        btnExit.addActionListener(this);

        add(panel, BorderLayout.CENTER);
        panel.add(btn, BorderLayout.CENTER);
        panel.add(label, BorderLayout.SOUTH);

        // The exit button is only shown when running inside a standalone frame.
        if (parent != null) {
            add(panel1, BorderLayout.SOUTH);
            panel1.add(btnExit, null);

        }

    }

    protected ImageIcon createImageIcon(String path) {

        // The leading slash starts the lookup at the classpath root; a missing image yields a null
        // icon, so the button shows no picture.
        URL imgURL = getClass().getResource(path);
        ImageIcon icon = null;
        if (imgURL != null) {
            icon = new ImageIcon(imgURL);
        } else {
            System.err.println("Couldn't find file: " + path);
        }
        return icon;
    }

    private void search() {
        FileDialog fileDialog = null;
        Frame f = new Frame();

        // FileDialog is modal by default, so setVisible(true) below blocks until the user picks a
        // file or cancels; the temporary Frame only serves as its owner.
        fileDialog = new FileDialog(f, "Select Comma Delimited File from your PC.");

        fileDialog.setVisible(true);
        f.setVisible(false);

        // Cancelling leaves getFile null, so the fields keep whatever an earlier selection stored.
        if (fileDialog.getDirectory() != null && fileDialog.getFile() != null) {

            sReadMethod = new String("FILE");

            sDirectory = new String(fileDialog.getDirectory());
            sFilename = new String(fileDialog.getFile());
        }

        f.dispose();
        f = null;
        fileDialog.dispose();
        fileDialog = null;

    }

    public void close() {

        if (frame != null) {
            frame.close();
        }
        frame = null;

        sReadMethod = null;
        sDirectory = null;
        sFilename = null;

        btn = null;
        btnExit = null;

        if (parent != null) {
            parent.dispose();
            parent = null;

            // The whole JVM stops here, but only in the standalone case where a parent window was
            // given.
            System.exit(0);
        }//close if

    }

    private void callCO2Frame() {
        search();

        if (frame != null) {
            frame.close();
        }
        frame = null;

        // Both fields are non-null only after at least one completed selection, so before that no
        // frame is opened.
        if (sDirectory != null && sFilename != null) {
            frame = new co2Frame(sDirectory, sFilename);
        }

    }

    @Override
    public void actionPerformed(ActionEvent e) {

        if (e.getSource() == btn) {
            callCO2Frame();
        }//close if

        if (e.getSource() == btnExit) {
            close();
        }//close if

    }

}
