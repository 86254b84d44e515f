import java.applet.Applet;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.net.URL;
import javax.imageio.ImageIO;

/**
 * Shows the background with the image at its small size and zooms it through ImageZoom on each
 * click: centred when the click is on the small image, toward the click anywhere else.
 */
public class ZoomApplet extends Applet
{
  private Image backgrd;
  private Rectangle small;
  private ImageZoom zoom;
  private int delay;

  public void init()
  {
    int imgLeft = Integer.parseInt(getParameter("imgleft"));
    int imgTop = Integer.parseInt(getParameter("imgtop"));
    int zoomInSize = Integer.parseInt(getParameter("zoominsize"));
    int imgWidth = Integer.parseInt(getParameter("imgwidth"));
    // Side of the small square as a percentage of imgWidth, rounded: imgwidth 100 and zoominsize
    // 50 give 50.
    int inSize = (int)Math.round(imgWidth * zoomInSize / 100.0);
    this.delay = Integer.parseInt(getParameter("delay"));
    this.small = new Rectangle(imgLeft, imgTop, inSize, inSize);
    Image zoomImg = read("image");
    // Background and small image are drawn once into this applet-sized image, and paint only
    // copies it.
    this.backgrd = createImage(getSize().width, getSize().height);
    Graphics g = this.backgrd.getGraphics();
    g.drawImage(read("background"), 0, 0, this);
    // A picture that could not be read arrives as null and draws nothing, so the background shows
    // through.
    g.drawImage(zoomImg, imgLeft, imgTop, inSize, inSize, this);
    this.zoom = new ImageZoom(this, this.backgrd, getSize().width, getSize().height, zoomImg, imgLeft, imgTop, zoomInSize, imgWidth, Integer.parseInt(getParameter("zoomstep")));
    addMouseListener(new MouseAdapter()
    {
      public void mousePressed(MouseEvent e)
      {
        // Only a press inside the small square zooms centred; any other point zooms toward that
        // point.
        if (ZoomApplet.this.small.contains(e.getPoint()))
        {
          ZoomApplet.this.zoom.zoomCenter(ZoomApplet.this.delay);
        }
        else
        {
          ZoomApplet.this.zoom.zoomToXY(e.getX(), e.getY(), ZoomApplet.this.delay);
        }
      }
    });
  }

  public void paint(Graphics g)
  {
    g.drawImage(this.backgrd, 0, 0, this);
  }

  /** Reads the picture named by the given parameter; one that can't be read is left out. */
  private Image read(String param)
  {
    try
    {
      return ImageIO.read(new URL(getDocumentBase(), getParameter(param)));
    }
    catch (IOException e)
    {
      // Reports the failure and yields null rather than stopping init.
      System.err.println(getParameter(param) + ": " + e.getMessage());
      return null;
    }
  }
}
