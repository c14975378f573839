/*
 * Paints one image, scaled to keep its aspect ratio, from the component's top-left corner. Images
 * can come from an ImageIcon, an Image or a path string. A path is read as a local file first,
 * with fallbacks for sandboxed runs. Setting a new image does not repaint by itself.
 */
package jp.calberia.free.TUAVG;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.AccessControlException;

import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JComponent;

public class TUImage extends JComponent {
    protected Image m_image;

    public TUImage(ImageIcon icon) {
        setIcon(icon);
    }

    public TUImage(Image image) {
        setImage(image);
    }

    public TUImage(String strIcon) {
        setIcon(strIcon);
    }

    public void setIcon(ImageIcon icon) {
        setImage(icon.getImage());
    }

    /**
     * A sandbox denies file access with AccessControlException. The path is then looked up as a
     * class-loader resource, or resolved against the applet's code base if there is no loader. If
     * that URL is malformed, the old image stays.
     */
    public void setIcon(String strIcon) {
        try {
            setIcon(new ImageIcon(strIcon));
        } catch (final AccessControlException e) {
            final ClassLoader cl = getClass().getClassLoader();
            if (cl != null) {
                setIcon(new ImageIcon(cl.getResource(strIcon)));
            } else {
                try {
                    // Assumes this component's parent is the applet itself.
                    setIcon(new ImageIcon(new URL(((JApplet) getParent()).getCodeBase(), strIcon)));
                } catch (final MalformedURLException e2) {
                }
            }
        }
    }

    public void setImage(Image image) {
        m_image = image;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (m_image == null) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        final int imgW = m_image.getWidth(null);
        final int imgH = m_image.getHeight(null);
        // Scales to cover the component. The image fills the side that would otherwise leave a
        // gap, and the other side overflows and is clipped. Example: for an 800x600 component and
        // a 400x400 image, 1.0 < 1.333, so h = 800*400/400 = 800 and the bottom 200 px are cut.
        if ((float) imgW / imgH < (float) w / h) {
            h = w * imgH / imgW;
        } else {
            w = h * imgW / imgH;
        }
        g.drawImage(m_image, 0, 0, w, h, Color.BLACK, null);
    }
}
