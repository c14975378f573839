/*
 * Stacks full-size images in an applet: init swaps in a layered pane, addImage puts a TUImage on a
 * chosen layer, and setImage reloads the latest one.
 */
package jp.calberia.free.TUAVG;

import javax.swing.JApplet;
import javax.swing.JLayeredPane;

public class TUApplet extends JApplet {
    protected TUImage m_tui;

    @Override
    public void init() {
        setContentPane(new JLayeredPane());
    }

    public void addImage(String strIcon) {
        addImage(strIcon, JLayeredPane.DEFAULT_LAYER);
    }

    public void addImage(String strIcon, Object layer) {
        // Overwrites m_tui, so setImage only reaches the most recent image; init must run first,
        // or the cast in getLayeredPane fails.
        m_tui = new TUImage(strIcon);
        m_tui.setBounds(0, 0, getWidth(), getHeight());
        getLayeredPane().add(m_tui, layer);
    }

    @Override
    public JLayeredPane getLayeredPane() {
        return (JLayeredPane) getContentPane();
    }

    public void setImage(String strIcon) {
        m_tui.setIcon(strIcon);
    }
}
