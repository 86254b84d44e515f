/*
 * Runs ZoomApplet on screen through AppletViewer with a 400 by 300 area and a small image at (150,
 * 100), clicks it with a Robot and compares screen pixels with the expected images. start must run
 * first in each test, since click and assertFrame use the applet and robot it sets.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Test;

/**
 * Starts ZoomApplet through the AppletViewer stand-in on the example images, clicks it with a Robot
 * and reads the screen, where ImageZoom draws.
 */
public class ZoomAppletTest
{
  private BufferedImage background;
  private BufferedImage picture;
  private Frame frame;
  private Component applet;
  private Robot robot;

  private void start(String image) throws Exception
  {
    this.background = ImageIO.read(new File("example/background.png"));
    this.picture = ImageIO.read(new File("example/picture.png"));
    // Setting zoominsize=50 with imgwidth=100 gives a small square of round(100*50/100.0)=50
    // pixels, the size 50 the asserts use at (150, 100).
    AppletViewer.main(new String[] {"ZoomApplet", "width=400", "height=300", "background=example/background.png", "image=" + image, "imgleft=150", "imgtop=100", "zoominsize=50", "imgwidth=100", "zoomstep=5", "delay=1"});
    Frame[] frames = Frame.getFrames();
    // The last Frame is taken as the one main just opened; its component 0 is the applet main
    // added.
    this.frame = frames[frames.length - 1];
    this.applet = this.frame.getComponent(0);
    this.robot = new Robot();
    this.robot.waitForIdle();
    // Waits so the drawing from init reaches the screen before any pixel is read.
    this.robot.delay(500);
  }

  @After
  public void close()
  {
    this.frame.dispose();
  }

  private void click(int x, int y)
  {
    Point origin = this.applet.getLocationOnScreen();
    this.robot.mouseMove(origin.x + x, origin.y + y);
    this.robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
    this.robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
    this.robot.waitForIdle();
    // The sync and pause give the zoom time to finish drawing before the screen is read.
    Toolkit.getDefaultToolkit().sync();
    this.robot.delay(200);
  }

  /** Asserts the corners of the square at (left, top) show img at that size, the background round it. */
  private void assertFrame(BufferedImage img, int left, int top, int size)
  {
    Point origin = this.applet.getLocationOnScreen();
    // The first four points are the square's inner corners and the last four sit one pixel outside
    // an edge, so a frame shifted by one pixel fails.
    int[][] points = {{0, 0}, {size - 1, 0}, {0, size - 1}, {size - 1, size - 1}, {-1, 0}, {0, -1}, {size, size - 1}, {size - 1, size}};
    for (int[] p : points)
    {
      boolean inside = p[0] >= 0 && p[1] >= 0 && p[0] < size && p[1] < size;
      // Inside points sample img scaled to size, e.g. size 50 maps p=49 to 49*width/50.
      int expected = inside ? img.getRGB(p[0] * img.getWidth() / size, p[1] * img.getHeight() / size) : this.background.getRGB(left + p[0], top + p[1]);
      int x = left + p[0];
      int y = top + p[1];
      // Only RGB is compared, with alpha masked off.
      assertEquals("pixel " + x + "," + y, expected & 0xFFFFFF, this.robot.getPixelColor(origin.x + x, origin.y + y).getRGB() & 0xFFFFFF);
    }
  }

  /** Clicks (x, y) and expects the full frame at (left, top), then clicks (backX, backY) and expects it gone. */
  private void zoomAndBack(int x, int y, int left, int top, int backX, int backY)
  {
    click(x, y);
    assertFrame(this.picture, left, top, 100);
    click(backX, backY);
    // After zooming back, the large frame's area must show background again and the small image
    // must be back.
    assertFrame(this.background.getSubimage(left, top, 100, 100), left, top, 100);
    assertFrame(this.picture, 150, 100, 50);
  }

  @Test
  public void startShowsSmallImageOnBackground() throws Exception
  {
    start("example/picture.png");
    assertFrame(this.picture, 150, 100, 50);
  }

  @Test
  public void clickOnSmallImageZoomsCentredAndBack() throws Exception
  {
    start("example/picture.png");
    // A click at the small image's centre (175, 125) gives a 100-pixel frame centred there:
    // 175-50=125 and 125-50=75.
    zoomAndBack(175, 125, 125, 75, 175, 125);
  }

  @Test
  public void clickElsewhereZoomsToClickAndBackTwice() throws Exception
  {
    start("example/picture.png");
    // The back click at (300, 250) lies outside the zoomed frame, which spans 20 to 119.
    zoomAndBack(20, 20, 20, 20, 300, 250);
    zoomAndBack(280, 180, 280, 180, 20, 20);
  }

  @Test
  public void unreadableImageStillShowsBackground() throws Exception
  {
    start("example/missing.png");
    // With no readable image, the background must show where the small image would be.
    assertFrame(this.background.getSubimage(150, 100, 50, 50), 150, 100, 50);
  }
}
