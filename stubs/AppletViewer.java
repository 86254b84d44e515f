// Stand-in for the applet viewer, which JDK 17 no longer has: not a browser or a full applet host.
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs one applet in a Frame: {@code AppletViewer Class width=W height=H name=value ...}, with each
 * name=value as a parameter and the working folder as document and code base.
 */
public class AppletViewer implements AppletStub
{
  private Map<String, String> params = new HashMap<String, String>();
  private boolean active;

  public static void main(String[] args) throws Exception
  {
    AppletViewer viewer = new AppletViewer();
    for (int i = 1; i < args.length; i++)
    {
      String[] pair = args[i].split("=", 2);
      viewer.params.put(pair[0].toLowerCase(), pair[1]);
    }
    Applet applet = (Applet)Class.forName(args[0]).getDeclaredConstructor().newInstance();
    applet.setStub(viewer);
    applet.setPreferredSize(new Dimension(Integer.parseInt(viewer.getParameter("width")), Integer.parseInt(viewer.getParameter("height"))));
    Frame frame = new Frame(args[0]);
    frame.add(applet);
    frame.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        System.exit(0);
      }
    });
    frame.pack();
    applet.init();
    frame.setVisible(true);
    viewer.active = true;
    applet.start();
  }

  public boolean isActive()
  {
    return this.active;
  }

  public URL getDocumentBase()
  {
    try
    {
      return new File(System.getProperty("user.dir")).toURI().toURL();
    }
    catch (MalformedURLException e)
    {
      throw new IllegalStateException(e);
    }
  }

  public URL getCodeBase()
  {
    return getDocumentBase();
  }

  public String getParameter(String name)
  {
    return this.params.get(name.toLowerCase());
  }

  public AppletContext getAppletContext()
  {
    // This stub gives no context, unlike the applet viewer; Applet.showStatus or getImage would
    // then throw NullPointerException.
    return null;
  }

  public void appletResize(int width, int height)
  {
  }
}
